/*
 * Read-only store record: company code, name, start and end times, plus a name and an ID card
 * number, all strings with getters only. The times stay strings, so any date comparison needs
 * parsing first.
 */
package com.rennofen.store.mvp.model;

public class StoreInfoBean {

    private String companyCode;
    private String companyEndTime;
    private String companyName;
    private String companyStartTime;
    private String idCardNumber;
    private String name;

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyEndTime() {
        return companyEndTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyStartTime() {
        return companyStartTime;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getName() {
        return name;
    }
}
