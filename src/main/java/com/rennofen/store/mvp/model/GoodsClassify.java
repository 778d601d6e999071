/*
 * Read-only classification with a name and an id, both strings.
 */
package com.rennofen.store.mvp.model;

public class GoodsClassify {

    private String classifyName;
    private String id;

    public String getClassifyName() {
        return classifyName;
    }

    public String getId() {
        return id;
    }
}
