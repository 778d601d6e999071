/*
 * Holds only a channel int, set through its setter; nothing in the class reads it back.
 */
package com.rennofen.store.mvp.model;

public class VerifyCodeModel {

    private int channel;

    public void setChannel(int channel) {
        this.channel = channel;
    }
}
