/*
 * Maps one order's detail response: an envelope of code, message and payload, where the payload
 * holds a single order record that in turn carries three lists of line items. Data is read
 * downward through getters, getDatas() then getOrderInfo() then getGoods(), getOrderdetails() or
 * getNoCodeGoods(), and any level may be null if never set. Every class only holds values and
 * computes nothing, so totals, discounts and change are kept exactly as supplied and are never
 * checked against each other. The nested classes are static, so each can be built on its own.
 */
package com.rennofen.store.mvp.model;

import java.util.List;

public class TXFlowDetailsModel {

    /**
     * code reads 0 when unset; nothing in this class decides which value means success.
     */
    private int code;
    private DatasBean datas;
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
     * The payload holds one order record, not a list; getOrderInfo returns null until setOrderInfo
     * is called.
     */
    public static class DatasBean {

        private OrderInfoBean orderInfo;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(OrderInfoBean orderInfo) {
            this.orderInfo = orderInfo;
        }

        /**
         * Money fields are double, while ids, counts and flags are int, and all of them start at
         * 0, so an amount that was never set reads 0.0 rather than showing as absent.
         */
        public static class OrderInfoBean {
            /**
             * actualReceivables, consumptionMoney, discountAmount, giveChange, totalAmount,
             * receivable, transportMoney and totalMoney are independent; no method derives one
             * from another, so e.g. totalAmount 10.0 minus discountAmount 2.0 need not match
             * receivable.
             */
            private double actualReceivables;
            private double consumptionMoney;
            /**
             * consumptionTime, tradingDate and tradingTime are strings with no parsing, so their
             * format is whatever was supplied.
             */
            private String consumptionTime;
            /**
             * couponId, discountId, memberId, memberCardId, paymentId, staffId and storeId are
             * ints that read 0 when unset, so 0 can't be told apart from a missing id.
             */
            private int couponId;
            private String defaultProduct;
            private double discountAmount;
            private int discountId;
            private String discountRemark;
            /**
             * discountType is a String and discountId an int, and the class keeps them unrelated.
             */
            private String discountType;
            private double giveChange;
            private int memberCardId;
            private int memberId;
            /**
             * onSmall, refundState, withdrawals and payFlag accept any int and read 0 when unset;
             * no value is checked here.
             */
            private int onSmall;
            private int paymentId;
            /**
             * paymentMethod is text and paymentId a separate int; setting one leaves the other
             * unchanged.
             */
            private String paymentMethod;
            private int refundState;
            private int staffId;
            /**
             * staffName is stored beside staffId with no lookup between the two.
             */
            private String staffName;
            private int storeId;
            private double totalAmount;
            private double receivable;
            private String tradingDate;
            private String tradingTime;
            private double transportMoney;
            private int withdrawals;
            private int payFlag;
            /**
             * orderSn is a String kept apart from the int orderId; neither is derived from the
             * other.
             */
            private String orderSn;
            /**
             * The three item lists are independent, so a caller that wants every line of the order
             * must read each one and treat null as empty.
             */
            private List<goodsBean> goods;
            private List<OrderdetailsBean> orderdetails;
            private List<NoCodeGoodsBean> noCodeGoods;
            private int orderId;
            private double totalMoney;

            public double getActualReceivables() {
                return actualReceivables;
            }

            public double getConsumptionMoney() {
                return consumptionMoney;
            }

            public String getConsumptionTime() {
                return consumptionTime;
            }

            public int getCouponId() {
                return couponId;
            }

            public String getDefaultProduct() {
                return defaultProduct;
            }

            public double getDiscountAmount() {
                return discountAmount;
            }

            public int getDiscountId() {
                return discountId;
            }

            public String getDiscountRemark() {
                return discountRemark;
            }

            public String getDiscountType() {
                return discountType;
            }

            public double getGiveChange() {
                return giveChange;
            }

            public int getMemberCardId() {
                return memberCardId;
            }

            public int getMemberId() {
                return memberId;
            }

            public int getOnSmall() {
                return onSmall;
            }

            public int getOrderId() {
                return orderId;
            }

            public int getPaymentId() {
                return paymentId;
            }

            public String getPaymentMethod() {
                return paymentMethod;
            }

            public int getRefundState() {
                return refundState;
            }

            public int getStaffId() {
                return staffId;
            }

            public String getStaffName() {
                return staffName;
            }

