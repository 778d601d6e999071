/*
 * Holds a reply made of an int code, a msg string and a nested datas payload. Inside datas,
 * imglist groups image references into three sections: identity, businessfile and store. Each
 * level is a plain holder with one getter and setter per field and no logic, so values pass
 * through unchanged. A caller reads a value by walking getDatas(), then getImglist(), then the
 * section getter. Any level stays null until it is set, so each step of such a chain must be
 * null-checked.
 */
package com.rennofen.store.mvp.model;

public class AuthModel {

    /**
     * Defaults to 0 until setCode is called; nothing here checks or interprets its value.
     */
    private int code;
    /**
     * Null until setDatas is called, and in that state getDatas().getImglist() throws a
     * NullPointerException.
     */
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
     * Wraps only the imglist section; it adds a nesting level and carries no other field.
     */
    public static class DatasBean {

        private ImglistBean imglist;

        public ImglistBean getImglist() {
            return imglist;
        }

        public void setImglist(ImglistBean imglist) {
            this.imglist = imglist;
        }

        /**
         * Groups three independent sections; each may be set, replaced or left null on its own,
         * and nothing ties them together.
         */
        public static class ImglistBean {

            private IdentityBean identity;
            private BusinessfileBean businessfile;
            private StoreBean store;

            public IdentityBean getIdentity() {
                return identity;
            }

            public void setIdentity(IdentityBean identity) {
                this.identity = identity;
            }

            public BusinessfileBean getBusinessfile() {
                return businessfile;
            }

            public void setBusinessfile(BusinessfileBean businessfile) {
                this.businessfile = businessfile;
            }

            public StoreBean getStore() {
                return store;
            }

            public void setStore(StoreBean store) {
                this.store = store;
            }

            /**
             * Keeps three separate String values for the identity section, stored and returned as
             * given with no format check.
             */
            public static class IdentityBean {

                private String identitypositive;
                private String identityhold;
                private String identityotherside;

                public String getIdentitypositive() {
                    return identitypositive;
                }

                public void setIdentitypositive(String identitypositive) {
                    this.identitypositive = identitypositive;
                }

                public String getIdentityhold() {
                    return identityhold;
                }

                public void setIdentityhold(String identityhold) {
                    this.identityhold = identityhold;
                }

                public String getIdentityotherside() {
                    return identityotherside;
                }

                public void setIdentityotherside(String identityotherside) {
                    this.identityotherside = identityotherside;
                }
            }

            public static class BusinessfileBean {

                private String businessfile;

                public String getBusinessfile() {
                    return businessfile;
                }

                public void setBusinessfile(String businessfile) {
                    this.businessfile = businessfile;
                }
            }

            /**
             * Holds three separate String values for the store section; the setters accept null or
             * empty strings without checks.
             */
            public static class StoreBean {

                private String storecashier;
                private String storedoor;
                private String storeshop;

                public String getStorecashier() {
                    return storecashier;
                }

                public void setStorecashier(String storecashier) {
                    this.storecashier = storecashier;
                }

                public String getStoredoor() {
                    return storedoor;
                }

                public void setStoredoor(String storedoor) {
                    this.storedoor = storedoor;
                }

                public String getStoreshop() {
                    return storeshop;
                }

                public void setStoreshop(String storeshop) {
                    this.storeshop = storeshop;
                }
            }
        }
    }
}
