/*
 * Wraps a list of Catalog values under goodstype, returned and replaced by reference through its
 * getter and setter.
 */
package com.rennofen.store.mvp.model;

import java.util.ArrayList;

public class GoodsType {

    private ArrayList<Catalog> goodstype;

    public ArrayList<Catalog> getGoodstype() {
        return goodstype;
    }

    public void setGoodstype(ArrayList<Catalog> goodstype) {
        this.goodstype = goodstype;
    }
}
