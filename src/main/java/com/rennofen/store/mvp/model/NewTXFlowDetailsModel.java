/*
 * Holds one order's details as a nested response: a top-level code and message wrap a DatasBean,
 * which wraps an OrderInfoBean with money amounts, state codes, pickup and refund fields, and a
 * list of GoodsBean line items. The types only store values. Getters and setters copy fields in
 * and out with no checks, so nulls, negatives and empty lists pass through unchanged. All four
 * classes implement Serializable, so an instance can be serialized as a whole only if every nested
 * value, including the goods list implementation, is serializable too.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;
import java.util.List;

public class NewTXFlowDetailsModel implements Serializable {

    /**
     * Status code of the response; the class does not interpret it, and an unset value reads as 0
     * because it is a primitive int.
     */
    private int code;
    /**
     * Payload object; it stays null until setDatas is called, so callers must check it before
     * calling getOrderInfo on it.
     */
    private DatasBean datas;
    /**
     * Message text sent alongside code; null when unset.
     */
    private String msg;

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested class, so it can be created without an outer NewTXFlowDetailsModel instance;
     * its only job is to hold the order record.
     */
    public static class DatasBean implements Serializable {

        private OrderInfoBean orderInfo;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(OrderInfoBean orderInfo) {
            this.orderInfo = orderInfo;
        }

        /**
         * Flat record of a single order. Amounts are doubles and times are kept as strings exactly
         * as supplied, with no parsing or formatting here.
         */
        public static class OrderInfoBean implements Serializable {

            /**
             * No amount is derived from another: actualReceivables, consumptionMoney,
             * discountAmount, totalMoney and transportMoney are each stored as given, so any
             * relation among them must be worked out by the caller.
             */
            private double actualReceivables;
            private double consumptionMoney;
            private String consumptionTime;
            private double discountAmount;
            private String discountRemark;
            /**
             * Kind of discount as a bare int code; this class defines no meanings for its values.
             */
            private int discountType;
            private int id;
            private String orderSn;
            /**
             * orderState, orderType and payFlag are int codes read and written as they are; unset
             * ones read as 0, which a caller cannot tell apart from a real 0.
             */
            private int orderState;
            private int orderType;
            private String outRefundNo;
            private int payFlag;
            private int pickupCode;
            private String pickupTime;
            private String refundCause;
            private String refundTime;
            private int storeId;
            private double totalMoney;
            private double transportMoney;
            /**
             * Line items of the order; null when never set, and getGoods returns the stored list
             * itself, so adding or removing through it changes this order.
             */
            private List<GoodsBean> goods;

            public double getActualReceivables() {
                return actualReceivables;
            }

            public double getConsumptionMoney() {
                return consumptionMoney;
            }

            public String getConsumptionTime() {
                return consumptionTime;
            }

            public double getDiscountAmount() {
                return discountAmount;
            }

            public String getDiscountRemark() {
                return discountRemark;
            }

            public int getDiscountType() {
                return discountType;
            }

            public int getId() {
                return id;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public int getOrderState() {
                return orderState;
            }

            public int getOrderType() {
                return orderType;
            }

            public String getOutRefundNo() {
                return outRefundNo;
            }

            public int getPayFlag() {
                return payFlag;
            }

            public int getPickupCode() {
                return pickupCode;
            }

            public String getPickupTime() {
                return pickupTime;
            }

            public String getRefundCause() {
                return refundCause;
            }

            public String getRefundTime() {
                return refundTime;
            }

            public int getStoreId() {
                return storeId;
            }

            public double getTotalMoney() {
                return totalMoney;
            }

            public double getTransportMoney() {
                return transportMoney;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            /**
             * Setters overwrite the stored value with no validation; a negative or NaN amount is
             * kept as given.
             */
            public void setActualReceivables(double actualReceivables) {
                this.actualReceivables = actualReceivables;
            }

            public void setConsumptionMoney(double consumptionMoney) {
                this.consumptionMoney = consumptionMoney;
            }

            public void setConsumptionTime(String consumptionTime) {
                this.consumptionTime = consumptionTime;
            }

            public void setDiscountAmount(double discountAmount) {
                this.discountAmount = discountAmount;
            }

            public void setDiscountRemark(String discountRemark) {
                this.discountRemark = discountRemark;
            }

            public void setDiscountType(int discountType) {
                this.discountType = discountType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public void setOrderState(int orderState) {
                this.orderState = orderState;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public void setOutRefundNo(String outRefundNo) {
                this.outRefundNo = outRefundNo;
            }

            public void setPayFlag(int payFlag) {
                this.payFlag = payFlag;
            }

            public void setPickupCode(int pickupCode) {
                this.pickupCode = pickupCode;
            }

            public void setPickupTime(String pickupTime) {
                this.pickupTime = pickupTime;
            }

            public void setRefundCause(String refundCause) {
                this.refundCause = refundCause;
            }

            public void setRefundTime(String refundTime) {
                this.refundTime = refundTime;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public void setTotalMoney(double totalMoney) {
                this.totalMoney = totalMoney;
            }

            public void setTransportMoney(double transportMoney) {
                this.transportMoney = transportMoney;
            }

            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }

            /**
             * One entry of the goods list. The unit prices and goodsAmount are stored separately
             * and no line total is computed here, so a caller must multiply them itself, e.g.
             * goodsAmount 3 times discountUnitPrice 2.5 gives 7.5.
             */
            public static class GoodsBean implements Serializable {

                private double discountUnitPrice;
                private int goodsAmount;
                private int goodsId;
                private String goodsName;
                private int goodsSource;
                private int id;
                /**
                 * isFreebie is an int flag, not a boolean; the class places no limit on its
                 * values.
                 */
                private int isFreebie;
                /**
                 * Order id as an int; nothing here checks that it matches the id of the enclosing
                 * OrderInfoBean.
                 */
                private int orderId;
                /**
                 * Kept beside discountUnitPrice with no check on how the two prices relate to each
                 * other.
                 */
                private double originalUnitPrice;

                public double getDiscountUnitPrice() {
                    return discountUnitPrice;
                }

                public int getGoodsAmount() {
                    return goodsAmount;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public int getGoodsSource() {
                    return goodsSource;
                }

                public int getId() {
                    return id;
                }

                public int getIsFreebie() {
                    return isFreebie;
                }

                public int getOrderId() {
                    return orderId;
                }

                public double getOriginalUnitPrice() {
                    return originalUnitPrice;
                }

                public void setDiscountUnitPrice(double discountUnitPrice) {
                    this.discountUnitPrice = discountUnitPrice;
                }

                public void setGoodsAmount(int goodsAmount) {
                    this.goodsAmount = goodsAmount;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public void setGoodsSource(int goodsSource) {
                    this.goodsSource = goodsSource;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIsFreebie(int isFreebie) {
                    this.isFreebie = isFreebie;
                }

                public void setOrderId(int orderId) {
                    this.orderId = orderId;
                }

                public void setOriginalUnitPrice(double originalUnitPrice) {
                    this.originalUnitPrice = originalUnitPrice;
                }
            }
        }
    }
}
