/*
 * Describes one goods entry in which every field is a string except goodsInventory, which is an
 * int. Each field is stored and returned unchanged. toString prints most of the fields but not all
 * of them.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class GoodsBean implements Serializable{

    /**
     * goodsId is a string here and in GoodsInfoModel.ResultBean, so ids can pass between the two
     * without conversion.
     */
    private String goodsId;
    private String goodsCode;
    private String goodsName;
    /**
     * Price is a string here, unlike the double goodsPrice in GoodsInfoModel.ResultBean, so
     * converting between the two needs parsing.
     */
    private String goodsPrice;
    private String goodsImage;
    private String goodsTypeId;
    /**
     * isEnable and isMetering are strings rather than booleans, so comparisons must match their
     * exact text.
     */
    private String isEnable;
    private String isMetering;
    private String meteringCompany;
    private String typeName;
    private String goodsSource;
    private int goodsInventory;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsTypeId() {
        return goodsTypeId;
    }

    public String getIsEnable() {
        return isEnable;
    }

    public String getIsMetering() {
        return isMetering;
    }

    public String getMeteringCompany() {
        return meteringCompany;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getGoodsSource() {
        return goodsSource;
    }

    public void setGoodsSource(String goodsSource) {
        this.goodsSource = goodsSource;
    }

    /**
     * Returns 0 for a bean whose inventory was never set, which looks the same as zero stock.
     */
    public int getGoodsInventory() {
        return goodsInventory;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsTypeId(String goodsTypeId) {
        this.goodsTypeId = goodsTypeId;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    public void setIsMetering(String isMetering) {
        this.isMetering = isMetering;
    }

    public void setMeteringCompany(String meteringCompany) {
        this.meteringCompany = meteringCompany;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setGoodsInventory(int goodsInventory) {
        this.goodsInventory = goodsInventory;
    }

    @Override
    public String toString() {
        // Lists ten fields and leaves out goodsSource and goodsInventory, so two beans that differ
        // only in those fields print the same.
        return "GoodsBean{" +
                "goodsId='" + goodsId + '\'' +
                ", goodsCode='" + goodsCode + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", goodsPrice='" + goodsPrice + '\'' +
                ", goodsImage='" + goodsImage + '\'' +
                ", goodsTypeId='" + goodsTypeId + '\'' +
                ", isEnable='" + isEnable + '\'' +
                ", isMetering='" + isMetering + '\'' +
                ", meteringCompany='" + meteringCompany + '\'' +
                ", typeName='" + typeName + '\'' +
                '}';
    }
}
