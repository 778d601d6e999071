/*
 * Bundles nine text values about a signed-in account and its store into one Serializable bean,
 * including a token, a mobile number and store identifiers. Every field is a String with a plain
 * getter and setter. Flags such as loginFlag and storeFlag are kept as text and never interpreted
 * here, and any field left unset reads back as null.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class Android2HTML5 implements Serializable {

    /**
     * The field and its accessors use the spelling boosId while the neighbouring field is
     * bossName. Renaming it also changes the public getBoosId and setBoosId methods that any
     * caller depends on.
     */
    private String boosId;
    private String bossName;
    private String lastStore;
    private String loginFlag;
    private String mobile;
    private String storeFlag;
    private String storeId;
    private String storeSn;
    /**
     * Java serialization writes this token out along with the other eight fields.
     */
    private String token;

    public String getBoosId() {
        return boosId;
    }

    public String getBossName() {
        return bossName;
    }

    public String getLastStore() {
        return lastStore;
    }

    public String getLoginFlag() {
        return loginFlag;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStoreFlag() {
        return storeFlag;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreSn() {
        return storeSn;
    }

    public String getToken() {
        return token;
    }

    public void setBoosId(String boosId) {
        this.boosId = boosId;
    }

    public void setBossName(String bossName) {
        this.bossName = bossName;
    }

    public void setLastStore(String lastStore) {
        this.lastStore = lastStore;
    }

    public void setLoginFlag(String loginFlag) {
        this.loginFlag = loginFlag;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setStoreFlag(String storeFlag) {
        this.storeFlag = storeFlag;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreSn(String storeSn) {
        this.storeSn = storeSn;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
