/*
 * Wraps a VersionInfoModel payload with an integer code and a message; getData and setData access
 * the datas field despite the differing names.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

/**
 * 版本号
 */

public class VersionModel implements Serializable{

    private int code;
    private String msg;
    /**
     * Null until setData is called, so the result of getData must be null-checked.
     */
    private VersionInfoModel datas;
    public VersionModel(){

    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public VersionInfoModel getData() {
        return datas;
    }

    public void setCode(int result) {
        this.code = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public void setData(VersionInfoModel resultvo) {
        this.datas = resultvo;
    }


}
