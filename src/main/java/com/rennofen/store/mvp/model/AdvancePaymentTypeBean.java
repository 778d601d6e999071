/*
 * Read-only pair of an id string and a text string.
 */
package com.rennofen.store.mvp.model;

public class AdvancePaymentTypeBean {

    private String id;
    private String text;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
