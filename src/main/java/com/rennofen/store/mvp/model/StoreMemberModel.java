/*
 * One member's record: address ids as ints, contact, address and birthday text, and a coupon and
 * VIP card chosen for the member. Most fields are read-only. Setters exist only for gender, id,
 * mobile, name and the two selections, so a caller can build a minimal member or attach the coupon
 * and card picked for it. The class is Serializable, so at serialization time the selected
 * StoreCouponModel and VIPCardModel objects must be serializable too, or writing the member fails.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class StoreMemberModel implements Serializable {

    private int areaId;
    private int cityId;
    private String memberAddress;
    private String memberBirthday;
    /**
     * Gender is an int code; being a primitive it reads 0 when never set, not null.
     */
    private int memberGender;
    private int memberId;
    private String memberImage;
    private String memberMobile;
    private String memberName;
    private int provinceId;
    private String remak;
    /**
     * Null until setSelectedStoreCouponModel stores a coupon; that setter, like
     * setSelectedVIPCardModel, also accepts null to clear the choice.
     */
    private StoreCouponModel selectedStoreCouponModel;
    private VIPCardModel selectedVIPCardModel;

    public int getAreaId() {
        return areaId;
    }

    public int getCityId() {
        return cityId;
    }

    public String getMemberAddress() {
        return memberAddress;
    }

    public String getMemberBirthday() {
        return memberBirthday;
    }

    public int getMemberGender() {
        return memberGender;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getMemberImage() {
        return memberImage;
    }

    public String getMemberMobile() {
        return memberMobile;
    }

    public String getMemberName() {
        return memberName;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getRemak() {
        return remak;
    }

    public StoreCouponModel getSelectedStoreCouponModel() {
        return selectedStoreCouponModel;
    }

    public VIPCardModel getSelectedVIPCardModel() {
        return selectedVIPCardModel;
    }

    /**
     * The setters overwrite without checks, so a zero id or a null name is stored as given.
     */
    public void setMemberGender(int memberGender) {
        this.memberGender = memberGender;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberMobile(String memberMobile) {
        this.memberMobile = memberMobile;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setSelectedStoreCouponModel(StoreCouponModel selectedStoreCouponModel) {
        this.selectedStoreCouponModel = selectedStoreCouponModel;
    }

    public void setSelectedVIPCardModel(VIPCardModel selectedVIPCardModel) {
        this.selectedVIPCardModel = selectedVIPCardModel;
    }
}
