/*
 * Wraps one Boutique record of id, name, price and icon, all public String fields. Both classes
 * implement Serializable, so the pair is written and read as a whole.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class BoutiqueDetailModel implements Serializable {
    public Boutique boutique;

    public Boutique getBoutique() {
        return boutique;
    }

    public void setBoutique(Boutique boutique) {
        this.boutique = boutique;
    }

    @Override
    public String toString() {
        return "BoutiqueDetailModel{" +
                "boutique=" + boutique +
                '}';
    }

    /**
     * Must stay Serializable: serializing a BoutiqueDetailModel whose boutique is non-null would
     * otherwise throw NotSerializableException.
     */
    public static class Boutique implements Serializable {
         public String boutiqueId;
         public String boutiqueName;
         public String boutiquePrice;
         public String productIcon;

        @Override
        public String toString() {
            return "BoutiqueDetailModel{" +
                    "boutiqueId='" + boutiqueId + '\'' +
                    ", boutiqueName='" + boutiqueName + '\'' +
                    ", boutiquePrice='" + boutiquePrice + '\'' +
                    ", productIcon='" + productIcon + '\'' +
                    '}';
        }
    }
}
