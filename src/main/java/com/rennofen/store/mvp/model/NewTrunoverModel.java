/*
 * Holds turnover figures from a response: code and message wrap a DatasBean that splits the
 * figures into two parallel groups, convenience and store. Both groups carry the same six double
 * totals and a list of trend points. The point types are separate classes with identical fields,
 * so a list of one cannot be assigned to the other. Every class is a plain Serializable holder,
 * and getters and setters store and return values with no checks or conversion.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;
import java.util.List;

public class NewTrunoverModel implements Serializable{

    /**
     * An unset code reads as 0 because it is a primitive int.
     */
    private int code;
    /**
     * Null until set, so it must be checked before calling getConvenience or getStore.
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
     * The two groups are independent fields; either may be null while the other is set.
     */
    public static class DatasBean implements Serializable {

        private ConvenienceBean convenience;
        private StoreBean store;

        public ConvenienceBean getConvenience() {
            return convenience;
        }

        public StoreBean getStore() {
            return store;
        }

        public void setConvenience(ConvenienceBean convenience) {
            this.convenience = convenience;
        }

        public void setStore(StoreBean store) {
            this.store = store;
        }

        /**
         * Totals for the convenience group. All six are doubles, totalCount included, and none is
         * recomputed from the trend list.
         */
        public static class ConvenienceBean implements Serializable {

            private double availableMoney;
            private double cashMoney;
            private double monthDay;
            private double sevenDay;
            private double toDay;
            private double totalCount;
            /**
             * Trend points in the order supplied; the class does not check how many entries there
             * are.
             */
            private List<SevenTrendBean> sevenTrend;

            public double getAvailableMoney() {
                return availableMoney;
            }

            public double getCashMoney() {
                return cashMoney;
            }

            public double getMonthDay() {
                return monthDay;
            }

            public double getSevenDay() {
                return sevenDay;
            }

            public double getToDay() {
                return toDay;
            }

            public double getTotalCount() {
                return totalCount;
            }

            public List<SevenTrendBean> getSevenTrend() {
                return sevenTrend;
            }

            public void setAvailableMoney(double availableMoney) {
                this.availableMoney = availableMoney;
            }

            public void setCashMoney(double cashMoney) {
                this.cashMoney = cashMoney;
            }

            public void setMonthDay(double monthDay) {
                this.monthDay = monthDay;
            }

            public void setSevenDay(double sevenDay) {
                this.sevenDay = sevenDay;
            }

            public void setToDay(double toDay) {
                this.toDay = toDay;
            }

            public void setTotalCount(double totalCount) {
                this.totalCount = totalCount;
            }

            public void setSevenTrend(List<SevenTrendBean> sevenTrend) {
                this.sevenTrend = sevenTrend;
            }

            /**
             * One trend point. Amount and time are strings, so a caller charting them must parse
             * amount itself, e.g. "12.50" to 12.5, and must handle a null or non-numeric value.
             */
            public static class SevenTrendBean implements Serializable {

                private String amount;
                private String time;

                public String getAmount() {
                    return amount;
                }

                public String getTime() {
                    return time;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public void setTime(String time) {
                    this.time = time;
                }
            }
        }

        /**
         * Same six totals as ConvenienceBean, kept separately for the store group; changing one
         * group's values never affects the other.
         */
        public static class StoreBean implements Serializable {

            private double availableMoney;
            private double cashMoney;
            private double monthDay;
            private double sevenDay;
            private double toDay;
            private double totalCount;
            /**
             * Uses SevenTrendBeanX, so a List<SevenTrendBean> from the convenience group cannot be
             * passed to setSevenTrend here without copying the points.
             */
            private List<SevenTrendBeanX> sevenTrend;

            public double getAvailableMoney() {
                return availableMoney;
            }

            public double getCashMoney() {
                return cashMoney;
            }

            public double getMonthDay() {
                return monthDay;
            }

            public double getSevenDay() {
                return sevenDay;
            }

            public double getToDay() {
                return toDay;
            }

            public double getTotalCount() {
                return totalCount;
            }

            public List<SevenTrendBeanX> getSevenTrend() {
                return sevenTrend;
            }

            public void setAvailableMoney(double availableMoney) {
                this.availableMoney = availableMoney;
            }

            public void setCashMoney(double cashMoney) {
                this.cashMoney = cashMoney;
            }

            public void setMonthDay(double monthDay) {
                this.monthDay = monthDay;
            }

            public void setSevenDay(double sevenDay) {
                this.sevenDay = sevenDay;
            }

            public void setToDay(double toDay) {
                this.toDay = toDay;
            }

            public void setTotalCount(double totalCount) {
                this.totalCount = totalCount;
            }

            public void setSevenTrend(List<SevenTrendBeanX> sevenTrend) {
                this.sevenTrend = sevenTrend;
            }

            /**
             * Field for field the same as SevenTrendBean but a distinct type; code that handles
             * both groups must treat them separately or convert between them.
             */
            public static class SevenTrendBeanX implements Serializable {

                private String amount;
                private String time;

                public String getAmount() {
                    return amount;
                }

                public String getTime() {
                    return time;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public void setTime(String time) {
                    this.time = time;
                }
            }
        }
    }
}
