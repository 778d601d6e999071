/*
 * Holds one coupon's details inside a response envelope: code and msg sit on the outer object, and
 * the coupon itself is on the nested DatasBean reached through getDatas. Nothing here computes or
 * checks values. Each method reads or writes one field, except DatasBean.toString, which builds
 * text. Both levels implement Serializable, and Java serialization needs every nested object to be
 * serializable too. No serialVersionUID is declared, so the runtime derives one from the class
 * shape. Adding, removing or retyping a field therefore makes earlier serialized forms unreadable.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class CouponDetailModel implements Serializable{

    /**
     * Unset int fields stay 0 and unset references stay null, so a code of 0 cannot be told apart
     * from a code that was never set.
     */
    private int code;
    /**
     * Stays null until setDatas is called, so callers must check getDatas before reading coupon
     * fields.
     */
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
     * Being a static nested class, it can be created and serialized without an outer
     * CouponDetailModel. It shares its simple name with CouponModel.DatasBean, so code that uses
     * both must qualify them. Unlike CouponModel.ResultBean, it has the three counters below and
     * no couponUrl.
     */
    public static class DatasBean implements Serializable{
        /**
         * getCouponPeople:领取人数
         * getCouponNumber:领取张数
         * employNumber:使用张数
         */

        private int couponId;
        private String couponName;
        private int couponValue;
        /**
         * startTime, overdueTime, startDate and overdueDate are all kept as raw strings with no
         * parsing or range check here, so any ordering or expiry test must parse them elsewhere.
         */
        private String startTime;
        private String overdueTime;
        private int limitNum;
        private int isRemind;
        private int isShare;
        private String remak;
        private String couponCode;
        private int storeId;
        private int isEnable;
        private int couponState;
        private int issueNum;
        private String startDate;
        private String overdueDate;
        /**
         * Because this field name starts with get, its JavaBeans accessors are getGetCouponPeople
         * and setGetCouponPeople, and the same holds for getCouponNumber. Renaming either accessor
         * moves the derived property name away from the field name.
         */
        private int getCouponPeople;
        private int getCouponNumber;
        private int employNumber;

        public int getCouponId() {
            return couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public int getCouponValue() {
            return couponValue;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getOverdueTime() {
            return overdueTime;
        }

        public int getLimitNum() {
            return limitNum;
        }

        public int getIsRemind() {
            return isRemind;
        }

        public int getIsShare() {
            return isShare;
        }

        public String getRemak() {
            return remak;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public int getStoreId() {
            return storeId;
        }

        public int getIsEnable() {
            return isEnable;
        }

        public int getCouponState() {
            return couponState;
        }

        public int getIssueNum() {
            return issueNum;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getOverdueDate() {
            return overdueDate;
        }
        public int getGetCouponPeople() {
            return getCouponPeople;
        }

        public int getGetCouponNumber() {
            return getCouponNumber;
        }

        public int getEmployNumber() {
            return employNumber;
        }



        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setCouponValue(int couponValue) {
            this.couponValue = couponValue;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setOverdueTime(String overdueTime) {
            this.overdueTime = overdueTime;
        }

        public void setLimitNum(int limitNum) {
            this.limitNum = limitNum;
        }

        public void setIsRemind(int isRemind) {
            this.isRemind = isRemind;
        }

        public void setIsShare(int isShare) {
            this.isShare = isShare;
        }

        public void setRemak(String remak) {
            this.remak = remak;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setIsEnable(int isEnable) {
            this.isEnable = isEnable;
        }

        public void setCouponState(int couponState) {
            this.couponState = couponState;
        }

        public void setIssueNum(int issueNum) {
            this.issueNum = issueNum;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setOverdueDate(String overdueDate) {
            this.overdueDate = overdueDate;
        }
        public void setGetCouponPeople(int getCouponPeople) {
            this.getCouponPeople = getCouponPeople;
        }

        public void setGetCouponNumber(int getCouponNumber) {
            this.getCouponNumber = getCouponNumber;
        }

        public void setEmployNumber(int employNumber) {
            this.employNumber = employNumber;
        }

        @Override
        public String toString() {
            // Lists all nineteen fields in declaration order. String fields other than startDate
            // and overdueDate are wrapped in single quotes, and null strings print as the word
            // null through string concatenation. For couponId 5 and couponName "A", the output
            // starts DatasBean{couponId=5, couponName='A', and so on.
            return "DatasBean{" +
                    "couponId=" + couponId +
                    ", couponName='" + couponName + '\'' +
                    ", couponValue=" + couponValue +
                    ", startTime='" + startTime + '\'' +
                    ", overdueTime='" + overdueTime + '\'' +
                    ", limitNum=" + limitNum +
                    ", isRemind=" + isRemind +
                    ", isShare=" + isShare +
                    ", remak='" + remak + '\'' +
                    ", couponCode='" + couponCode + '\'' +
                    ", storeId=" + storeId +
                    ", isEnable=" + isEnable +
                    ", couponState=" + couponState +
                    ", issueNum=" + issueNum +
                    ", startDate=" + startDate +
                    ", overdueDate=" + overdueDate +
                    ", getCouponPeople=" + getCouponPeople +
                    ", getCouponNumber=" + getCouponNumber +
                    ", employNumber=" + employNumber +
                    '}';
        }


    }

}
