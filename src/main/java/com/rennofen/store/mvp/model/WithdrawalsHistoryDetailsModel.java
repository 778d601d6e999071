/*
 * Holds a response whose payload is one DatasBean describing a single withdrawal application:
 * applicant name, mobile and account, bank and area, store and cash ids, the cash amount with a
 * handling fee and handling rate, an int state and an int account type. Every field is stored
 * exactly as set and no value is computed from another, so the fee is not derived here from the
 * rate and the amount. Its DatasBean has the same fields as the one in WithdrawalsHistoryModel,
 * but the two are separate nested classes and cannot be assigned to each other.
 */
package com.rennofen.store.mvp.model;

public class WithdrawalsHistoryDetailsModel {

    private String msg;
    private int code;
    /**
     * Null until setDatas is called, so read getDatas with a null check.
     */
    private DatasBean datas;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private int accountType;
        private String applyName;
        private String account;
        private String applyTime;
        private String applyMobile;
        private String bank;
        private String area;
        private int storeId;
        /**
         * handlingFee, handlingRate and cashAmount are doubles, so a value like 0.1 is stored only
         * approximately; round or format before showing money.
         */
        private double handlingFee;
        private int cashId;
        private double handlingRate;
        /**
         * The int state and accountType codes are stored as received; this class defines no
         * allowed values for them.
         */
        private int state;
        private double cashAmount;

        public int getAccountType() {
            return accountType;
        }

        public String getApplyName() {
            return applyName;
        }

        public String getAccount() {
            return account;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getApplyMobile() {
            return applyMobile;
        }

        public String getBank() {
            return bank;
        }

        public String getArea() {
            return area;
        }

        public int getStoreId() {
            return storeId;
        }

        public double getHandlingFee() {
            return handlingFee;
        }

        public int getCashId() {
            return cashId;
        }

        public double getHandlingRate() {
            return handlingRate;
        }

        public int getState() {
            return state;
        }

        public double getCashAmount() {
            return cashAmount;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public void setApplyName(String applyName) {
            this.applyName = applyName;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public void setApplyMobile(String applyMobile) {
            this.applyMobile = applyMobile;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setHandlingFee(double handlingFee) {
            this.handlingFee = handlingFee;
        }

        public void setCashId(int cashId) {
            this.cashId = cashId;
        }

        public void setHandlingRate(double handlingRate) {
            this.handlingRate = handlingRate;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setCashAmount(double cashAmount) {
            this.cashAmount = cashAmount;
        }
    }
}
