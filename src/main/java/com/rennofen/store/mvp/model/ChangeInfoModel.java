/*
 * Read-only holder of one message string, msg.
 */
package com.rennofen.store.mvp.model;

public class ChangeInfoModel {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
