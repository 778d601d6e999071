/*
 * Serializable pair of a store id and a member id as Strings, stored through plain getters and
 * setters with no checks.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class ScanCouponCodeBean implements Serializable{

    private String storeId;
    private String memberId;

    public String getMemberId() {
        return memberId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
