/*
 * Serializable store coupon whose code, id, name, value, discount type, start time and overdue
 * time are strings, plus a selected flag. Only the discount type and the selected flag have
 * setters. They can be changed in place, while the other fields keep the values they were filled
 * with.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class StoreCouponModel implements Serializable {

    private String couponCode;
    private String couponId;
    private String couponName;
    private String couponValue;
    private String discountType;
    private String overdueTime;
    /**
     * False until setSelected is called, since a boolean field defaults to false.
     */
    private boolean selected;
    private String startTime;

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getOverdueTime() {
        return overdueTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
