/*
 * Flat holder of thirteen fields, twelve Strings and the int billType, each with a plain getter
 * and setter. consumptionMoney, totalMoney, consumptionTime and date are all strings. No toString,
 * equals or Serializable support is declared, so instances print and compare by identity as Object
 * does.
 */
package com.rennofen.store.mvp.model;

public class MyTxFlowModel {

    /**
     * billType is the only int field and reads 0 until set, which cannot be told apart from an
     * explicit 0.
     */
    private int billType;
    private String consumptionId;
    /**
     * consumptionMoney and totalMoney are strings, so summing or comparing amounts needs parsing
     * by the caller. Nothing here checks that totalMoney matches any sum of entries.
     */
    private String consumptionMoney;
    private String consumptionState;
    private String consumptionTime;
    private String consumptionType;
    private String consumptionTypeId;
    private String date;
    private String memberId;
    private String orderId;
    private String test;
    private String totalMoney;
    private String flag;

    /**
     * Getters come before setters, each block in alphabetical order, so a new field needs entries
     * in both.
     */
    public int getBillType() {
        return billType;
    }

    public String getConsumptionId() {
        return consumptionId;
    }

    public String getConsumptionMoney() {
        return consumptionMoney;
    }

    public String getConsumptionState() {
        return consumptionState;
    }

    public String getConsumptionTime() {
        return consumptionTime;
    }

    public String getConsumptionType() {
        return consumptionType;
    }

    public String getConsumptionTypeId() {
        return consumptionTypeId;
    }

    public String getDate() {
        return date;
    }

    public String getFlag() {
        return flag;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTest() {
        return test;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    /**
     * Setters store their argument directly, so null is accepted for every String field.
     */
    public void setBillType(int billType) {
        this.billType = billType;
    }

    public void setConsumptionId(String consumptionId) {
        this.consumptionId = consumptionId;
    }

    public void setConsumptionMoney(String consumptionMoney) {
        this.consumptionMoney = consumptionMoney;
    }

    public void setConsumptionState(String consumptionState) {
        this.consumptionState = consumptionState;
    }

    public void setConsumptionTime(String consumptionTime) {
        this.consumptionTime = consumptionTime;
    }

    public void setConsumptionType(String consumptionType) {
        this.consumptionType = consumptionType;
    }

    public void setConsumptionTypeId(String consumptionTypeId) {
        this.consumptionTypeId = consumptionTypeId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTest(String test) {
        this.test = test;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }
}
