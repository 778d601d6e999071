/*
 * Mutable tag record made of string discount, discount type, sub type, id and name fields, each
 * with a setter. The discount values stay strings, so a caller must parse them before any
 * arithmetic.
 */
package com.rennofen.store.mvp.model;

public class SelectedTagBean {

    private String discount;
    private String discountType;
    private String discountTypeSub;
    private String id;
    private String name;

    public String getDiscount() {
        return discount;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getDiscountTypeSub() {
        return discountTypeSub;
    }

    public String getId() {
        return id;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setDiscountTypeSub(String discountTypeSub) {
        this.discountTypeSub = discountTypeSub;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
