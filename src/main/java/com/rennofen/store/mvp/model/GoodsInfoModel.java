/*
 * Holds one page of a paged goods query: page counters and flags at the top level, and a result
 * list of ResultBean entries, each a wide record of goods and boutique fields. Every field is a
 * stored value with a plain getter and setter. Nothing recomputes totalPage, next or currentResult
 * from the others, so they can disagree if set inconsistently. Numeric fields use int and double
 * primitives, so a missing value reads as 0 or false instead of null.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;
import java.util.List;

public class GoodsInfoModel implements Serializable{

    /**
     * currentPage, currentResult, showCount, totalPage and totalResult are independent ints, and
     * none is derived from another here. For 45 results shown 20 at a time, totalPage stays
     * whatever was set rather than becoming 3.
     */
    private int currentPage;
    private int currentResult;
    /**
     * entityOrField is a plain flag read through isEntityOrField; nothing in this class reads it.
     */
    private boolean entityOrField;
    /**
     * next is stored as given and read through isNext; it is not checked against currentPage and
     * totalPage.
     */
    private boolean next;
    private int showCount;
    private int totalPage;
    private int totalResult;
    /**
     * The result list is stored and returned by reference, and it is null until setResult is
     * called.
     */
    private List<ResultBean> result;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getCurrentResult() {
        return currentResult;
    }

    public boolean isEntityOrField() {
        return entityOrField;
    }

    public boolean isNext() {
        return next;
    }

    public int getShowCount() {
        return showCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalResult() {
        return totalResult;
    }

    /**
     * Returns null rather than an empty list when no result list was set, so callers that iterate
     * it need a null check.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setCurrentResult(int currentResult) {
        this.currentResult = currentResult;
    }

    public void setEntityOrField(boolean entityOrField) {
        this.entityOrField = entityOrField;
    }

    public void setNext(boolean next) {
        this.next = next;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setTotalResult(int totalResult) {
        this.totalResult = totalResult;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One goods row of the page, mixing goods fields such as goodsId, goodsName, goodsPrice and
     * goodsInventory with boutique fields such as boutiqueId, boutiqueName and boutiquePrice.
     * Price-like fields are doubles and counts and most ids are ints. goodsId, goodsSource and the
     * text and image fields are strings.
     */
    public static class ResultBean implements Serializable{

        /**
         * amezSkuId and amezSpuId are ints, so an absent value reads as 0.
         */
        private int amezSkuId;
        private int amezSpuId;
        private int boutiqueFlag;
        /**
         * boutiqueId is an int here, whereas GiftBoxModel.BoxBean and GiftBoxRecordModel keep
         * boutiqueId as a string, so matching them needs conversion.
         */
        private int boutiqueId;
        private int boutiqueMoq;
        private String boutiqueName;
        /**
         * Prices are doubles, so sums of them carry binary rounding; for example, 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double boutiquePrice;
        private int boutiqueState;
        private String brand;
        private int classifyId;
        /**
         * commission, productDiscount and settlementPrice are further doubles stored as given, and
         * none of them is applied to any price here.
         */
        private double commission;
        /**
         * coverImages, highlightsImages and manyImages are single strings, so any splitting into
         * several images is left to callers.
         */
        private String coverImages;
        /**
         * goodsId is a string, while storeId, supplierId and classifyId are ints.
         */
        private String goodsId;
        private String goodsImage;
        /**
         * goodsInventory, inventoryQty and storeSumQty are three separate stock counts, and no
         * link between them is enforced.
         */
        private int goodsInventory;
        private String goodsName;
        private double goodsPrice;
        private String goodsSource;
        /**
         * goodsType is an int here but a string in GatheringDish, so the two need conversion.
         */
        private int goodsType;
        private String highlightsBriefly;
        private String highlightsDetail;
        private String highlightsImages;
        private int inventoryQty;
        /**
         * isSpecial is an int flag rather than a boolean, so callers compare it against specific
         * numbers.
         */
        private int isSpecial;
        private String manyImages;
        /**
         * number is stored as given, and nothing here ties it to goodsPrice to form a total.
         */
        private int number;
        private String packing;
        private String productContent;
        private double productDiscount;
        private String productIcon;
        /**
         * remak is kept as named, matching the remak field of GiftBoxModel.BoxBean.
         */
        private String remak;
        /**
         * salesVolume and storeSalesVolume are separate ints, each set independently.
         */
        private int salesVolume;
        private double settlementPrice;
        private String shelfLife;
        private String storageExplain;
        /**
         * storeId is an int here, while GatheringRequestBody and GiftBoxRecordModel hold storeId
         * as a string.
         */
        private int storeId;
        private int storeSalesVolume;
        private int storeSumQty;
        private int supplierId;

        public int getAmezSkuId() {
            return amezSkuId;
        }

        public int getAmezSpuId() {
            return amezSpuId;
        }

        public int getBoutiqueFlag() {
            return boutiqueFlag;
        }

        public int getBoutiqueId() {
            return boutiqueId;
        }

        public int getBoutiqueMoq() {
            return boutiqueMoq;
        }

        public String getBoutiqueName() {
            return boutiqueName;
        }

        public double getBoutiquePrice() {
            return boutiquePrice;
        }

        public int getBoutiqueState() {
            return boutiqueState;
        }

        public String getBrand() {
            return brand;
        }

        public int getClassifyId() {
            return classifyId;
        }

        public double getCommission() {
            return commission;
        }

        public String getCoverImages() {
            return coverImages;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public int getGoodsInventory() {
            return goodsInventory;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public String getGoodsSource() {
            return goodsSource;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public String getHighlightsBriefly() {
            return highlightsBriefly;
        }

        public String getHighlightsDetail() {
            return highlightsDetail;
        }

        public String getHighlightsImages() {
            return highlightsImages;
        }

        public int getInventoryQty() {
            return inventoryQty;
        }

        public int getIsSpecial() {
            return isSpecial;
        }

        public String getManyImages() {
            return manyImages;
        }

        public int getNumber() {
            return number;
        }

        public String getPacking() {
            return packing;
        }

        public String getProductContent() {
            return productContent;
        }

        public double getProductDiscount() {
            return productDiscount;
        }

        public String getProductIcon() {
            return productIcon;
        }

        public String getRemak() {
            return remak;
        }

        public int getSalesVolume() {
            return salesVolume;
        }

        public double getSettlementPrice() {
            return settlementPrice;
        }

        public String getShelfLife() {
            return shelfLife;
        }

        public String getStorageExplain() {
            return storageExplain;
        }

        public int getStoreId() {
            return storeId;
        }

        public int getStoreSalesVolume() {
            return storeSalesVolume;
        }

        public int getStoreSumQty() {
            return storeSumQty;
        }

        public int getSupplierId() {
            return supplierId;
        }

        public void setAmezSkuId(int amezSkuId) {
            this.amezSkuId = amezSkuId;
        }

        public void setAmezSpuId(int amezSpuId) {
            this.amezSpuId = amezSpuId;
        }

        public void setBoutiqueFlag(int boutiqueFlag) {
            this.boutiqueFlag = boutiqueFlag;
        }

        public void setBoutiqueId(int boutiqueId) {
            this.boutiqueId = boutiqueId;
        }

        public void setBoutiqueMoq(int boutiqueMoq) {
            this.boutiqueMoq = boutiqueMoq;
        }

        public void setBoutiqueName(String boutiqueName) {
            this.boutiqueName = boutiqueName;
        }

        public void setBoutiquePrice(double boutiquePrice) {
            this.boutiquePrice = boutiquePrice;
        }

        public void setBoutiqueState(int boutiqueState) {
            this.boutiqueState = boutiqueState;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setClassifyId(int classifyId) {
            this.classifyId = classifyId;
        }

        public void setCommission(double commission) {
            this.commission = commission;
        }

        public void setCoverImages(String coverImages) {
            this.coverImages = coverImages;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public void setGoodsInventory(int goodsInventory) {
            this.goodsInventory = goodsInventory;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        /**
         * Replaces the price as given, so negative or NaN values are stored without checks.
         */
        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setGoodsSource(String goodsSource) {
            this.goodsSource = goodsSource;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public void setHighlightsBriefly(String highlightsBriefly) {
            this.highlightsBriefly = highlightsBriefly;
        }

        public void setHighlightsDetail(String highlightsDetail) {
            this.highlightsDetail = highlightsDetail;
        }

        public void setHighlightsImages(String highlightsImages) {
            this.highlightsImages = highlightsImages;
        }

        public void setInventoryQty(int inventoryQty) {
            this.inventoryQty = inventoryQty;
        }

        public void setIsSpecial(int isSpecial) {
            this.isSpecial = isSpecial;
        }

        public void setManyImages(String manyImages) {
            this.manyImages = manyImages;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setPacking(String packing) {
            this.packing = packing;
        }

        public void setProductContent(String productContent) {
            this.productContent = productContent;
        }

        public void setProductDiscount(double productDiscount) {
            this.productDiscount = productDiscount;
        }

        public void setProductIcon(String productIcon) {
            this.productIcon = productIcon;
        }

        public void setRemak(String remak) {
            this.remak = remak;
        }

        public void setSalesVolume(int salesVolume) {
            this.salesVolume = salesVolume;
        }

        public void setSettlementPrice(double settlementPrice) {
            this.settlementPrice = settlementPrice;
        }

        public void setShelfLife(String shelfLife) {
            this.shelfLife = shelfLife;
        }

        public void setStorageExplain(String storageExplain) {
            this.storageExplain = storageExplain;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setStoreSalesVolume(int storeSalesVolume) {
            this.storeSalesVolume = storeSalesVolume;
        }

        public void setStoreSumQty(int storeSumQty) {
            this.storeSumQty = storeSumQty;
        }

        public void setSupplierId(int supplierId) {
            this.supplierId = supplierId;
        }
    }
}
