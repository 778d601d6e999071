/*
 * Mutable set of four string values, condition, invFlag, salesFlag and type, each with a getter
 * and a setter. The flags are strings, not booleans, so checks on them compare text.
 */
package com.rennofen.store.mvp.model;

public class StoreGoodsClassityModel {

    private String condition;
    private String invFlag;
    private String salesFlag;
    private String type;

    public String getCondition() {
        return condition;
    }

    public String getInvFlag() {
        return invFlag;
    }

    public String getSalesFlag() {
        return salesFlag;
    }

    public String getType() {
        return type;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setInvFlag(String invFlag) {
        this.invFlag = invFlag;
    }

    public void setSalesFlag(String salesFlag) {
        this.salesFlag = salesFlag;
    }

    public void setType(String type) {
        this.type = type;
    }
}
