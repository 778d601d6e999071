/*
 * Read-only view of one member's detail: spending figures, points, gender, contact fields, and the
 * member's cards and coupons. There are no setters, so nothing in this class changes a value once
 * it is filled. Amounts and counts are kept as strings and are not parsed here.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;
import java.util.List;

public class StoreMemberDetailModel implements Serializable {

    private String amount;
    private String averageAmount;
    private String cumulativeAmount;
    private String integral;
    /**
     * Both list getters return the stored list itself, which is null when no list was filled; a
     * change made by a caller shows in this object.
     */
    private List<VIPCardModel> memberCards;
    private List<StoreCouponModel> memberCoupons;
    private String memberGender;
    private String memberMobile;
    private String memberName;
    private String payNum;

    public String getAmount() {
        return amount;
    }

    public String getAverageAmount() {
        return averageAmount;
    }

    public String getCumulativeAmount() {
        return cumulativeAmount;
    }

    public String getIntegral() {
        return integral;
    }

    public List<VIPCardModel> getMemberCards() {
        return memberCards;
    }

    public List<StoreCouponModel> getMemberCoupons() {
        return memberCoupons;
    }

    public String getMemberGender() {
        return memberGender;
    }

    public String getMemberMobile() {
        return memberMobile;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getPayNum() {
        return payNum;
    }
}
