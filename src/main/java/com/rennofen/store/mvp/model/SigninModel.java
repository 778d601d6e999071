/*
 * Nests several holders: the top object keeps a code, a msg and a DatasBean, which holds one
 * ResultBean and a list of SignlistBean. A ResultBean in turn holds a MonthSignBean, whose own
 * list holds DaySignBean items, each with only a date String. Every accessor only stores or
 * returns its field, and none of these types implements Serializable.
 */
package com.rennofen.store.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class SigninModel {

    private int code;
    /**
     * Null until setDatas is called, as are all nested object and list fields below.
     */
    private DatasBean datas;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DatasBean {

        private ResultBean result;
        /**
         * This signlist holds SignlistBean rows; the signlist inside MonthSignBean is a different
         * list of DaySignBean items.
         */
        private List<SignlistBean> signlist;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public List<SignlistBean> getSignlist() {
            return signlist;
        }

        public void setSignlist(List<SignlistBean> signlist) {
            this.signlist = signlist;
        }

        public static class ResultBean {

            private String value;
            /**
             * A boolean read through getState rather than the isX form.
             */
            private boolean state;
            /**
             * A String, so this class does no arithmetic on it.
             */
            private String amountIntegral;
            private MonthSignBean monthSign;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public boolean getState() {
                return state;
            }

            public void setState(boolean state) {
                this.state = state;
            }

            public String getAmountIntegral() {
                return amountIntegral;
            }

            public void setAmountIntegral(String amountIntegral) {
                this.amountIntegral = amountIntegral;
            }

            public MonthSignBean getMonthSign() {
                return monthSign;
            }

            public void setMonthSign(MonthSignBean monthSign) {
                this.monthSign = monthSign;
            }

            /**
             * Prints monthSign through MonthSignBean.toString, which in turn prints each
             * DaySignBean through its own toString, so one call shows the whole nested month.
             */
            @Override
            public String toString() {
                return "ResultBean{" +
                        "value='" + value + '\'' +
                        ", state=" + state +
                        ", amountIntegral='" + amountIntegral + '\'' +
                        ", monthSign=" + monthSign +
                        '}';
            }
        }

        public static class MonthSignBean {

            private String month;
            /**
             * Declared as ArrayList, so setSignlist accepts only an ArrayList, not any List.
             */
            private ArrayList<DaySignBean> signlist;

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public ArrayList<DaySignBean> getSignlist() {
                return signlist;
            }

            public void setSignlist(ArrayList<DaySignBean> signlist) {
                this.signlist = signlist;
            }

            @Override
            public String toString() {
                return "MonthSignBean{" +
                        "month='" + month + '\'' +
                        ", signlist=" + signlist +
                        '}';
            }
        }

        public static class DaySignBean {

            /**
             * Field and accessor names use sing_date with an underscore, unlike singDate in
             * SignlistBean, so each type must be read through its own getter.
             */
            private String sing_date;

            public String getSing_date() {
                return sing_date;
            }

            public void setSing_date(String sing_date) {
                this.sing_date = sing_date;
            }

            @Override
            public String toString() {
                return "DaySignBean{" +
                        "sing_date='" + sing_date + '\'' +
                        '}';
            }
        }

        /**
         * Has no toString of its own, so printing one shows Object's default class name and hash.
         */
        public static class SignlistBean {

            private String singDate;
            /**
             * An int, while ResultBean keeps its value and amountIntegral as Strings.
             */
            private int singValue;
            private int storeId;
            /**
             * Both ids are ints and read 0 when never set, which cannot be told apart from an id
             * of 0.
             */
            private int storeSignId;

            public String getSingDate() {
                return singDate;
            }

            public void setSingDate(String singDate) {
                this.singDate = singDate;
            }

            public int getSingValue() {
                return singValue;
            }

            public void setSingValue(int singValue) {
                this.singValue = singValue;
            }

            public int getStoreId() {
                return storeId;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public int getStoreSignId() {
                return storeSignId;
            }

            public void setStoreSignId(int storeSignId) {
                this.storeSignId = storeSignId;
            }
        }
    }
}
