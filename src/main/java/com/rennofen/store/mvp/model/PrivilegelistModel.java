/*
 * Holds a list of Privilege entries; the getter returns the stored ArrayList itself, which is null
 * until set.
 */
package com.rennofen.store.mvp.model;

import java.util.ArrayList;

public class PrivilegelistModel {

    private ArrayList<Privilege> privilegelist;

    public ArrayList<Privilege> getPrivilegelist() {
        return privilegelist;
    }

    public void setPrivilegelist(ArrayList<Privilege> privilegelist) {
        this.privilegelist = privilegelist;
    }
}
