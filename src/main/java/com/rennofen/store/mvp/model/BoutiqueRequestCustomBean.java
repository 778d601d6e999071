/*
 * Bundles a BoutiqueShipmentCart with a list of AddBoutiqueToCartRequestBody.Boutique entries, so
 * both travel together as one Serializable object. The getters return the stored references, so
 * changes a caller makes through them show up in this bean.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 自定义请求参数实体类
 */
public class BoutiqueRequestCustomBean implements Serializable {
    private BoutiqueShipmentCart boutiqueShipmentCart;
    private ArrayList<AddBoutiqueToCartRequestBody.Boutique> boutiqueArrayList; // 购物车发货单请求参数实体集合

    public ArrayList<AddBoutiqueToCartRequestBody.Boutique> getBoutiqueArrayList() {
        return boutiqueArrayList;
    }

    public BoutiqueShipmentCart getBoutiqueShipmentCart() {
        return boutiqueShipmentCart;
    }

    public void setBoutiqueArrayList(ArrayList<AddBoutiqueToCartRequestBody.Boutique> boutiqueArrayList) {
        this.boutiqueArrayList = boutiqueArrayList;
    }

    public void setBoutiqueShipmentCart(BoutiqueShipmentCart boutiqueShipmentCart) {
        this.boutiqueShipmentCart = boutiqueShipmentCart;
    }
}
