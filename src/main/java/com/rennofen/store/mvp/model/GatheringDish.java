/*
 * Represents one selected dish or goods line with its name, unit price and goods identifiers, plus
 * the selected count and total, both kept as strings. Equality is decided by goodsId alone, while
 * the hash is computed from the name and price. Instances compared or hashed therefore need
 * goodsId, dishName and dishPrice all filled in first.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class GatheringDish implements Serializable {

    /**
     * 菜品名
     */
    private String dishName;
    /**
     * 菜品单价
     */
    private double dishPrice;
    /**
     * 商品类别 无码商品还是有码商品
     */
    private String goodsType;
    /**
     * 商品供应商id
     */
    private String goodsId;
    /**
     * 商品码id
     */
    private String goodsCode;
    /**
     * 商品类别id
     */
    private String goodsTypeId;

    /**
     * 选中的数量
     */
    private String selectedNum;
    /**
     * 选中的菜品总价
     */
    private String selectAllMoney;

    /**
     * Returns true for the same instance and false for anything that is not a GatheringDish,
     * including null. Otherwise it compares goodsId with String.equals. This object's goodsId must
     * be set because it is dereferenced; the other object's goodsId may be null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;

        if (!(o instanceof GatheringDish)) return false;

        if (this.goodsId.equals(((GatheringDish) o).goodsId)) return true;
        return false;

    }

    public String getSelectedNum() {
        return selectedNum;
    }

    public void setSelectedNum(String selectedNum) {
        this.selectedNum = selectedNum;
    }

    public String getSelectAllMoney() {
        return selectAllMoney;
    }

    public void setSelectAllMoney(String selectAllMoney) {
        this.selectAllMoney = selectAllMoney;
    }

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public double getDishPrice() {
        return dishPrice;
    }

    public void setDishPrice(double dishPrice) {
        this.dishPrice = dishPrice;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsTypeId() {
        return goodsTypeId;
    }

    public void setGoodsTypeId(String goodsTypeId) {
        this.goodsTypeId = goodsTypeId;
    }

    @Override
    public int hashCode() {
        // Adds the name's hash to the price truncated toward zero by the int cast, so both 12.9
        // and 12.1 contribute 12. dishName must be non-null.
        return this.dishName.hashCode() + (int)this.dishPrice;
    }

    @Override
    public String toString() {
        // Prints the six catalogue fields under the label Dish and leaves out the selected count
        // and total.
        return "Dish{" +
                "dishName='" + dishName + '\'' +
                ", dishPrice=" + dishPrice +
                ", goodsType='" + goodsType + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", goodsCode='" + goodsCode + '\'' +
                ", goodsTypeId='" + goodsTypeId + '\'' +
                '}';
    }
}
