/*
 * Holds a reply made of an int code, a msg string and a single flat datas record. That record
 * carries ids, names, address parts, identity and licence details, two image fields with JSON in
 * their names, and a state. Every member is a plain getter or setter over its own field, so
 * nothing is validated, derived or kept in step between fields. Int fields read 0 and String
 * fields read null until they are set.
 */
package com.rennofen.store.mvp.model;

public class BankModel {

    private int code;
    /**
     * Holds a single record, not a list, and stays null until setDatas is called.
     */
    private DatasBean datas;
    private String msg;

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The int id fields cannot hold null, so an unset id reads as 0 and cannot be told apart from
     * a real value of 0 here.
     */
    public static class DatasBean {

        private int id;
        private int storeId;
        private int bankId;
        private String realName;
        /**
         * Kept as a String, so leading zeros and long digit runs survive, which an int or long
         * could drop or overflow.
         */
        private String bankNumber;
        private String storeAddress;
        private int provinceId;
        private int cityId;
        private int areaId;
        private String companyName;
        private String legalName;
        /**
         * Stored as a String, like bankNumber, so leading zeros or trailing letters are kept
         * exactly as given.
         */
        private String identityNum;
        /**
         * Named as JSON but typed String: this class stores the text unparsed, so a caller that
         * needs the individual images must parse it itself.
         */
        private String identityImgJson;
        private String businessLicense;
        private String businessLicenseImage;
        /**
         * Also unparsed text, so the same parsing work as for identityImgJson falls on the caller.
         */
        private String storeImgJson;
        private String storeArea;
        /**
         * Returned as a bare int with no constants or checks here, so whatever reads it decides
         * what each value means.
         */
        private int state;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public int getBankId() {
            return bankId;
        }

        public void setBankId(int bankId) {
            this.bankId = bankId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getBankNumber() {
            return bankNumber;
        }

        public void setBankNumber(String bankNumber) {
            this.bankNumber = bankNumber;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getLegalName() {
            return legalName;
        }

        public void setLegalName(String legalName) {
            this.legalName = legalName;
        }

        public String getIdentityNum() {
            return identityNum;
        }

        public void setIdentityNum(String identityNum) {
            this.identityNum = identityNum;
        }

        public String getIdentityImgJson() {
            return identityImgJson;
        }

        public void setIdentityImgJson(String identityImgJson) {
            this.identityImgJson = identityImgJson;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }

        public String getBusinessLicenseImage() {
            return businessLicenseImage;
        }

        public void setBusinessLicenseImage(String businessLicenseImage) {
            this.businessLicenseImage = businessLicenseImage;
        }

        public String getStoreImgJson() {
            return storeImgJson;
        }

        public void setStoreImgJson(String storeImgJson) {
            this.storeImgJson = storeImgJson;
        }

        public String getStoreArea() {
            return storeArea;
        }

        public void setStoreArea(String storeArea) {
            this.storeArea = storeArea;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
