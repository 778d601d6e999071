/*
 * Stores one record linking a boutique id and name to an integral id and value, a creation time
 * and a store id, all as strings set and read through plain accessors.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class GiftBoxRecordModel implements Serializable{

    private String boutiqueId;
    private String boutiqueName;
    /**
     * The creation time is an unparsed string, so sorting records by it compares text rather than
     * time.
     */
    private String createTime;
    private String integralId;
    /**
     * Kept as a string, so summing values across records needs parsing.
     */
    private String integralValue;
    private String storeId;

    public String getBoutiqueId() {
        return boutiqueId;
    }

    public String getBoutiqueName() {
        return boutiqueName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIntegralId() {
        return integralId;
    }

    public String getIntegralValue() {
        return integralValue;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setBoutiqueId(String boutiqueId) {
        this.boutiqueId = boutiqueId;
    }

    public void setBoutiqueName(String boutiqueName) {
        this.boutiqueName = boutiqueName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIntegralId(String integralId) {
        this.integralId = integralId;
    }

    public void setIntegralValue(String integralValue) {
        this.integralValue = integralValue;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
