/*
 * Request body pairing a store id with a list of SignInProbabilityModel entries; getListPro
 * returns the stored list itself, so edits through it change the request.
 */
package com.rennofen.store.mvp.model;

import java.util.List;

public class OrlistatSaveSignInRequestBody {
    private String storeId;
    private List<SignInProbabilityModel> listPro;

    public List<SignInProbabilityModel> getListPro() {
        return listPro;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setListPro(List<SignInProbabilityModel> listPro) {
        this.listPro = listPro;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

}
