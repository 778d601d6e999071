/*
 * Carries one store's record as flat fields, mostly Strings, plus a nested MemberCloudauth object,
 * each reachable through a getter and setter that store or return the value unchanged. No method
 * validates, parses or links fields, so a value read back is exactly what was last set, or the
 * Java default if nothing was. The class and its nested type both implement Serializable, so a
 * whole record, nested object included, can go through Java serialization as one graph.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class SearchStoreModel implements Serializable{

    private String accountRegion;
    private String bankNumber;
    private String branchName;
    private String businessLicense;
    private String businessLicenseImage;
    /**
     * Start and end times are kept as Strings; nothing here parses them or checks that the start
     * comes before the end.
     */
    private String companyEndTime;
    private String companyName;
    private String companyStartTime;
    private String createTime;
    /**
     * Held as one raw String; this class never splits or parses it into separate images.
     */
    private String identityImgJson;
    private String identityNum;
    private String legalName;
    /**
     * Stays null until setMemberCloudauth is called, so callers must check it before reading its
     * fields.
     */
    private MemberCloudauth memberCloudauth;
    /**
     * Unlike the String fields, the int fields read as 0, not null, when never set, so a 0 cannot
     * be told apart from a missing value.
     */
    private int qualificationId;
    private String realName;
    private int state;
    private String storeAddress;
    private String storeAddressDetail;
    private String storeArea;
    private int storeId;
    /**
     * Like identityImgJson, a single String that this class does not parse.
     */
    private String storeImgJson;
    private String updateTime;

    public String getAccountRegion() {
        return accountRegion;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public String getBusinessLicenseImage() {
        return businessLicenseImage;
    }

    public String getCompanyEndTime() {
        return companyEndTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyStartTime() {
        return companyStartTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIdentityImgJson() {
        return identityImgJson;
    }

    public String getIdentityNum() {
        return identityNum;
    }

    public String getLegalName() {
        return legalName;
    }

    /**
     * Returns the same nested object that was stored, so changes made through it show up in this
     * record too.
     */
    public MemberCloudauth getMemberCloudauth() {
        return memberCloudauth;
    }

    public int getQualificationId() {
        return qualificationId;
    }

    public String getRealName() {
        return realName;
    }

    public int getState() {
        return state;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getStoreAddressDetail() {
        return storeAddressDetail;
    }

    public String getStoreArea() {
        return storeArea;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreImgJson() {
        return storeImgJson;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAccountRegion(String accountRegion) {
        this.accountRegion = accountRegion;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public void setBusinessLicenseImage(String businessLicenseImage) {
        this.businessLicenseImage = businessLicenseImage;
    }

    public void setCompanyEndTime(String companyEndTime) {
        this.companyEndTime = companyEndTime;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyStartTime(String companyStartTime) {
        this.companyStartTime = companyStartTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIdentityImgJson(String identityImgJson) {
        this.identityImgJson = identityImgJson;
    }

    public void setIdentityNum(String identityNum) {
        this.identityNum = identityNum;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    /**
     * Replaces the nested object reference; passing null clears it.
     */
    public void setMemberCloudauth(MemberCloudauth memberCloudauth) {
        this.memberCloudauth = memberCloudauth;
    }

    public void setQualificationId(int qualificationId) {
        this.qualificationId = qualificationId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public void setStoreAddressDetail(String storeAddressDetail) {
        this.storeAddressDetail = storeAddressDetail;
    }

    public void setStoreArea(String storeArea) {
        this.storeArea = storeArea;
    }

    /**
     * Only stores the int; the nested MemberCloudauth's own storeId is not updated by this call.
     */
    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreImgJson(String storeImgJson) {
        this.storeImgJson = storeImgJson;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Static, so it can be built without an outer SearchStoreModel; it must stay Serializable,
     * since Java serialization of the outer record throws NotSerializableException if this field
     * holds a non-serializable object.
     */
    public static class MemberCloudauth implements Serializable {
        private String createTime;
        private int id;
        private int statusCode;
        /**
         * A separate store id; nothing keeps it in step with the outer record's storeId.
         */
        private int storeId;
        private String ticketId;
        private String token;
        private String updateTime;

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public int getStoreId() {
            return storeId;
        }

        public String getTicketId() {
            return ticketId;
        }

        public String getToken() {
            return token;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStatusCode(int statusCode) {
            this.statusCode = statusCode;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setTicketId(String ticketId) {
            this.ticketId = ticketId;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
