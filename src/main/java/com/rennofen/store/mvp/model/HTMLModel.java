/*
 * Mutable value holder of nineteen fields, seventeen Strings and two ints, each with a plain
 * getter and setter and no other logic besides a toString that prints every field. Nothing is
 * validated, derived or cross-checked, so any relation between fields is left to the code that
 * fills and reads them. It implements Serializable, and since every field is a String or a
 * primitive, an instance can go through Java serialization without further setup.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class HTMLModel implements Serializable {

    /**
     * Left unset, type reads as 0, the int default, so callers cannot tell an unset value from an
     * explicit 0.
     */
    private int type;
    private String mobile;
    private String title;
    private String desc;
    private String shareLogo;
    private String linkUrl;
    private String saveImg;
    private String packageName;
    private String downloadUrl;
    /**
     * prepayId, nonceStr, timeStamp and sign are kept as plain strings; timeStamp in particular is
     * never parsed into a number or date here.
     */
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String sign;
    private String aliPayData;
    private String partnerId;
    private String nvcVal;
    private String userName;
    private String path;
    /**
     * miniprogramType also reads 0 when never set, like type.
     */
    private int miniprogramType;

    public String getAliPayData() {
        return aliPayData;
    }

    /**
     * Setters like this one store the given reference as is, so null or empty strings are accepted
     * and simply replace the old value.
     */
    public void setAliPayData(String aliPayData) {
        this.aliPayData = aliPayData;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getMiniprogramType() {
        return miniprogramType;
    }

    public void setMiniprogramType(int miniprogramType) {
        this.miniprogramType = miniprogramType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getNvcVal() {
        return nvcVal;
    }

    public void setNvcVal(String nvcVal) {
        this.nvcVal = nvcVal;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getSaveImg() {
        return saveImg;
    }

    public void setSaveImg(String saveImg) {
        this.saveImg = saveImg;
    }

    public String getShareLogo() {
        return shareLogo;
    }

    public void setShareLogo(String shareLogo) {
        this.shareLogo = shareLogo;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Builds a one-line dump in field order. String fields print inside single quotes, and null
     * ones print as 'null'. type prints bare while miniprogramType is quoted, so a fresh instance
     * starts HTMLModel{type=0, mobile='null' and ends miniprogramType='0'}.
     */
    @Override
    public String toString() {
        return "HTMLModel{" +
                "type=" + type +
                ", mobile='" + mobile + '\'' +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", shareLogo='" + shareLogo + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", saveImg='" + saveImg + '\'' +
                ", packageName='" + packageName + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", prepayId='" + prepayId + '\'' +
                ", nonceStr='" + nonceStr + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", sign='" + sign + '\'' +
                ", aliPayData='" + aliPayData + '\'' +
                ", partnerId='" + partnerId + '\'' +
                ", nvcVal='" + nvcVal + '\'' +
                ", userName='" + userName + '\'' +
                ", path='" + path + '\'' +
                ", miniprogramType='" + miniprogramType + '\'' +
                '}';
    }

}
