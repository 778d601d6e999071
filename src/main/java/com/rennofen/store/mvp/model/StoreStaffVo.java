/*
 * Carries one set of staff fields as plain mutable state, with one getter and one setter per field
 * and no logic between them, so each getter returns exactly what its setter last stored. Unlike
 * StoreStaffsModel and TestModel's staff entries, gender, staff id, store id and working time are
 * int here, and the class does not implement Serializable.
 */
package com.rennofen.store.mvp.model;

public class StoreStaffVo {
    /**
     * Dates and times are kept as strings with no parsing or format check, so any text passes
     * through unchanged.
     */
    private String inductionTime;
    private String mobile;
    private String position;
    private String staffAddress;
    private String staffAddressDetails;
    private String staffBirthday;
    /**
     * The int fields (staffGender, staffId, storeId, workingTime) read 0 when never set, so 0
     * can't be told apart from an absent value; the String fields read null instead.
     */
    private int staffGender;
    private int staffId;
    private String staffImage;
    private String staffName;
    private String staffSignCode;
    private int storeId;
    private int workingTime;

    public String getInductionTime() {
        return inductionTime;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPosition() {
        return position;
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

    public int getStaffGender() {
        return staffGender;
    }

    public int getStaffId() {
        return staffId;
    }

    public String getStaffImage() {
        return staffImage;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getStaffSignCode() {
        return staffSignCode;
    }

    public int getStoreId() {
        return storeId;
    }

    public int getWorkingTime() {
        return workingTime;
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

    public void setStaffAddress(String staffAddress) {
        this.staffAddress = staffAddress;
    }

    public void setStaffAddressDetails(String staffAddressDetails) {
        this.staffAddressDetails = staffAddressDetails;
    }

    public void setStaffBirthday(String staffBirthday) {
        this.staffBirthday = staffBirthday;
    }

    /**
     * Any int is accepted; no range is enforced, so callers must check the value themselves.
     */
    public void setStaffGender(int staffGender) {
        this.staffGender = staffGender;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public void setStaffImage(String staffImage) {
        this.staffImage = staffImage;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public void setStaffSignCode(String staffSignCode) {
        this.staffSignCode = staffSignCode;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setWorkingTime(int workingTime) {
        this.workingTime = workingTime;
    }
}
