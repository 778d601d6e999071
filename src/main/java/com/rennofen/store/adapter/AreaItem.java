/*
 * A mutable holder with no validation: both fields start null and change only through the setters.
 */
package com.rennofen.store.adapter;

/**
 * One row of the area picker: an area's name and its code (the city table's uuid).
 */
public class AreaItem {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
