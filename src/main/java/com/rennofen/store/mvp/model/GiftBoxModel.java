/*
 * Holds a gift box list: a boutique switch and an integral value as strings, and a list of BoxBean
 * entries, each with id, name, price, icon and remak strings. All members are plain stored values.
 * The outer toString prints integral and the list but not boutiqueSwitch.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GiftBoxModel implements Serializable{

    private String boutiqueSwitch;
    private String integral;
    /**
     * Returned and replaced by reference, so edits made through getList change this model's list.
     */
    private ArrayList<BoxBean> list;


    public String getBoutiqueSwitch() {
        return boutiqueSwitch;
    }

    public void setBoutiqueSwitch(String boutiqueSwitch) {
        this.boutiqueSwitch = boutiqueSwitch;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public ArrayList<BoxBean> getList() {
        return list;
    }

    public void setList(ArrayList<BoxBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Printing the list calls each element's toString. BoxBean does not override it, so each
        // entry appears as its class name and hash.
        return "GiftBoxModel{" +
                "integral='" + integral + '\'' +
                ", list=" + list +
                '}';
    }

    public static class BoxBean implements Serializable{

        private String boutiqueId;
        private String boutiqueName;
        /**
         * The price is kept as a string, like the other BoxBean fields, so callers parse it before
         * any arithmetic.
         */
        private String boutiquePrice;
        private String productIcon;
        private String remak;

        public String getBoutiqueId() {
            return boutiqueId;
        }

        public String getBoutiqueName() {
            return boutiqueName;
        }

        public String getBoutiquePrice() {
            return boutiquePrice;
        }

        public String getProductIcon() {
            return productIcon;
        }

        public String getRemak() {
            return remak;
        }

        public void setBoutiqueId(String boutiqueId) {
            this.boutiqueId = boutiqueId;
        }

        public void setBoutiqueName(String boutiqueName) {
            this.boutiqueName = boutiqueName;
        }

        public void setBoutiquePrice(String boutiquePrice) {
            this.boutiquePrice = boutiquePrice;
        }

        public void setProductIcon(String productIcon) {
            this.productIcon = productIcon;
        }

        public void setRemak(String remak) {
            this.remak = remak;
        }
    }
}
