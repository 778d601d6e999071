package com.rennofen.store.app;

/**
 * The store's billing limits, set by BillingActivity from the server's upper-limit response and
 * read by the goods and payment screens. 0 means no limit has been loaded.
 */
public class EventConstants {

    /** Upper limit of one item's amount (goodsMoneyUpperLimit). */
    public static int pendingVipCount;

    /** Upper limit of one item's quantity (goodsNumberUpperLimit). */
    public static int pendingCouponCount;

    /** Upper limit of the accumulated goods amount (goodsMoneyAccumulationUpperLimit). */
    public static int pendingPlantCount;

    /** Upper limit of an order's amount (orderMoneyUpperLimit). */
    public static int pendingPlantDiscountCount;

    /** Upper limit of the kinds of goods in one order (orderVarietyUpperLimit). */
    public static int pendingPlantOrderCount;
}
