/*
 * Envelope whose payload datas is a raw String and whose error text sits in error rather than msg;
 * the class only stores these values.
 */
package com.rennofen.store.mvp.model;

public class ResponseBase {
    private int code;
    private String datas;
    private String error;

    public int getCode() {
        return code;
    }

    public String getDatas() {
        return datas;
    }

    public String getError() {
        return error;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDatas(String datas) {
        this.datas = datas;
    }

    public void setError(String error) {
        this.error = error;
    }

}
