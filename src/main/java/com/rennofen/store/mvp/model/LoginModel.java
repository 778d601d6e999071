/*
 * Holder of an int code, a String msg and a BossBean. datas is typed DatasBean.BossBean directly,
 * so the DatasBean class and its boss field form a separate nesting that LoginModel's own
 * accessors never pass through. LoginModel and BossBean implement Serializable while DatasBean
 * does not, and serializing a LoginModel never touches DatasBean because only BossBean is reached.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;
import java.util.List;

public class LoginModel implements Serializable {

    /**
     * code reads 0 until set; it is not checked against msg or datas here.
     */
    private int code;
    private DatasBean.BossBean datas;
    private String msg;

    public int getCode() {
        return code;
    }

    public DatasBean.BossBean getDatas() {
        return datas;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDatas(DatasBean.BossBean datas) {
        this.datas = datas;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * DatasBean wraps a BossBean under boss. It does not implement Serializable, so it cannot be
     * written with Java serialization on its own.
     */
    public static class DatasBean {

        private BossBean boss;

        public BossBean getBoss() {
            return boss;
        }

        public void setBoss(BossBean boss) {
            this.boss = boss;
        }

        public static class BossBean implements Serializable {

            private String loginFlag;
            private String signCode;
            private int lastStore;
            /**
             * boosId is an int defaulting to 0. The field, getBoosId and setBoosId all use this
             * spelling, so a rename must change all three together.
             */
            private int boosId;
            private String openId;
            private String token;
            /**
             * openNewStore defaults to false; its getter uses the boolean is-prefix,
             * isOpenNewStore.
             */
            private boolean openNewStore;
            private String mobile;
            private String bossName;
            /**
             * The getter returns the stored list itself, not a copy, so callers that change it
             * change this bean. For Java serialization, the list instance must itself be
             * serializable.
             */
            private List<Integer> storeEntryTypeArr;

            private String storeFlag;
            private String storeSn;

            public int getBoosId() {
                return boosId;
            }

            public String getBossName() {
                return bossName;
            }

            public int getLastStore() {
                return lastStore;
            }

            public String getLoginFlag() {
                return loginFlag;
            }

            public String getMobile() {
                return mobile;
            }

            public String getOpenId() {
                return openId;
            }

            public String getSignCode() {
                return signCode;
            }

            public List<Integer> getStoreEntryTypeArr() {
                return storeEntryTypeArr;
            }

            public String getStoreFlag() {
                return storeFlag;
            }

            public String getStoreSn() {
                return storeSn;
            }

            public String getToken() {
                return token;
            }

            public boolean isOpenNewStore() {
                return openNewStore;
            }

            public void setBoosId(int boosId) {
                this.boosId = boosId;
            }

            public void setBossName(String bossName) {
                this.bossName = bossName;
            }

            public void setLastStore(int lastStore) {
                this.lastStore = lastStore;
            }

            public void setLoginFlag(String loginFlag) {
                this.loginFlag = loginFlag;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setOpenId(String openId) {
                this.openId = openId;
            }

            public void setOpenNewStore(boolean openNewStore) {
                this.openNewStore = openNewStore;
            }

            public void setSignCode(String signCode) {
                this.signCode = signCode;
            }

            public void setStoreEntryTypeArr(List<Integer> storeEntryTypeArr) {
                this.storeEntryTypeArr = storeEntryTypeArr;
            }

            public void setStoreFlag(String storeFlag) {
                this.storeFlag = storeFlag;
            }

            public void setStoreSn(String storeSn) {
                this.storeSn = storeSn;
            }

            public void setToken(String token) {
                this.token = token;
            }
        }
    }
}
