/*
 * Holds a login response nested three levels deep. The top level carries a message, a code and a
 * DatasBean; DatasBean holds a BossBean; and BossBean holds an open id, a nickname, a binding flag
 * and a ResultvoBean with the account's id, last store, token, name and mobile. Reaching the token
 * means calling getDatas, getBoss and getResultvo in that order. Any of those links may be null,
 * because nothing here builds default objects.
 */
package com.rennofen.store.mvp.model;

public class WXLoginModel {

    private String msg;
    private int code;
    private DatasBean datas;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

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
             * Null unless setResultvo is called; check it before reading the token.
             */
            private ResultvoBean resultvo;
            private String openId;
            private String nickname;
            /**
             * Defaults to false if never set, and this class does not tie it to whether resultvo
             * is present.
             */
            private boolean bindingFlag;

            public ResultvoBean getResultvo() {
                return resultvo;
            }

            public String getOpenId() {
                return openId;
            }

            public String getNickname() {
                return nickname;
            }

            public boolean isBindingFlag() {
                return bindingFlag;
            }

            public void setResultvo(ResultvoBean resultvo) {
                this.resultvo = resultvo;
            }

            public void setOpenId(String openId) {
                this.openId = openId;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setBindingFlag(boolean bindingFlag) {
                this.bindingFlag = bindingFlag;
            }

            public static class ResultvoBean {

                /**
                 * The field and its accessors use the spelling boosId, so code that refers to it
                 * must call getBoosId and setBoosId.
                 */
                private int boosId;
                /**
                 * An int that is 0 when unset, so an absent store and a store numbered 0 read the
                 * same.
                 */
                private int lastStore;
                private String token;
                private String bossName;
                private String mobile;

                public int getBoosId() {
                    return boosId;
                }

                public int getLastStore() {
                    return lastStore;
                }

                public String getToken() {
                    return token;
                }

                public String getBossName() {
                    return bossName;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setBoosId(int boosId) {
                    this.boosId = boosId;
                }

                public void setLastStore(int lastStore) {
                    this.lastStore = lastStore;
                }

                public void setToken(String token) {
                    this.token = token;
                }

                public void setBossName(String bossName) {
                    this.bossName = bossName;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }
            }
        }
    }
}
