/*
 * Holds a reply made of an int code, a msg string and a datas list of CategoryModel items, each
 * reached through a plain getter and setter.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;
import java.util.List;

public class CategoryListModel implements Serializable{
    private int code;
    private List<CategoryModel> datas;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<CategoryModel> getDatas() {
        return datas;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDatas(List<CategoryModel> datas) {
        this.datas = datas;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
