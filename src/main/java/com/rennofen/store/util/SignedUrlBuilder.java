/*
 * Builds a signed parameter string. buildQuery assembles the app id, bucket, access key, a random
 * number, the expiry, a timestamp and the file path. buildSignedQuery signs that string with
 * HMAC-SHA1 under the secret key and Base64-encodes the raw digest followed by the query bytes.
 * buildQuery rewrites the expireDays and path fields it reads, so a second call on the same
 * instance starts from the rewritten values.
 */
package com.rennofen.store.util;

import android.util.Base64;

import java.net.URLEncoder;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 生成带 HMAC-SHA1 签名的请求参数
 **/
public class SignedUrlBuilder {

  private String appId = null;

  private String bucket = null;

  private String path = null;

  private long expireDays = 0;

  private long timestamp = 0 ;

  private String secretKey = null;

  private String accessKey = null;

  public SignedUrlBuilder(){

  }

  /**
   * 返回签名串
   */
  public String buildSignedQuery(){
    String query = buildQuery();
    String hmac_base64 = hmacBase64(query, secretKey);
    // Android's Base64.DEFAULT breaks its output into 76-character lines, so the newlines are
    // stripped to keep the signature on one line.
    return hmac_base64.replaceAll("\n","");
  }

  /**
   *   a-appId
   *   b-bucket
   *   e-expire
   *   t-timestamp
   *   r-random
   *   f-filepath
   *   k-accesskey
   */
  public String buildQuery(){
    StringBuilder params = new StringBuilder();
    // 基本参数
    // 应用号
    params.append("a=" + appId);

    // 空间名
    params.append("&b=" + bucket);

    // ak
    params.append("&k=" + accessKey);

    // 随机数
    Random r = new Random();
    long id = Math.abs(r.nextLong());
    params.append("&r=" + id);

    if(path == null){
      //计算timestamp
      timestamp = System.currentTimeMillis() / 1000;

      //计算expire，结果写回 expireDays
      expireDays = expireDays * 24 * 3600 + timestamp;

      params.append("&e=" + expireDays);

      params.append("&t=" + timestamp);

      // 空 filepath
      params.append("&f=");

    }else {
      try {
        //计算timestamp
        timestamp = System.currentTimeMillis() / 1000;
        // 有 filepath 时 expire 为 0
        expireDays = 0;
        params.append("&e=" + expireDays);

        params.append("&t=" + timestamp);

        // filepath 为 URL 编码后的 /appId/bucket/path
        path = "/"+appId+"/"+bucket+path;
        path = encodePath(path);
        params.append("&f=" + path);

      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    return params.toString();
  }

  private byte[] concat(byte[] a, byte[] b) { //用于拼接两个byte数组
    int alen = a.length;
    int blen = b.length;
    byte[] c = new byte[alen + blen];
    for(int i=0; i<alen; i++)
      c[i] = a[i];
    for(int i=0; i<blen; i++)
      c[alen + i] = b[i];
    return c;
  }

  /**
   * 构造函数
   */
  public SignedUrlBuilder(String appId, String bucket, String ak, String sk,String path, long expireDays) {
    this.appId = appId;
    this.bucket = bucket;
    this.path = path;
    this.expireDays = expireDays;
    this.accessKey = ak;
    this.secretKey = sk;
  }

  private static final String CHARSET = "utf-8";

  private String encodePath(String path) {
    if (path == null) return path;
    StringBuilder strb = new StringBuilder();
    // Empty segments from leading, doubled or trailing slashes are skipped, and each kept segment
    // gets one leading slash.
    String[] paths = path.trim().split("/");
    for (String p : paths) {
      if (!"".equals(p)) {
        strb.append("/");
        try {
          // URLEncoder turns spaces into +, so they are rewritten to %20. A literal + is already
          // encoded as %2B and is unaffected.
          strb.append(URLEncoder.encode(p, CHARSET).replace("+", "%20"));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    if (path.endsWith("/")){
      strb.append("/");
    }
    return strb.toString();
  }

  /**
   * HMAC-SHA1 数据签名
   */
  public String hmacBase64(String data, String key) {
    String r = null;
    try {
      byte[] hmacData = hmacSha1(data, key);
      // The 20-byte HMAC-SHA1 digest is followed by the UTF-8 query itself before encoding.
      byte[] vdata = concat(hmacData, data.getBytes(CHARSET));
      r = Base64.encodeToString(vdata,Base64.DEFAULT);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Returns null if signing or encoding throws.
    return r;
  }

  private byte[] hmacSha1(String data, String key) {
    byte[] r = null;
    try {
      byte[] keyData = key.getBytes(CHARSET);
      SecretKeySpec secretKey = new SecretKeySpec(keyData, "HmacSHA1");
      Mac mac = Mac.getInstance("HmacSHA1");
      mac.init(secretKey);
      byte[] text = data.getBytes(CHARSET);
      r = mac.doFinal(text);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return r;
  }
}
