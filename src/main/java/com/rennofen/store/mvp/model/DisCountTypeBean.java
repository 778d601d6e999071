/*
 * Read-only holder of one name string.
 */
package com.rennofen.store.mvp.model;

public class DisCountTypeBean {

    private String name;

    public String getName() {
        return name;
    }
}
