/*
 * Holds the five text fields sent when a member card is added: card name, term, discount,
 * instructions and owning store id. Unlike AddBoutiqueToCartRequestBody it is not Serializable, so
 * it cannot pass through Java serialization as it stands.
 */
package com.rennofen.store.mvp.model;

/**
 * 功能：添加会员卡时，请求体
 */
public class AddVIPCardRequestBody {

    private String cardTerm;
    private String instructions;
    /**
     * The discount is stored as a String, so its format and range are never checked here.
     */
    private String memberCardDiscount;
    private String memberCardName;
    private String storeId;

    public String getCardTerm() {
        return cardTerm;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getMemberCardDiscount() {
        return memberCardDiscount;
    }

    public String getMemberCardName() {
        return memberCardName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setCardTerm(String cardTerm) {
        this.cardTerm = cardTerm;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void setMemberCardDiscount(String memberCardDiscount) {
        this.memberCardDiscount = memberCardDiscount;
    }

    public void setMemberCardName(String memberCardName) {
        this.memberCardName = memberCardName;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
