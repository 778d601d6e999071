/*
 * One shipment record as public String fields set directly; state, amount and time are kept as
 * unparsed text.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class OrlistatShipmentRecordBean implements Serializable {

    public String orderState;
    public String productName;
    public String addresseeName;
    public String productAmount;
    public String shipCode;
    public String createTime;
    public String shipmentOrderId;
    public String shipSn;
}
