/*
 * Read-only holder of a msg string.
 */
package com.rennofen.store.mvp.model;

public class ExportModel {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
