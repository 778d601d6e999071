/*
 * Wraps one list of VIPCardModel; getTypelist and setTypelist read and write memberCardList
 * directly.
 */
package com.rennofen.store.mvp.model;

import java.util.ArrayList;

public class VIPCardList {
    private ArrayList<VIPCardModel> memberCardList;

    public ArrayList<VIPCardModel> getTypelist() {
        return memberCardList;
    }

    public void setTypelist(ArrayList<VIPCardModel> types) {
        this.memberCardList = types;
    }
}
