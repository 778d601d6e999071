/*
 * A list of orders under datas. Each order has a boutique name, an id, an order number, an int
 * state and a total amount kept as a string. The fields are private with getters only, so
 * reflection fills them. Reaching the orders takes getDatas() and then getOrderList(), and both
 * are null until filled.
 */
package com.rennofen.store.mvp.model;

import java.util.List;

public class ExtractModel {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private List<OrderListBean> orderList;

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public static class OrderListBean {

            private String boutiqueName;
            private String id;
            private String orderSn;
            private int orderState;
            private String totalAmount;

            public String getBoutiqueName() {
                return boutiqueName;
            }

            public String getId() {
                return id;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public int getOrderState() {
                return orderState;
            }

            public String getTotalAmount() {
                return totalAmount;
            }
        }
    }
}
