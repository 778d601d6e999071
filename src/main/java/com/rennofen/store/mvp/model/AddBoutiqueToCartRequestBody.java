/*
 * Carries a store id and a list of boutique items as one request body, where each item holds an
 * id, a quantity and a nested BoutiqueShipmentModel. Callers fill it through the setters and read
 * it back through the getters. Nothing here validates, copies or defaults a value, so any field
 * left unset stays null.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：精品加入购物车时，请求体
 */
public class AddBoutiqueToCartRequestBody implements Serializable {

    private List<Boutique> listCart;
    private String storeId;

    public List<Boutique> getListCart() {
        return listCart;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setListCart(List<Boutique> listCart) {
        this.listCart = listCart;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Each entry keeps its quantity as text, so any numeric check or parsing is left to whoever
     * builds or reads it.
     */
    public static class Boutique implements Serializable {
        private BoutiqueShipmentModel bou;
        private String bouId;
        private String quantity;

        public BoutiqueShipmentModel getBou() {
            return bou;
        }

        public String getBouId() {
            return bouId;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setBou(BoutiqueShipmentModel bou) {
            this.bou = bou;
        }

        public void setBouId(String bouId) {
            this.bouId = bouId;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }
    }
}
