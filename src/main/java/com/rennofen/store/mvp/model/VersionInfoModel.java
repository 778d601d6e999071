/*
 * Carries public String fields for version, download, contact and update-text data, with one
 * helper that reads the force-update marker.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

/**
 * 我的
 * 版本信息
 */
public class VersionInfoModel implements Serializable {

    public String androidVersionName;   //安卓对外版本号
    public String androidApkUrl;        //安卓apk链接
    public String iosVersionName;        //IOS请求再审核的对外版本号
    public String iosApkUrl;             //IOS连接
    public String aboutUsCustomerServiceTel;    //客服热线
    public String aboutUsCustomerServiceTime;   //服务时间
    public String aboutUsWeixinQrCode;         //关注公众号url
    public String aboutUsWeixinAlias;             //微信公众号名字
    public String aboutUsCustomerServiceQrCode;     //客服二维码连接
    public String aboutUsOfficialWebsiteUrl;        //公司官网连接
    /**
     * Starts as an empty String rather than null, unlike the other fields.
     */
    public String androidVersionCode = "";
    public String iosVersion;    //ios当前正在发布的版本号
    public String h5Version;    //h5当前正在发布的版本号
    public String privacyVersion;    //隐私条款当前正在发布的版本号
    public String nativeFlag;
    public String isForce;      //0不强制1强制
    public String detail;      //更新内容
    public String iosVersionDetail;      //更新内容ios

    /**
     * Parses isForce with Float.valueOf and compares the result to 1, so "1" and "1.0" give true
     * and "0" gives false. A null isForce throws NullPointerException, and non-numeric text throws
     * NumberFormatException.
     */
    public boolean isMustUpdate(){
        return Float.valueOf(isForce)==1;
    }

}
