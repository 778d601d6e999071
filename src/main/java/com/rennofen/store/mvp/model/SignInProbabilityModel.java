/*
 * Holds a store id, a start value, an end value and an int probability, all set and read through
 * plain accessors.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class SignInProbabilityModel implements Serializable{
    private String storeId;
    /**
     * Bounds are Strings, so nothing here compares them or checks that start is not above end.
     */
    private String startValue;
    private String endValue;
    private int probabilityValue;

    public String getEndValue() {
        return endValue;
    }

    public int getProbabilityValue() {
        return probabilityValue;
    }

    public String getStartValue() {
        return startValue;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setEndValue(String endValue) {
        this.endValue = endValue;
    }

    public void setProbabilityValue(int probabilityValue) {
        this.probabilityValue = probabilityValue;
    }

    public void setStartValue(String startValue) {
        this.startValue = startValue;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Puts probabilityValue in quotes like the String fields, though it is an int, so a value of 5
     * prints as '5'.
     */
    @Override
    public String toString() {
        return "SignInProbabilityModel{" +
                "storeId='" + storeId + '\'' +
                ", startValue='" + startValue + '\'' +
                ", endValue='" + endValue + '\'' +
                ", probabilityValue='" + probabilityValue + '\'' +
                '}';
    }
}
