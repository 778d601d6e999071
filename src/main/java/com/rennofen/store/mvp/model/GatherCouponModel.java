/*
 * Holds one coupon discount as four plain values: an integer id and type, a double amount and an
 * integer store id, each read and written through its own getter and setter with no checks or
 * derived state.
 */
package com.rennofen.store.mvp.model;

public class GatherCouponModel {

    private int discountId;
    private int discountType;
    private double discountValue;
    private int storeId;

    public int getDiscountId() {
        return discountId;
    }

    public int getDiscountType() {
        return discountType;
    }

    public double getDiscountValue() {
        return discountValue;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setDiscountId(int discountId) {
        this.discountId = discountId;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public void setDiscountValue(double discountValue) {
        this.discountValue = discountValue;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
