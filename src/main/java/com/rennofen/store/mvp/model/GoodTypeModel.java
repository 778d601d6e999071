/*
 * Wraps a single Sort value under goodtype, with a plain getter and setter.
 */
package com.rennofen.store.mvp.model;

public class GoodTypeModel {

    private Sort goodtype;

    public Sort getGoodtype() {
        return goodtype;
    }

    public void setGoodtype(Sort goodtype) {
        this.goodtype = goodtype;
    }
}
