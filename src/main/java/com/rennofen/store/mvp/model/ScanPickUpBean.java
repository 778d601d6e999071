/*
 * Holds three String values, an integral type, an integral value and a member name, behind plain
 * getters and setters that store and return them with no checks or conversion.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class ScanPickUpBean implements Serializable {
    private String integralType;
    /**
     * Kept as text, so any numeric use needs parsing by the caller.
     */
    private String integralValue;
    private String memberName;

    public String getIntegralType() {
        return integralType;
    }

    public String getIntegralValue() {
        return integralValue;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setIntegralType(String integralType) {
        this.integralType = integralType;
    }

    public void setIntegralValue(String integralValue) {
        this.integralValue = integralValue;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
