/*
 * Nested, read-only shape of a store response: StoreModel holds datas, which holds storeInfo,
 * which holds the store's fields and a list of settings. A caller reaches a store field through
 * getDatas().getStoreInfo(), and either step returns null when that level was not filled, so each
 * step must be checked. Only the two state fields are ints; ids, balance and points stay strings.
 */
package com.rennofen.store.mvp.model;

import java.util.List;

public class StoreModel {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private StoreInfoBean storeInfo;

        public StoreInfoBean getStoreInfo() {
            return storeInfo;
        }

        public static class StoreInfoBean {

            private String areaId;
            private String cityId;
            /**
             * memberState and storeState are primitives, so they read 0 when never filled rather
             * than null.
             */
            private int memberState;
            private String provinceId;
            /**
             * Each SettingBean carries only an open flag; getSetting returns the list as stored,
             * in its filled order, and may return null.
             */
            private List<SettingBean> setting;
            private String storeAddress;
            private String storeAddressDetails;
            /**
             * Balance and points are text; a caller must parse them before doing arithmetic.
             */
            private String storeBalance;
            private String storeFlag;
            private String storeIntegral;
            private String storeLogo;
            private String storeName;
            private String storeSn;
            private int storeState;

            public String getAreaId() {
                return areaId;
            }

            public String getCityId() {
                return cityId;
            }

            public int getMemberState() {
                return memberState;
            }

            public String getProvinceId() {
                return provinceId;
            }

            public List<SettingBean> getSetting() {
                return setting;
            }

            public String getStoreAddress() {
                return storeAddress;
            }

            public String getStoreAddressDetails() {
                return storeAddressDetails;
            }

            public String getStoreBalance() {
                return storeBalance;
            }

            public String getStoreFlag() {
                return storeFlag;
            }

            public String getStoreIntegral() {
                return storeIntegral;
            }

            public String getStoreLogo() {
                return storeLogo;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getStoreSn() {
                return storeSn;
            }

            public int getStoreState() {
                return storeState;
            }

            public static class SettingBean {

                /**
                 * Primitive, so a setting whose flag was never filled reads false.
                 */
                private boolean open;

                public boolean isOpen() {
                    return open;
                }
            }
        }
    }
}
