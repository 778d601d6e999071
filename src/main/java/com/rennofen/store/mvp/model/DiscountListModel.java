/*
 * A list of discounts under datas, each with an int id, an int type and a double value, all
 * read-only. Reaching the entries takes getDatas() and then getDiscounts(). Either one returns
 * null until the field is filled, because object fields default to null.
 */
package com.rennofen.store.mvp.model;

import java.util.List;

public class DiscountListModel {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private List<DiscountsBean> discounts;

        public List<DiscountsBean> getDiscounts() {
            return discounts;
        }

        public static class DiscountsBean {

            private int discountId;
            private int discountType;
            private double discountValue;

            public int getDiscountId() {
                return discountId;
            }

            public int getDiscountType() {
                return discountType;
            }

            public double getDiscountValue() {
                return discountValue;
            }
        }
    }
}
