/*
 * Read-only catalog goods record whose code, id, image, name, price and type id are all strings.
 * It is Serializable, so it can travel whole in a Bundle or Intent extra. The price stays a string
 * and must be parsed before any arithmetic.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class CatalogGoods implements Serializable {

    private String goodsCode;
    private String goodsId;
    private String goodsImage;
    private String goodsName;
    private String goodsPrice;
    private String goodsTypeId;

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsTypeId() {
        return goodsTypeId;
    }
}
