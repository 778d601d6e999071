/*
 * Wraps one ArrayList of StoreStaffsModel entries; the getter returns that same list object, so
 * edits made through it change this holder.
 */
package com.rennofen.store.mvp.model;

import java.util.ArrayList;

public class StorestaffsList {

    private ArrayList<StoreStaffsModel> storestaffs;

    public ArrayList<StoreStaffsModel> getStorestaffs() {
        return storestaffs;
    }

    public void setStorestaffs(ArrayList<StoreStaffsModel> storestaffs) {
        this.storestaffs = storestaffs;
    }
}