            public int getStoreId() {
                return storeId;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public double getTotalMoney() {
                return totalMoney;
            }

            public double getReceivable() {
                return receivable;
            }

            public String getTradingDate() {
                return tradingDate;
            }

            public String getTradingTime() {
                return tradingTime;
            }

            public double getTransportMoney() {
                return transportMoney;
            }

            public int getWithdrawals() {
                return withdrawals;
            }

            public int getPayFlag() {
                return payFlag;
            }

            public String getOrderSn() {
                return orderSn;
            }

            /**
             * Returns the stored list object itself, so changes made through it show up in this
             * order record; the other list getters behave the same way.
             */
            public List<goodsBean> getGoods() {
                return goods;
            }

            public List<OrderdetailsBean> getOrderdetails() {
                return orderdetails;
            }

            public List<NoCodeGoodsBean> getNoCodeGoods() {
                return noCodeGoods;
            }

            public void setActualReceivables(double actualReceivables) {
                this.actualReceivables = actualReceivables;
            }

            public void setConsumptionMoney(double consumptionMoney) {
                this.consumptionMoney = consumptionMoney;
            }

            public void setConsumptionTime(String consumptionTime) {
                this.consumptionTime = consumptionTime;
            }

            public void setCouponId(int couponId) {
                this.couponId = couponId;
            }

            public void setDefaultProduct(String defaultProduct) {
                this.defaultProduct = defaultProduct;
            }

            public void setDiscountAmount(double discountAmount) {
                this.discountAmount = discountAmount;
            }

            public void setDiscountId(int discountId) {
                this.discountId = discountId;
            }

            public void setDiscountRemark(String discountRemark) {
                this.discountRemark = discountRemark;
            }

            public void setDiscountType(String discountType) {
                this.discountType = discountType;
            }

            public void setGiveChange(double giveChange) {
                this.giveChange = giveChange;
            }

            public void setMemberCardId(int memberCardId) {
                this.memberCardId = memberCardId;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public void setOnSmall(int onSmall) {
                this.onSmall = onSmall;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public void setPaymentId(int paymentId) {
                this.paymentId = paymentId;
            }

            public void setPaymentMethod(String paymentMethod) {
                this.paymentMethod = paymentMethod;
            }

            public void setRefundState(int refundState) {
                this.refundState = refundState;
            }

            public void setStaffId(int staffId) {
                this.staffId = staffId;
            }

            public void setStaffName(String staffName) {
                this.staffName = staffName;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public void setTotalMoney(double totalMoney) {
                this.totalMoney = totalMoney;
            }

            public void setReceivable(double receivable) {
                this.receivable = receivable;
            }

            public void setTradingDate(String tradingDate) {
                this.tradingDate = tradingDate;
            }

            public void setTradingTime(String tradingTime) {
                this.tradingTime = tradingTime;
            }

            public void setTransportMoney(double transportMoney) {
                this.transportMoney = transportMoney;
            }

            public void setWithdrawals(int withdrawals) {
                this.withdrawals = withdrawals;
            }

            public void setPayFlag(int payFlag) {
                this.payFlag = payFlag;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            /**
             * Stores the given list reference without copying, so later edits to the caller's list
             * are visible here.
             */
            public void setGoods(List<goodsBean> goods) {
                this.goods = goods;
            }

            public void setOrderdetails(List<OrderdetailsBean> orderdetails) {
                this.orderdetails = orderdetails;
            }

            public void setNoCodeGoods(List<NoCodeGoodsBean> noCodeGoods) {
                this.noCodeGoods = noCodeGoods;
            }

            /**
             * Each goods entry carries both an original and a discounted unit price along with
             * goodsAmount, but no method multiplies them, so a line total such as 3 × 2.5 = 7.5 is
             * left for the caller to compute.
             */
            public static class goodsBean {

                private int activitiesId;
                private double discountUnitPrice;
                private int goodsAmount;
                private int goodsId;
                private String goodsImage;
                private String goodsName;
                private int goodsSource;
                /**
                 * id is kept separate from goodsId; the class does not link them.
                 */
                private int id;
                /**
                 * isActivityGoods and isFreebie are int flags that read 0 when absent;
                 * activitiesId is stored independently of them.
                 */
                private int isActivityGoods;
                private int isFreebie;
                /**
                 * No code here ties this orderId to OrderInfoBean.orderId; whether they match
                 * depends only on the supplied data.
                 */
                private int orderId;
                private double originalUnitPrice;

                public int getActivitiesId() {
                    return activitiesId;
                }

                public double getDiscountUnitPrice() {
                    return discountUnitPrice;
                }

                public int getGoodsAmount() {
                    return goodsAmount;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public String getGoodsImage() {
                    return goodsImage;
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

                public int getIsActivityGoods() {
                    return isActivityGoods;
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

                public void setActivitiesId(int activitiesId) {
                    this.activitiesId = activitiesId;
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

                public void setGoodsImage(String goodsImage) {
                    this.goodsImage = goodsImage;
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

                public void setIsActivityGoods(int isActivityGoods) {
                    this.isActivityGoods = isActivityGoods;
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

            /**
             * One detail line with an amount, a count and tolamount, plus a single nested goods
             * record rather than a list.
             */
            public static class OrderdetailsBean {

                /**
                 * amount and tolamount are both stored as given; nothing checks that tolamount
                 * equals amount times goodsNum, e.g. 4.0 × 3 = 12.0.
                 */
                private double amount;
                private int goodsId;
                private int goodsNum;
                private int orderDetailsId;
                private int orderId;
                /**
                 * Holds at most one StoreGoodsVosBean, which is null until setStoreGoodsVos is
                 * called.
                 */
                private StoreGoodsVosBean storeGoodsVos;
                private double tolamount;

                public double getAmount() {
                    return amount;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public int getGoodsNum() {
                    return goodsNum;
                }

                public int getOrderDetailsId() {
                    return orderDetailsId;
                }

                public int getOrderId() {
                    return orderId;
                }

                public StoreGoodsVosBean getStoreGoodsVos() {
                    return storeGoodsVos;
                }

                public double getTolamount() {
                    return tolamount;
                }

                public void setAmount(double amount) {
                    this.amount = amount;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public void setGoodsNum(int goodsNum) {
                    this.goodsNum = goodsNum;
                }

                public void setOrderDetailsId(int orderDetailsId) {
                    this.orderDetailsId = orderDetailsId;
                }

                public void setOrderId(int orderId) {
                    this.orderId = orderId;
                }

                public void setStoreGoodsVos(StoreGoodsVosBean storeGoodsVos) {
                    this.storeGoodsVos = storeGoodsVos;
                }

                public void setTolamount(double tolamount) {
                    this.tolamount = tolamount;
                }

                /**
                 * A goods record nested in a detail line, with a string goodsCode, a double price,
                 * and int flags isEnable and isMetering that read 0 when unset.
                 */
                public static class StoreGoodsVosBean {

                    private String goodsCode;
                    /**
                     * This goodsId is independent of the enclosing OrderdetailsBean.goodsId;
                     * nothing copies one into the other.
                     */
                    private int goodsId;
                    private String goodsImage;
                    private String goodsName;
                    private double goodsPrice;
                    private int goodsTypeId;
                    private int isEnable;
                    private int isMetering;

                    public String getGoodsCode() {
                        return goodsCode;
                    }

                    public int getGoodsId() {
                        return goodsId;
                    }

                    public String getGoodsImage() {
                        return goodsImage;
                    }

                    public String getGoodsName() {
                        return goodsName;
                    }

                    /**
                     * goodsPrice is kept apart from the detail line's amount, so changing one does
                     * not change the other.
                     */
                    public double getGoodsPrice() {
                        return goodsPrice;
                    }

                    public int getGoodsTypeId() {
                        return goodsTypeId;
                    }

                    public int getIsEnable() {
                        return isEnable;
                    }

                    public int getIsMetering() {
                        return isMetering;
                    }

                    public void setGoodsCode(String goodsCode) {
                        this.goodsCode = goodsCode;
                    }

                    public void setGoodsId(int goodsId) {
                        this.goodsId = goodsId;
                    }

                    public void setGoodsImage(String goodsImage) {
                        this.goodsImage = goodsImage;
                    }

                    public void setGoodsName(String goodsName) {
                        this.goodsName = goodsName;
                    }

                    public void setGoodsPrice(double goodsPrice) {
                        this.goodsPrice = goodsPrice;
                    }

                    public void setGoodsTypeId(int goodsTypeId) {
                        this.goodsTypeId = goodsTypeId;
                    }

                    public void setIsEnable(int isEnable) {
                        this.isEnable = isEnable;
                    }

                    public void setIsMetering(int isMetering) {
                        this.isMetering = isMetering;
                    }
                }
            }

            /**
             * Entries in noCodeGoods have getters but no setters, so only code that writes private
             * fields directly can fill them; an instance built with new keeps null, 0 and 0.0.
             */
            public static class NoCodeGoodsBean {

                private String goodsName;
                /**
                 * number is an int count and price a double; no total is computed from them here.
                 */
                private int number;
                private double price;

                public String getGoodsName() {
                    return goodsName;
                }

                public int getNumber() {
                    return number;
                }

                public double getPrice() {
                    return price;
                }
            }
        }
    }
}
