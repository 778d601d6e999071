/*
 * Mutable discount option with an int id, a name, a type string and an isNull flag, each with a
 * getter and a setter. The flag's setter is setNull and its getter is isNull, following bean
 * naming for a boolean called isNull.
 */
package com.rennofen.store.mvp.model;

public class DiscountZheKouModel {

    private int id;
    private String name;
    private String type;
    private boolean isNull;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isNull() {
        return isNull;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setNull(boolean isNull) {
        this.isNull = isNull;
    }
}
