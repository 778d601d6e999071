/*
 * Holds four String values, codeFlag, times, uuid and value, each behind a plain getter and setter
 * with no checks. Being Serializable, the four values are written and read together as one object.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

/**
 * 核销WS连接需要的数据
 */
public class CaptureResultBean implements Serializable {
    private String codeFlag;
    private String times;
    private String uuid;
    private String value;

    public String getCodeFlag() {
        return codeFlag;
    }

    public String getTimes() {
        return times;
    }

    public String getUuid() {
        return uuid;
    }

    public String getValue() {
        return value;
    }

    public void setCodeFlag(String codeFlag) {
        this.codeFlag = codeFlag;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
