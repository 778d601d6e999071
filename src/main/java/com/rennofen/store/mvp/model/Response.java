/*
 * Generic envelope pairing a status code and a message with a payload of type T; the payload is
 * stored as given, and an unset datas is null.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class Response<T> implements Serializable {

    private int code;
    private T datas;
    private String msg;

    public int getCode() {
        return code;
    }

    public T getDatas() {
        return datas;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDatas(T datas) {
        this.datas = datas;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
