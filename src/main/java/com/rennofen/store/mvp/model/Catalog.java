/*
 * Groups a list of CatalogGoods under one type, together with its typeId, typeName and storeId,
 * all kept in plain fields behind getters and setters.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Catalog implements Serializable {
    /**
     * Null until setGoodslist is called; the getter returns the stored list itself, so edits a
     * caller makes change this Catalog's contents.
     */
    private ArrayList<CatalogGoods> goodslist;
    private String storeId;
    private String typeId;
    private String typeName;

    public ArrayList<CatalogGoods> getGoodslist() {
        return goodslist;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setGoodslist(ArrayList<CatalogGoods> goodslist) {
        this.goodslist = goodslist;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
