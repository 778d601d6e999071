/*
 * Describes one menu item: price, goods identifiers, stock and sales counts, and selection totals.
 * Its identity is defined by goodsId alone. equals and hashCode both look only at goodsId, so
 * HashSet, HashMap or ArrayList.contains treat two dishes with the same goodsId as one, even if
 * their names or prices differ. The six-argument constructor fills only the basic fields and
 * leaves the rest at 0 or null.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

/**
 * 一份dish就是一个dish的信息.
 */
public class Dish implements Serializable{

    private String dishName;//菜名
    private double dishPrice;//价格
    private String goodsType;//商品类型
    private String goodsId;//商品id
    private String goodsCode;//商品编号
    private String goodsTypeId;//菜单类型id
    private String goodsImage;//图片路径
    private int storeSalesVolume;//销售量
    private int goodsInventory;//是否有库存  0有  1无
    private int storeSumQty;//库存
    private int inventoryQty;
    private String type ;//套餐里面使用
    private String goodsSource;//共享菜单使用


    private String  typeId;
    private String  typeName;
    /**
     * selectedNum and selectAllMoney are stored as Strings, so any quantity or total arithmetic
     * needs parsing by the caller. Nothing here keeps them in step with dishPrice.
     */
    private String selectedNum;
    private String selectAllMoney;

    public Dish() {
    }

    /**
     * Leaves storeSalesVolume, goodsInventory, storeSumQty and inventoryQty at 0, and the
     * remaining String fields null, until their setters run.
     */
    public Dish(String dishName, double dishPrice, String goodsType, String goodsId, String goodsCode, String goodsTypeId) {
        this.dishName = dishName;
        this.dishPrice = dishPrice;
        this.goodsType = goodsType;
        this.goodsId = goodsId;
        this.goodsCode = goodsCode;
        this.goodsTypeId = goodsTypeId;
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

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsTypeId() {
        return goodsTypeId;
    }

    public void setGoodsTypeId(String goodsTypeId) {
        this.goodsTypeId = goodsTypeId;
    }


    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setSelectedNum(String selectedNum) {
        this.selectedNum = selectedNum;
    }

    public String getSelectedNum() {
        return selectedNum;
    }

    public void setSelectAllMoney(String selectAllMoney) {
        this.selectAllMoney = selectAllMoney;
    }

    public String getSelectAllMoney() {
        return selectAllMoney;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getStoreSalesVolume() {
        return storeSalesVolume;
    }

    public void setStoreSalesVolume(int storeSalesVolume) {
        this.storeSalesVolume = storeSalesVolume;
    }

    public int getGoodsInventory() {
        return goodsInventory;
    }

    public void setGoodsInventory(int goodsInventory) {
        this.goodsInventory = goodsInventory;
    }

    public int getInventoryQty() {
        return inventoryQty;
    }

    public void setInventoryQty(int inventoryQty) {
        this.inventoryQty = inventoryQty;
    }

    public int getStoreSumQty() {
        return storeSumQty;
    }

    public void setStoreSumQty(int storeSumQty) {
        this.storeSumQty = storeSumQty;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGoodsSource() {
        return goodsSource;
    }

    public void setGoodsSource(String goodsSource) {
        this.goodsSource = goodsSource;
    }

    /**
     * Requires a non-null goodsId on this object whenever obj is a different Dish, because
     * goodsId.equals is called directly. The same instance always matches first through the
     * identity check. Example: a dish with goodsId "7" named A at 10.0 and one with goodsId "7"
     * named B at 12.0 are equal.
     */
    @Override
    public boolean equals(Object obj) {
        return (obj == this) || (obj instanceof Dish && goodsId.equals(((Dish) obj).goodsId));
    }

    /**
     * Changing goodsId while a Dish is in a hash-based set or map changes its hash, and lookups
     * there can no longer find it.
     */
    @Override
    public int hashCode() {
        // Based on goodsId alone, matching equals. A null goodsId hashes to 0.
        return goodsId == null ? 0 : goodsId.hashCode();
    }

    @Override
    public String toString() {
        // Prints only ten fields. goodsImage, storeSalesVolume, goodsInventory, storeSumQty,
        // inventoryQty, type and goodsSource are left out.
        return "Dish{" +
                "dishName='" + dishName + '\'' +
                ", dishPrice=" + dishPrice +
                ", goodsType='" + goodsType + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", goodsCode='" + goodsCode + '\'' +
                ", goodsTypeId='" + goodsTypeId + '\'' +
                ", typeId='" + typeId + '\'' +
                ", typeName='" + typeName + '\'' +
                ", selectedNum='" + selectedNum + '\'' +
                ", selectAllMoney='" + selectAllMoney + '\'' +
                '}';
    }
}
