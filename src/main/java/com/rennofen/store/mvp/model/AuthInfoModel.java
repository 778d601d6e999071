/*
 * Models a response envelope made of an int code, a message and a nested DatasBean holding
 * identity and bank details tied to a store. getDatas hands back the same DatasBean instance that
 * setDatas stored, so changes made through it show up in the envelope. Int fields start at 0 and
 * String fields at null. A bean that was never filled therefore reports 0 for ids and state, which
 * cannot be told apart from a real 0.
 */
package com.rennofen.store.mvp.model;

public class AuthInfoModel {

    private int code;
    private String msg;
    /**
     * Null until setDatas is called, so callers must check it before reading nested fields.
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
     * Shares its name with the nested types in AuthInfoPersonModel and AuthInfoStoreModel, but
     * each is a separate class, so an instance of one cannot be assigned to another.
     */
    public static class DatasBean {

        private int areaId;
        private int bankId;
        private String bankName;
        private String bankNumber;
        private int cityId;
        private int id;
        /**
         * Kept as one raw String; nothing here splits or parses it into separate images.
         */
        private String identityImgJson;
        private String identityNum;
        private int provinceId;
        private String realName;
        /**
         * Stored as a bare int with no range check and no named constants, so any int the caller
         * sets is accepted.
         */
        private int state;
        private int storeId;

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

        public int getCityId() {
            return cityId;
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

        public int getProvinceId() {
            return provinceId;
        }

        public String getRealName() {
            return realName;
        }

        public int getState() {
            return state;
        }

        public int getStoreId() {
            return storeId;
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

        public void setCityId(int cityId) {
            this.cityId = cityId;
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

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }
    }
}
