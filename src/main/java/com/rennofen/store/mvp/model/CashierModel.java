/*
 * Holds one String total, tatolAmount, stored and returned without parsing.
 */
package com.rennofen.store.mvp.model;

public class CashierModel {

    private String tatolAmount;

    public String getTatolAmount() {
        return tatolAmount;
    }

    public void setTatolAmount(String tatolAmount) {
        this.tatolAmount = tatolAmount;
    }
}
