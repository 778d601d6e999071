/*
 * Read-only holder of one string parameter named param.
 */
package com.rennofen.store.mvp.model;

public class Android2H5Model {

    private String param;

    public String getParam() {
        return param;
    }
}
