/*
 * Read-only holder of a single message string named msg.
 */
package com.rennofen.store.mvp.model;

public class CouponBuildModel {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
