/*
 * Read-only holder of one verify flag, which is false until set.
 */
package com.rennofen.store.mvp.model;

public class IdMenberInfo {

    private boolean verify;

    public boolean isVerify() {
        return verify;
    }
}
