/*
 * Describes one member card with eleven String fields plus a boolean selection flag, and
 * implements Serializable so a whole card can be passed as one object. Every value, including the
 * discount, term, grade and enable marker, stays a String as set, so any numeric or yes/no meaning
 * is left to the caller. The isSelected flag is held apart from the card fields and changes only
 * through setSelected. toString prints all twelve fields.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class VIPCardModel implements Serializable{

    private String memberCardId;
    private String memberCardName;
    private String cardTerm;
    /**
     * Kept as a String and never parsed here, so its scale and its relation to discountType are
     * decided by whoever reads it.
     */
    private String memberCardDiscount;
    /**
     * A String, not a boolean, so comparing it needs equals on the exact text, since == on Strings
     * compares references.
     */
    private String isEnable;
    private String memberCardType;
    private String cardGrade;
    private String memberCardCodeUrl;
    private String instructions;
    private String memberCardCode;
    private String discountType;

    public String getCardGrade() {
        return cardGrade;
    }

    public String getCardTerm() {
        return cardTerm;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getIsEnable() {
        return isEnable;
    }

    public String getMemberCardCode() {
        return memberCardCode;
    }

    public String getMemberCardCodeUrl() {
        return memberCardCodeUrl;
    }

    public String getMemberCardDiscount() {
        return memberCardDiscount;
    }

    public String getMemberCardId() {
        return memberCardId;
    }

    public String getMemberCardName() {
        return memberCardName;
    }

    public String getMemberCardType() {
        return memberCardType;
    }

    public void setCardGrade(String cardGrade) {
        this.cardGrade = cardGrade;
    }

    public void setCardTerm(String cardTerm) {
        this.cardTerm = cardTerm;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    public void setMemberCardCode(String memberCardCode) {
        this.memberCardCode = memberCardCode;
    }

    public void setMemberCardCodeUrl(String memberCardCodeUrl) {
        this.memberCardCodeUrl = memberCardCodeUrl;
    }

    public void setMemberCardDiscount(String memberCardDiscount) {
        this.memberCardDiscount = memberCardDiscount;
    }

    public void setMemberCardId(String memberCardId) {
        this.memberCardId = memberCardId;
    }

    public void setMemberCardName(String memberCardName) {
        this.memberCardName = memberCardName;
    }

    public void setMemberCardType(String memberCardType) {
        this.memberCardType = memberCardType;
    }

    /**
     * Defaults to false. Because it is not marked transient, it is serialized along with the card
     * data.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        // Built by string concatenation in a fixed order, with isSelected printed without quotes
        // and placed before discountType. A null field prints as the text null inside the quotes,
        // for example memberCardName='null'.
        return "VIPCardModel{" +
                "memberCardId='" + memberCardId + '\'' +
                ", memberCardName='" + memberCardName + '\'' +
                ", cardTerm='" + cardTerm + '\'' +
                ", memberCardDiscount='" + memberCardDiscount + '\'' +
                ", isEnable='" + isEnable + '\'' +
                ", memberCardType='" + memberCardType + '\'' +
                ", cardGrade='" + cardGrade + '\'' +
                ", memberCardCodeUrl='" + memberCardCodeUrl + '\'' +
                ", instructions='" + instructions + '\'' +
                ", memberCardCode='" + memberCardCode + '\'' +
                ", isSelected=" + isSelected +
                ", discountType='" + discountType + '\'' +
                '}';
    }
}
