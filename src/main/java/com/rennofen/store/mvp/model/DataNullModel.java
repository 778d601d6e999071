/*
 * Read-only body holding only a msg string.
 */
package com.rennofen.store.mvp.model;

public class DataNullModel {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
