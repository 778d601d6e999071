/*
 * Wraps a store's information in a response envelope: code and msg are on the outer object,
 * DatasBean holds one StoreInfoBean, and StoreInfoBean holds a list of SettingsBean name-and-flag
 * pairs. All four classes implement Serializable, which Java serialization needs for every object
 * it reaches. For the graph to serialize, the List held in settings must also be a serializable
 * implementation. There are only plain accessors, so reaching a setting means calling getDatas,
 * then getStoreInfo, then getSettings. Each of these defaults to null, so each step needs a null
 * check.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;
import java.util.List;

public class DisCountBean implements Serializable {

    private int code;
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

    public static class DatasBean implements Serializable {

        /**
         * The only field of DatasBean; it stays null until setStoreInfo is called.
         */
        private StoreInfoBean storeInfo;

        public StoreInfoBean getStoreInfo() {
            return storeInfo;
        }

        public void setStoreInfo(StoreInfoBean storeInfo) {
            this.storeInfo = storeInfo;
        }

        public static class StoreInfoBean implements Serializable {

            /**
             * provinceId, cityId and areaId are separate ints with no check linking them, and
             * unset ones stay 0.
             */
            private int storeInfoId;
            private String storeName;
            private String storeAddress;
            private String storeLogo;
            /**
             * Held as a double, so decimal amounts are binary approximations. For example, 0.1 +
             * 0.2 yields 0.30000000000000004, so sums should be rounded before display or
             * comparison.
             */
            private double storeBalance;
            private int storeIntegral;
            private int storeState;
            private int provinceId;
            private int cityId;
            private int areaId;
            private String storeCodeUrl;
            private String storeSn;
            private String storeAddressDetails;
            private String storeFlag;
            private int memberState;
            /**
             * There is no lookup by name. Finding a setting means scanning this list and comparing
             * setName, and duplicate or missing names are not detected here.
             */
            private List<SettingsBean> settings;

            public int getStoreInfoId() {
                return storeInfoId;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getStoreAddress() {
                return storeAddress;
            }

            public String getStoreLogo() {
                return storeLogo;
            }

            public double getStoreBalance() {
                return storeBalance;
            }

            public int getStoreIntegral() {
                return storeIntegral;
            }

            public int getStoreState() {
                return storeState;
            }

            public int getProvinceId() {
                return provinceId;
            }

            public int getCityId() {
                return cityId;
            }

            public int getAreaId() {
                return areaId;
            }

            public String getStoreCodeUrl() {
                return storeCodeUrl;
            }

            public String getStoreSn() {
                return storeSn;
            }

            public String getStoreAddressDetails() {
                return storeAddressDetails;
            }

            public String getStoreFlag() {
                return storeFlag;
            }

            public int getMemberState() {
                return memberState;
            }

            /**
             * Returns the stored list itself, not a copy.
             */
            public List<SettingsBean> getSettings() {
                return settings;
            }

            public void setStoreInfoId(int storeInfoId) {
                this.storeInfoId = storeInfoId;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public void setStoreAddress(String storeAddress) {
                this.storeAddress = storeAddress;
            }

            public void setStoreLogo(String storeLogo) {
                this.storeLogo = storeLogo;
            }

            public void setStoreBalance(double storeBalance) {
                this.storeBalance = storeBalance;
            }

            public void setStoreIntegral(int storeIntegral) {
                this.storeIntegral = storeIntegral;
            }

            public void setStoreState(int storeState) {
                this.storeState = storeState;
            }

            public void setProvinceId(int provinceId) {
                this.provinceId = provinceId;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            public void setAreaId(int areaId) {
                this.areaId = areaId;
            }

            public void setStoreCodeUrl(String storeCodeUrl) {
                this.storeCodeUrl = storeCodeUrl;
            }

            public void setStoreSn(String storeSn) {
                this.storeSn = storeSn;
            }

            public void setStoreAddressDetails(String storeAddressDetails) {
                this.storeAddressDetails = storeAddressDetails;
            }

            public void setStoreFlag(String storeFlag) {
                this.storeFlag = storeFlag;
            }

            public void setMemberState(int memberState) {
                this.memberState = memberState;
            }

            public void setSettings(List<SettingsBean> settings) {
                this.settings = settings;
            }

            /**
             * A named on/off switch. open defaults to false when never set, so an unset entry
             * reads as off.
             */
            public static class SettingsBean implements Serializable {

                private boolean open;
                private String setName;

                /**
                 * The is prefix makes the JavaBeans property name open.
                 */
                public boolean isOpen() {
                    return open;
                }

                public String getSetName() {
                    return setName;
                }

                public void setOpen(boolean open) {
                    this.open = open;
                }

                public void setSetName(String setName) {
                    this.setName = setName;
                }
            }
        }
    }
}
