/*
 * Holds one shipment record as String fields plus a boolean layout flag, each behind a plain
 * getter and setter with no checks.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

/**
 * 精品发货单记录
 */
public class BoutiqueShipmentRecordBean implements Serializable {

    /**
     * Counts and ids are Strings here, so a caller must parse boutiqueAmount before doing any
     * arithmetic with it.
     */
    private String boutiqueAmount; // 精品数量
    private String boutiqueName; // 精品名称
    /**
     * Kept as unparsed text; this class applies no date format.
     */
    private String createTime; // 订单时间
    /**
     * Free text; no set of allowed values is defined here.
     */
    private String orderState; // 订单状态
    private String productIcon; // 商品图片
    private String shipCode; // 订单编号
    private String shipSn; // 发货单编号
    private String shipmentOrderId; // 订单id
    /**
     * Because the field starts with is, its accessors are isOrlistatOrder() and
     * setOrlistatOrder(), so a tool that derives property names from accessors sees orlistatOrder
     * rather than the field name.
     */
    private boolean isOrlistatOrder; // 控制是物流订单还是订单布局

    public String getBoutiqueAmount() {
        return boutiqueAmount;
    }

    public String getBoutiqueName() {
        return boutiqueName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public String getShipCode() {
        return shipCode;
    }

    public String getShipSn() {
        return shipSn;
    }

    public String getShipmentOrderId() {
        return shipmentOrderId;
    }

    public boolean isOrlistatOrder() {
        return isOrlistatOrder;
    }

    public void setBoutiqueAmount(String boutiqueAmount) {
        this.boutiqueAmount = boutiqueAmount;
    }

    public void setBoutiqueName(String boutiqueName) {
        this.boutiqueName = boutiqueName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setOrlistatOrder(boolean orlistatOrder) {
        isOrlistatOrder = orlistatOrder;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public void setShipCode(String shipCode) {
        this.shipCode = shipCode;
    }

    public void setShipSn(String shipSn) {
        this.shipSn = shipSn;
    }

    public void setShipmentOrderId(String shipmentOrderId) {
        this.shipmentOrderId = shipmentOrderId;
    }
}
