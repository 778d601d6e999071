/*
 * Carries the fields of an order request as public Strings set directly, productAmount and
 * smsAuthCode included; nothing here validates or formats them.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class OrlistatOrdersRequestBody implements Serializable {

    public String storeId;
    public String productId;
    public String provinceId;
    public String cityId;
    public String areaId;
    public String addresseeName;
    public String addresseeMobile;
    public String address;
    public String addressDetails;
    public String smsAuthCode;
    public String buyRemark;
    public String productAmount;
}
