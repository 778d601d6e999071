/*
 * Holds a response whose payload is a single boolean flag next to a message and an integer code;
 * the flag reads false until setDatas is called.
 */
package com.rennofen.store.mvp.model;

public class TxFlowSwitchModel {

    private String msg;
    private int code;
    private boolean datas;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public boolean getDatas() {
        return datas;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDatas(boolean datas) {
        this.datas = datas;
    }
}
