/*
 * Maps a response envelope with a numeric code, a message and a nested payload that holds a list
 * of integers and a list of store entries. Callers read getDatas() and then its lists, and each
 * one may be null if never set, so both levels need null checks before iteration. Only the
 * innermost store entry overrides toString, which gives a one-line text dump of its fields.
 */
package com.rennofen.store.mvp.model;

import java.util.List;

public class StoreSwitchModel {

    /**
     * code reads 0 until set; this class gives no value a meaning.
     */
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

    /**
     * Static nested, so it is built without an outer StoreSwitchModel instance and attached
     * through setDatas.
     */
    public static class DatasBean {
        /**
         * The list holds boxed Integer values, so unboxing an element into an int throws
         * NullPointerException if that element is null.
         */
        private List<Integer> storeEntryTypeArr;
        private List<StoreListBean> storeList;

        public List<Integer> getStoreEntryTypeArr() {
            return storeEntryTypeArr;
        }

        public List<StoreListBean> getStoreList() {
            return storeList;
        }

        public void setStoreEntryTypeArr(List<Integer> storeEntryTypeArr) {
            this.storeEntryTypeArr = storeEntryTypeArr;
        }

        public void setStoreList(List<StoreListBean> storeList) {
            this.storeList = storeList;
        }

        /**
         * Ids and state flags are int and read 0 when absent; the text fields read null.
         */
        public static class StoreListBean {

            private int bossId;
            private int isopen;
            private String storeFlag;
            private int storeInfoId;
            private String storeLogo;
            private String storeName;
            private String storeSn;
            private int storeState;

            public int getBossId() {
                return bossId;
            }

            public int getIsopen() {
                return isopen;
            }

            public String getStoreFlag() {
                return storeFlag;
            }

            public int getStoreInfoId() {
                return storeInfoId;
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

            public void setBossId(int bossId) {
                this.bossId = bossId;
            }

            public void setIsopen(int isopen) {
                this.isopen = isopen;
            }

            public void setStoreFlag(String storeFlag) {
                this.storeFlag = storeFlag;
            }

            public void setStoreInfoId(int storeInfoId) {
                this.storeInfoId = storeInfoId;
            }

            public void setStoreLogo(String storeLogo) {
                this.storeLogo = storeLogo;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public void setStoreSn(String storeSn) {
                this.storeSn = storeSn;
            }

            public void setStoreState(int storeState) {
                this.storeState = storeState;
            }

            @Override
            public String toString() {
                // Fields print in an order that differs from their declaration, with strings in
                // single quotes and numbers bare; a null string prints as the word null, e.g.
                // storeInfoId=3 and storeName unset give StoreListBean{storeInfoId=3, bossId=0,
                // storeName='null', ...}.
                return "StoreListBean{" +
                        "storeInfoId=" + storeInfoId +
                        ", bossId=" + bossId +
                        ", storeName='" + storeName + '\'' +
                        ", storeState=" + storeState +
                        ", storeLogo='" + storeLogo + '\'' +
                        ", isopen=" + isopen +
                        ", storeSn='" + storeSn + '\'' +
                        ", storeFlag='" + storeFlag + '\'' +
                        '}';
            }
        }
    }
}
