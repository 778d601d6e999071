/*
 * Holds a store's location ids, address lines, owner contact and serial as public strings in a
 * nested StoreInfo, reached through one storeInfo field; nothing here checks or converts them.
 */
package com.rennofen.store.mvp.model;

public class StoreInfoModel {

    public StoreInfo storeInfo;

    public static class StoreInfo {

        public String areaId;
        public String bossMobile;
        public String bossName;
        public String cityId;
        public String provinceId;
        public String storeAddress;
        public String storeAddressDetails;
        public String storeAddressTwoDetails;
        public String storeInfoId;
        public String storeSn;
    }
}
