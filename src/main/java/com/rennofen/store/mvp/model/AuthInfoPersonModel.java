/*
 * Mirrors the envelope of AuthInfoModel: an int code, a msg and a nested DatasBean. The nested
 * bean carries a wider record, with the same identity and bank fields plus company and legal
 * names, licence number and image, branch name, account region, store address, area and image
 * text, and a type value. Each of the twenty-two nested fields has one getter and one setter that
 * store and return the value with no checks, conversions or copies. Ints default to 0 and Strings
 * to null, so an unfilled bean reads 0 for every id, state and type.
 */
package com.rennofen.store.mvp.model;

public class AuthInfoPersonModel {

    private int code;
    private String msg;
    /**
     * Null until setDatas runs, so reading nested fields through getDatas without a null check
     * throws NullPointerException.
     */
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    /**
     * This is a separate type from AuthInfoModel.DatasBean and AuthInfoStoreModel.DatasBean even
     * where the fields match, so converting between them means copying field by field.
     */
    public static class DatasBean {

        private String accountRegion;
        /**
         * Location is held twice: as int ids for province, city and area, and separately as the
         * accountRegion and storeArea text. Nothing here keeps the two in step.
         */
        private int areaId;
        private int bankId;
        private String bankName;
        private String bankNumber;
        private String branchName;
        /**
         * The licence number and its image are independent Strings, so setting one never fills or
         * clears the other.
         */
        private String businessLicense;
        private String businessLicenseImage;
        private int cityId;
        private String companyName;
        /**
         * id and storeId are separate ints, and nothing here relates them.
         */
        private int id;
        /**
         * identityImgJson and storeImgJson each hold their content as a single String, and any
         * decoding happens outside this class.
         */
        private String identityImgJson;
        private String identityNum;
        private String legalName;
        private int provinceId;
        private String realName;
        private int state;
        private String storeAddress;
        private String storeArea;
        private int storeId;
        private String storeImgJson;
        /**
         * type and state are bare ints without constants or range checks, so any int is accepted,
         * and 0 is also what an unset bean returns.
         */
        private int type;

        public String getAccountRegion() {
            return accountRegion;
        }

        public int getAreaId() {
            return areaId;
        }

        public int getBankId() {
            return bankId;
        }

        public String getBankName() {
            return bankName;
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

        public int getCityId() {
            return cityId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getId() {
            return id;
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

        public int getProvinceId() {
            return provinceId;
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

        public String getStoreArea() {
            return storeArea;
        }

        public int getStoreId() {
            return storeId;
        }

        public String getStoreImgJson() {
            return storeImgJson;
        }

        public int getType() {
            return type;
        }

        public void setAccountRegion(String accountRegion) {
            this.accountRegion = accountRegion;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public void setBankId(int bankId) {
            this.bankId = bankId;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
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

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setId(int id) {
            this.id = id;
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

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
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

        public void setStoreArea(String storeArea) {
            this.storeArea = storeArea;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setStoreImgJson(String storeImgJson) {
            this.storeImgJson = storeImgJson;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
