/*
 * Holds a delivery history in a response envelope: code and msg are on the outer object, and
 * DatasBean holds a list of DeliveryListBean records. There is no logic beyond field access, and
 * none of the classes implements Serializable.
 */
package com.rennofen.store.mvp.model;

import java.util.List;

public class ExtractHistoryModel {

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

    public static class DatasBean {
        /**
         * Stays null until setDeliveryList is called, so callers must handle null as well as an
         * empty list.
         */
        private List<DeliveryListBean> deliveryList;

        public List<DeliveryListBean> getDeliveryList() {
            return deliveryList;
        }

        public void setDeliveryList(List<DeliveryListBean> deliveryList) {
            this.deliveryList = deliveryList;
        }

        public static class DeliveryListBean {

            /**
             * The snake-case field names give JavaBeans accessors such as getDelivery_date, so the
             * property names keep their underscores. orderSn is the only camel-case field.
             */
            private String delivery_date;
            private int delivery_id;
            private String delivery_member;
            /**
             * member_id and delivery_id are ints while store_id is a String, so comparing a store
             * id with an int value needs a conversion.
             */
            private int member_id;
            private String store_id;
            private String store_sn;
            private String orderSn;
            private String store_name;

            public String getDelivery_date() {
                return delivery_date;
            }

            public int getDelivery_id() {
                return delivery_id;
            }

            public String getDelivery_member() {
                return delivery_member;
            }

            public int getMember_id() {
                return member_id;
            }

            public String getStore_id() {
                return store_id;
            }

            public String getStore_sn() {
                return store_sn;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setDelivery_date(String delivery_date) {
                this.delivery_date = delivery_date;
            }

            public void setDelivery_id(int delivery_id) {
                this.delivery_id = delivery_id;
            }

            public void setDelivery_member(String delivery_member) {
                this.delivery_member = delivery_member;
            }

            public void setMember_id(int member_id) {
                this.member_id = member_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public void setStore_sn(String store_sn) {
                this.store_sn = store_sn;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }
        }
    }
}
