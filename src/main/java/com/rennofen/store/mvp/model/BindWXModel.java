/*
 * Holds a reply made of an int code, a msg string and a datas payload that wraps one boss record
 * of ids, mobile, name, token and weixinKey. All members are plain getters and setters, so a
 * caller reaches the token through getDatas().getBoss().getToken(). Unset objects stay null, so
 * each step of that chain must be null-checked.
 */
package com.rennofen.store.mvp.model;

public class BindWXModel {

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
     * Adds one level of nesting around boss and carries nothing else.
     */
    public static class DatasBean {

        private BossBean boss;

        public BossBean getBoss() {
            return boss;
        }

        public void setBoss(BossBean boss) {
            this.boss = boss;
        }

        public static class BossBean {

            /**
             * Unset ints here read 0, so a value of 0 cannot be told apart from a missing one.
             */
            private int boosId;
            private int lastStore;
            private String mobile;
            private String bossName;
            /**
             * Returned exactly as stored; this class neither checks it nor expires it.
             */
            private String token;
            private String weixinKey;

            public int getBoosId() {
                return boosId;
            }

            public void setBoosId(int boosId) {
                this.boosId = boosId;
            }

            public int getLastStore() {
                return lastStore;
            }

            public void setLastStore(int lastStore) {
                this.lastStore = lastStore;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getBossName() {
                return bossName;
            }

            public void setBossName(String bossName) {
                this.bossName = bossName;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getWeixinKey() {
                return weixinKey;
            }

            public void setWeixinKey(String weixinKey) {
                this.weixinKey = weixinKey;
            }
        }
    }
}
