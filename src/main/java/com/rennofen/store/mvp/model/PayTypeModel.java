/*
 * Response holding a code, a message and a PayTypeBean payload with two settings: an int
 * verifyType code and a havePassword flag, both stored as they are.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class PayTypeModel implements Serializable {
    private PayTypeBean datas;
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public PayTypeBean getDatas() {
        return datas;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDatas(PayTypeBean datas) {
        this.datas = datas;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Unset fields read as 0 and false, so a missing value cannot be told apart from an explicit 0
     * or false; datas itself stays null until set.
     */
    public static class PayTypeBean implements Serializable{
        private int verifyType;
        private boolean havePassword;

        public boolean isHavePassword() {
            return havePassword;
        }

        public int getVerifyType() {
            return verifyType;
        }

        public void setHavePassword(boolean havePassword) {
            this.havePassword = havePassword;
        }

        public void setVerifyType(int verifyType) {
            this.verifyType = verifyType;
        }
    }
}
