/*
 * Carries a wider set of staff fields than StoreStaffVo, adding region ids, identity fields and
 * position fields, and is marked Serializable so whole instances can go through Java object
 * serialization. Most fields have a plain getter and setter, but five can only be read. Id types
 * are mixed: region ids are int, while staffId, storeId, staffGender and workingTime are strings,
 * unlike their int forms in StoreStaffVo.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

/**
 * Serializable needs every field type to be serializable as well; all fields here are int or
 * String, so that holds, and any added field must keep it or be marked transient.
 */
public class StoreStaffsModel implements Serializable{

    /**
     * Region ids are int and read 0 when unset, while the String fields read null.
     */
    private int areaId;
    private int cityId;

    private String inductionTime;
    private String mobile;
    private String position;

    private int provinceId;
    private String staffAddress;
    private String staffAddressDetails;
    private String staffBirthday;
    /**
     * Gender, staff id and store id are strings here, so copying into StoreStaffVo needs
     * conversion, e.g. Integer.parseInt("12") for staffId, which throws NumberFormatException on
     * null or on non-digit text.
     */
    private String staffGender;
    private String staffId;
    private String staffImage;
    private String staffName;
    private String storeId;
    private String workingTime;
    /**
     * identityImage, identityNum, isopenLimit, realName and positionName have getters but no
     * setters, so in this class they stay null unless deserialization or other direct field access
     * fills them.
     */
    private String identityImage;
    private String identityNum;
    private String isopenLimit;
    /**
     * positionId is a string kept beside the free-text position; nothing links the two, so setting
     * one leaves the other as it was.
     */
    private String positionId;
    private String realName;
    private String positionName;

    public int getAreaId() {
        return areaId;
    }

    public int getCityId() {
        return cityId;
    }

    public String getIdentityImage() {
        return identityImage;
    }

    public String getIdentityNum() {
        return identityNum;
    }

    public String getInductionTime() {
        return inductionTime;
    }

    public String getIsopenLimit() {
        return isopenLimit;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPosition() {
        return position;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getRealName() {
        return realName;
    }

    public String getStaffAddress() {
        return staffAddress;
    }

    public String getStaffAddressDetails() {
        return staffAddressDetails;
    }

    public String getStaffBirthday() {
        return staffBirthday;
    }

    public String getStaffGender() {
        return staffGender;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getStaffImage() {
        return staffImage;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getWorkingTime() {
        return workingTime;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setInductionTime(String inductionTime) {
        this.inductionTime = inductionTime;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setStaffAddress(String staffAddress) {
        this.staffAddress = staffAddress;
    }

    public void setStaffAddressDetails(String staffAddressDetails) {
        this.staffAddressDetails = staffAddressDetails;
    }

    public void setStaffBirthday(String staffBirthday) {
        this.staffBirthday = staffBirthday;
    }

    public void setStaffGender(String staffGender) {
        this.staffGender = staffGender;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public void setStaffImage(String staffImage) {
        this.staffImage = staffImage;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setWorkingTime(String workingTime) {
        this.workingTime = workingTime;
    }
}
