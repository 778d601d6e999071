/*
 * Has the same envelope shape as AuthInfoModel and AuthInfoPersonModel: an int code, a msg and a
 * nested DatasBean. The nested bean has all twenty-two fields of the person model's bean plus
 * latitude, longitude and storeAddressDetail, twenty-five in all. Each field has a plain getter
 * and setter that store and return the value unchanged. Nothing validates, converts or links
 * fields, so callers decide which ones are required. Ints read 0 and Strings null until they are
 * set, and the class is not Serializable.
 */
package com.rennofen.store.mvp.model;

public class AuthInfoStoreModel {

    private int code;
    private String msg;
    /**
     * Null until setDatas is called, so callers must check it before descending into nested
     * fields.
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
     * Although it holds a superset of AuthInfoPersonModel.DatasBean's fields, it neither extends
     * that class nor is extended by it, so code written against one type cannot take the other.
     */
    public static class DatasBean {

        private String accountRegion;
        /**
         * The int ids for province, city and area are not tied to the text in accountRegion or
         * storeArea, and updating one does not update the other.
         */
        private int areaId;
        private int bankId;
        private String bankName;
        private String bankNumber;
        private String branchName;
        private String businessLicense;
        private String businessLicenseImage;
        private int cityId;
        private String companyName;
        /**
         * id and storeId are separate ints, and nothing here relates them.
         */
        private int id;
        private String identityImgJson;
        private String identityNum;
        /**
         * Latitude and longitude are Strings, so converting them to numbers and handling null or
         * malformed text belongs to the caller. For example, a caller using Double.parseDouble
         * gets an exception on null or non-numeric text.
         */
        private String latitude;
        private String legalName;
        private String longitude;
        private int provinceId;
        private String realName;
        /**
         * state and type accept any int and have no constants here. An unfilled bean returns 0 for
         * both, which cannot be told apart from an explicit 0.
         */
        private int state;
        private String storeAddress;
        /**
         * storeAddressDetail sits alongside storeAddress and storeArea as a third independent
         * String, so setting one leaves the others as they were.
         */
        private String storeAddressDetail;
        private String storeArea;
        private int storeId;
        /**
         * The image fields storeImgJson, identityImgJson and businessLicenseImage are stored as
         * plain Strings, and any decoding happens outside this class.
         */
        private String storeImgJson;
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

        public String getLatitude() {
            return latitude;
        }

        public String getLegalName() {
            return legalName;
        }

        public String getLongitude() {
            return longitude;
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

        /**
         * setLatitude and setLongitude are independent, so a caller can set one and leave the
         * other null.
         */
        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLegalName(String legalName) {
            this.legalName = legalName;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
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

        public void setStoreAddressDetail(String storeAddressDetail) {
            this.storeAddressDetail = storeAddressDetail;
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
