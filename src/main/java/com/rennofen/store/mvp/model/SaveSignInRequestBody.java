/*
 * Request body carrying a store id and two lists of SignInProbabilityModel entries; the getters
 * return the stored lists themselves, so edits through them change the request.
 */
package com.rennofen.store.mvp.model;

import java.util.List;

/**
 * 保存转盘设置请求对象
 */
public class SaveSignInRequestBody {
    private String storeId;
    private List<SignInProbabilityModel> listPro;
    private List<SignInProbabilityModel> listAri; //红包模型

    public List<SignInProbabilityModel> getListAri() {
        return listAri;
    }

    public List<SignInProbabilityModel> getListPro() {
        return listPro;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setListAri(List<SignInProbabilityModel> listAri) {
        this.listAri = listAri;
    }

    public void setListPro(List<SignInProbabilityModel> listPro) {
        this.listPro = listPro;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @Override
    public String toString() {
        // listAri is printed through its own toString, so each entry shows however
        // SignInProbabilityModel renders itself, and a null list prints as null.
        return "SaveSignInRequestBody{" +
                "storeId='" + storeId + '\'' +
                ", listAri=" + listAri +
                '}';
    }
}
