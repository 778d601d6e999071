/*
 * Read-only goods record for a code: a name, an image string and a price as a double. It has no
 * setters, so only reflection fills it.
 */
package com.rennofen.store.mvp.model;

public class BarcodeModel {

    private String code;
    private String goodsName;
    private String img;
    private double price;

    public String getCode() {
        return code;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImg() {
        return img;
    }

    public double getPrice() {
        return price;
    }
}
