/*
 * Describes one pickup order as private String fields with getters and setters. Ids, payment time,
 * state and total amount are all text, so any arithmetic or comparison needs parsing by the
 * caller. toString renders every field on one line, and PickUpOrderInfoModel wraps one instance
 * under orderInfo.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class PickUpGoodsModel implements Serializable{

    private String id;
    private String orderSn;
    private String memberId;
    private String memberName;
    private String memberMobile;
    private String payTime;
    private String boutiqueName;
    /**
     * orderState is a String here, unlike the int state codes in NewTXFlowDetailsModel, so compare
     * it as text, e.g. "1".equals(getOrderState()).
     */
    private String orderState;
    /**
     * totalAmount is text, e.g. "25.00", and is not checked to be numeric.
     */
    private String totalAmount;

    public String getId() {
        return id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberMobile() {
        return memberMobile;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getBoutiqueName() {
        return boutiqueName;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberMobile(String memberMobile) {
        this.memberMobile = memberMobile;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setBoutiqueName(String boutiqueName) {
        this.boutiqueName = boutiqueName;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes. Because string concatenation turns null into the
        // text null, an unset field shows as, e.g., id='null'.
        return "PickUpGoodsModel{" +
                "id='" + id + '\'' +
                ", orderSn='" + orderSn + '\'' +
                ", memberId='" + memberId + '\'' +
                ", memberName='" + memberName + '\'' +
                ", memberMobile='" + memberMobile + '\'' +
                ", payTime='" + payTime + '\'' +
                ", boutiqueName='" + boutiqueName + '\'' +
                ", orderState='" + orderState + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                '}';
    }
}
