/*
 * Serializable record of one privilege entry, with private String fields and plain getters and
 * setters; PrivilegelistModel holds a list of these.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class Privilege implements Serializable {

    /**
     * Privilege defines no equals or hashCode, so two entries with the same privilegeId still
     * count as distinct objects in lists and sets.
     */
    private String privilegeId;
    private String privilegeName;
    /**
     * privilegeUrl and privilegeLogo are stored as given; nothing here checks their form.
     */
    private String privilegeUrl;
    private String privilegeTitle;
    private String privilegeLogo;

    public String getPrivilegeId() {
        return privilegeId;
    }

    public String getPrivilegeLogo() {
        return privilegeLogo;
    }

    public String getPrivilegeName() {
        return privilegeName;
    }

    public String getPrivilegeTitle() {
        return privilegeTitle;
    }

    public String getPrivilegeUrl() {
        return privilegeUrl;
    }

    public void setPrivilegeId(String privilegeId) {
        this.privilegeId = privilegeId;
    }

    public void setPrivilegeLogo(String privilegeLogo) {
        this.privilegeLogo = privilegeLogo;
    }

    public void setPrivilegeName(String privilegeName) {
        this.privilegeName = privilegeName;
    }

    public void setPrivilegeTitle(String privilegeTitle) {
        this.privilegeTitle = privilegeTitle;
    }

    public void setPrivilegeUrl(String privilegeUrl) {
        this.privilegeUrl = privilegeUrl;
    }
}
