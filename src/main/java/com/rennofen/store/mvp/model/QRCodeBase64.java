/*
 * Read-only holder of one base64 string.
 */
package com.rennofen.store.mvp.model;

public class QRCodeBase64 {

    private String base64;

    public String getBase64() {
        return base64;
    }
}
