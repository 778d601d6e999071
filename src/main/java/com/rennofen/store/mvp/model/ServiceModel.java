/*
 * Describes a paged response: a status code, a msg value, a hasmore flag, a page_total count and a
 * list of DatasBean entries, each entry nesting a DetailsStateBean and a list of GoodsListBean
 * items. Every accessor only stores or returns its field, so nothing here computes totals, checks
 * paging or ties nested values to outer ones. Neither this class nor its nested types implement
 * Serializable, so Java serialization of them throws NotSerializableException.
 */
package com.rennofen.store.mvp.model;

import java.util.List;

public class ServiceModel {

    private int code;
    /**
     * Holds a number, not text, and reads 0 when never set.
     */
    private int msg;
    /**
     * Boolean getters use the isX form, here isHasmore, while the other getters use getX.
     */
    private boolean hasmore;
    private int page_total;
    /**
     * Null until setDatas is called; getDatas returns this same list, so edits through it change
     * this object.
     */
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public boolean isHasmore() {
        return hasmore;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * Static, so it is built without an outer ServiceModel; its getter and setter names keep the
     * underscores of its field names, such as getOrder_sn.
     */
    public static class DatasBean {

        private String order_sn;
        private int buyer_id;
        private boolean services_voucher;
        /**
         * Money amounts here (total_amount, goods_pay_price, shipping_fee, refund_amount) are
         * Strings, so any sum or comparison needs parsing first.
         */
        private String total_amount;
        private String goods_pay_price;
        private int goods_id;
        private int goods_num;
        private int order_goods_id;
        private int order_id;
        /**
         * An int, so its range ends at Integer.MAX_VALUE; no conversion to a date is done here.
         */
        private int add_time;
        /**
         * Separate from details_state.refund_state; setting one never changes the other.
         */
        private int refund_state;
        private int refund_id;
        private boolean return_type;
        private String shipping_fee;
        /**
         * Null until set; holds a second refund_state together with refund_type.
         */
        private DetailsStateBean details_state;
        private String refund_amount;
        /**
         * The goods_id, goods_num and goods_pay_price on each item in this list are independent of
         * the same-named fields on this entry; nothing here sums or matches them.
         */
        private List<GoodsListBean> goods_list;
        /**
         * Wildcard element type, so setProperty_list takes a list of any element type and readers
         * get back only Object elements.
         */
        private List<?> property_list;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public int getBuyer_id() {
            return buyer_id;
        }

        public void setBuyer_id(int buyer_id) {
            this.buyer_id = buyer_id;
        }

        public boolean isServices_voucher() {
            return services_voucher;
        }

        public void setServices_voucher(boolean services_voucher) {
            this.services_voucher = services_voucher;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getGoods_pay_price() {
            return goods_pay_price;
        }

        public void setGoods_pay_price(String goods_pay_price) {
            this.goods_pay_price = goods_pay_price;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public int getOrder_goods_id() {
            return order_goods_id;
        }

        public void setOrder_goods_id(int order_goods_id) {
            this.order_goods_id = order_goods_id;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public int getAdd_time() {
            return add_time;
        }

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        public int getRefund_state() {
            return refund_state;
        }

        public void setRefund_state(int refund_state) {
            this.refund_state = refund_state;
        }

        public int getRefund_id() {
            return refund_id;
        }

        public void setRefund_id(int refund_id) {
            this.refund_id = refund_id;
        }

        public boolean isReturn_type() {
            return return_type;
        }

        public void setReturn_type(boolean return_type) {
            this.return_type = return_type;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public void setShipping_fee(String shipping_fee) {
            this.shipping_fee = shipping_fee;
        }

        public DetailsStateBean getDetails_state() {
            return details_state;
        }

        public void setDetails_state(DetailsStateBean details_state) {
            this.details_state = details_state;
        }

        public String getRefund_amount() {
            return refund_amount;
        }

        public void setRefund_amount(String refund_amount) {
            this.refund_amount = refund_amount;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<?> getProperty_list() {
            return property_list;
        }

        public void setProperty_list(List<?> property_list) {
            this.property_list = property_list;
        }

        /**
         * Static holder of two ints, refund_state and refund_type, both 0 until set; no method
         * checks their range.
         */
        public static class DetailsStateBean {

            private int refund_state;
            private int refund_type;

            public int getRefund_state() {
                return refund_state;
            }

            public void setRefund_state(int refund_state) {
                this.refund_state = refund_state;
            }

            public int getRefund_type() {
                return refund_type;
            }

            public void setRefund_type(int refund_type) {
                this.refund_type = refund_type;
            }
        }

        /**
         * Static holder for one goods item; goods_image and goods_pay_price are Strings that this
         * class does not parse.
         */
        public static class GoodsListBean {

            private int goods_id;
            private String goods_image;
            /**
             * Quantity as an int with no lower bound check, so a negative value is stored as
             * given.
             */
            private int goods_num;
            private String goods_name;
            private String goods_pay_price;

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_pay_price() {
                return goods_pay_price;
            }

            public void setGoods_pay_price(String goods_pay_price) {
                this.goods_pay_price = goods_pay_price;
            }
        }
    }
}
