/*
 * Read-only holder of one order number string, with no setter.
 */
package com.rennofen.store.mvp.model;

public class AdvancePaymentOrderNumber {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
