/*
 * Holds a store id, a type id and a type name, all Strings, behind plain getters and setters.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class Sort implements Serializable {
    private String storeId;
    /**
     * Ids are Strings here, so numeric ordering needs parsing by the caller.
     */
    private String typeId;
    private String typeName;

    public String getStoreId() {
        return storeId;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
