/*
 * Carries one checkout payload: amounts, discount and coupon choices, payment, member and staff
 * identifiers as strings, plus three lists for tutors, goods without a code and ordered goods.
 * Each field is stored and returned as given, with no parsing or validation, so callers fill
 * whichever fields a request needs. The nested beans implement Serializable along with the outer
 * class, so the whole body, lists included, can be serialized together as long as each list's
 * elements are serializable too.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GatheringRequestBody implements Serializable{

    /**
     * This field, discountAmount, giveChange and totalAmount are all strings, so any arithmetic on
     * them needs parsing by the caller.
     */
    private String actualReceivables;
    private String bossId;
    private String couponCode;
    private String couponId;
    private String discountAmount;
    private String discountId;
    private String discountType;
    /**
     * The only boxed field; it stays null until setFlowId is called.
     */
    private Integer flowId;
    private String giveChange;
    private String memberCardId;
    private String memberId;
    private String onSmall;
    private String paymentId;
    private String paymentMethod;
    private String salesmanId;
    private String salesmanName;
    private String serviceTeacher;
    private String staffId;
    private String storeId;
    private String totalAmount;


    /**
     * Set and returned by reference, so the caller's list is shared with this body.
     */
    private List<TutorModel> listOrderTutor;

    public List<TutorModel> getListOrderTutor() {
        return listOrderTutor;
    }

    /**
     * Null is accepted and stored, and getListOrderTutor then returns null.
     */
    public void setListOrderTutor(List<TutorModel> listOrderTutor) {
        this.listOrderTutor = listOrderTutor;
    }

    /**
     * Both goods lists are declared as ArrayList rather than List, so their setters accept only
     * ArrayList instances.
     */
    private ArrayList<noCodeGoodsBean> noCodeGoods;
    private ArrayList<orderdetailsBean> orderdetails;

    public String getActualReceivables() {
        return actualReceivables;
    }

    public String getBossId() {
        return bossId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getDiscountId() {
        return discountId;
    }

    public String getDiscountType() {
        return discountType;
    }

    /**
     * Unboxes the Integer field, so calling this before setFlowId throws a NullPointerException; a
     * value that was set comes back unchanged.
     */
    public int getFlowId() {
        return flowId;
    }

    public String getGiveChange() {
        return giveChange;
    }

    public String getMemberCardId() {
        return memberCardId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getOnSmall() {
        return onSmall;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public String getServiceTeacher() {
        return serviceTeacher;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this body.
     */
    public ArrayList<noCodeGoodsBean> getNoCodeGoods() {
        return noCodeGoods;
    }

    public ArrayList<orderdetailsBean> getOrderdetails() {
        return orderdetails;
    }

    public void setActualReceivables(String actualReceivables) {
        this.actualReceivables = actualReceivables;
    }

    public void setBossId(String bossId) {
        this.bossId = bossId;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    /**
     * Boxes the int, so this setter gives no way to clear the id back to null.
     */
    public void setFlowId(int flowId) {
        this.flowId = flowId;
    }

    public void setGiveChange(String giveChange) {
        this.giveChange = giveChange;
    }

    public void setMemberCardId(String memberCardId) {
        this.memberCardId = memberCardId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOnSmall(String onSmall) {
        this.onSmall = onSmall;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public void setServiceTeacher(String serviceTeacher) {
        this.serviceTeacher = serviceTeacher;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Stores the given list as is; passing null leaves the body with no list of goods without a
     * code.
     */
    public void setNoCodeGoods(ArrayList<noCodeGoodsBean> noCodeGoods) {
        this.noCodeGoods = noCodeGoods;
    }

    public void setOrderdetails(ArrayList<orderdetailsBean> orderdetails) {
        this.orderdetails = orderdetails;
    }

    /**
     * 无码商品集合:
     * 名称、数量、供应商id，单价
     */
    public static class noCodeGoodsBean implements Serializable{
        /**
         * Each entry keeps its quantity and price as strings, and nothing here multiplies them
         * into a line total.
         */
        private String goodsName;
        /**
         * The same goodsSource field name appears in orderdetailsBean and in GoodsBean.
         */
        private String goodsSource;
        private String number;
        private String price;

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsSource() {
            return goodsSource;
        }

        public String getNumber() {
            return number;
        }

        public String getPrice() {
            return price;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsSource(String goodsSource) {
            this.goodsSource = goodsSource;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * One ordered line referenced by goodsId, with its amount, quantity and source as strings.
     * Unlike noCodeGoodsBean, it carries an id instead of a name and a price.
     */
    public static class orderdetailsBean implements Serializable{
        private String amount;
        private String goodsId;
        /**
         * goodsNum and amount are separate strings, so keeping the count and the amount consistent
         * is up to whoever fills them.
         */
        private String goodsNum;
        private String goodsSource;

        public String getAmount() {
            return amount;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public String getGoodsSource() {
            return goodsSource;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setGoodsSource(String goodsSource) {
            this.goodsSource = goodsSource;
        }
    }
}
