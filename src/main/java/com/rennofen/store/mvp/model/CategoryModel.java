/*
 * Serializable category with an int id and a name, both read-only.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class CategoryModel implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
