/*
 * Response holding a code, a message and a DatasBean with payment state, order number, a base64
 * string and a total amount. Unlike most sibling models, none of these classes implements
 * Serializable.
 */
package com.rennofen.store.mvp.model;

public class QRCodeModel {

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

        /**
         * ispay is an int code, 0 when unset; this class defines no meanings for its values.
         */
        private int ispay;
        private String orderSn;
        /**
         * Kept exactly as supplied; nothing in this class decodes or checks it.
         */
        private String base64;
        /**
         * totalAmount is text, unlike the double amounts in NewTXFlowDetailsModel, and is not
         * parsed here.
         */
        private String totalAmount;

        public int getIspay() {
            return ispay;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getBase64() {
            return base64;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setIspay(int ispay) {
            this.ispay = ispay;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public void setBase64(String base64) {
            this.base64 = base64;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}
