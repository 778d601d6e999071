/*
 * Holds five limit values (goods money, accumulated goods money, goods number, order money and
 * order variety), each as a raw String with a plain getter and setter. Nothing here parses or
 * compares them, so a caller must convert them before checking a quantity and must handle null or
 * non-numeric text itself.
 */
package com.rennofen.store.mvp.model;

public class UpperLimitModel {

    /**
     * Null until set. A String such as "100.00" must be parsed, for example with new BigDecimal,
     * before any comparison.
     */
    private String goodsMoneyAccumulationUpperLimit;
    private String goodsMoneyUpperLimit;
    private String goodsNumberUpperLimit;
    private String orderMoneyUpperLimit;
    private String orderVarietyUpperLimit;

    public String getGoodsMoneyAccumulationUpperLimit() {
        return goodsMoneyAccumulationUpperLimit;
    }

    public String getGoodsMoneyUpperLimit() {
        return goodsMoneyUpperLimit;
    }

    public String getGoodsNumberUpperLimit() {
        return goodsNumberUpperLimit;
    }

    public String getOrderMoneyUpperLimit() {
        return orderMoneyUpperLimit;
    }

    public String getOrderVarietyUpperLimit() {
        return orderVarietyUpperLimit;
    }

    public void setGoodsMoneyAccumulationUpperLimit(String goodsMoneyAccumulationUpperLimit) {
        this.goodsMoneyAccumulationUpperLimit = goodsMoneyAccumulationUpperLimit;
    }

    public void setGoodsMoneyUpperLimit(String goodsMoneyUpperLimit) {
        this.goodsMoneyUpperLimit = goodsMoneyUpperLimit;
    }

    public void setGoodsNumberUpperLimit(String goodsNumberUpperLimit) {
        this.goodsNumberUpperLimit = goodsNumberUpperLimit;
    }

    public void setOrderMoneyUpperLimit(String orderMoneyUpperLimit) {
        this.orderMoneyUpperLimit = orderMoneyUpperLimit;
    }

    public void setOrderVarietyUpperLimit(String orderVarietyUpperLimit) {
        this.orderVarietyUpperLimit = orderVarietyUpperLimit;
    }
}
