/*
 * Pairs a classify name with an int type; neither value is checked, and an unset type reads 0.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class ClassifyModel implements Serializable {
    private String classifyName;
    private int type;

    public String getClassifyName() {
        return classifyName;
    }

    public int getType() {
        return type;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
