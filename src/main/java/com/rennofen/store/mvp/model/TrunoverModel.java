/*
 * Holds a response made of a message, an integer code and one DatasBean payload, and DatasBean in
 * turn holds summary figures plus a list of SevenTrendBean points. Every value is kept exactly as
 * set. No field is parsed, checked or derived, so the amounts and counts stay Strings and any
 * arithmetic on them is left to the caller.
 */
package com.rennofen.store.mvp.model;

import java.util.List;

public class TrunoverModel {

    private String msg;
    private int code;
    /**
     * Null until setDatas is called, and getDatas returns it unchanged, so callers must check for
     * null before reading the summary.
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

    /**
     * All six figures are Strings, so both "12.50" and "" pass through as they are; converting
     * them to numbers is the reader's job.
     */
    public static class DatasBean {

        private String totalCount;
        private String availableMoney;
        private String cashMoney;
        private String monthDay;
        private String sevenDay;
        private String toDay;
        /**
         * The points keep whatever order the list was given in; nothing here sorts the list or
         * limits it to seven entries.
         */
        private List<SevenTrendBean> sevenTrend;

        public String getTotalCount() {
            return totalCount;
        }

        public String getAvailableMoney() {
            return availableMoney;
        }

        public String getCashMoney() {
            return cashMoney;
        }

        public String getMonthDay() {
            return monthDay;
        }

        public String getSevenDay() {
            return sevenDay;
        }

        public String getToDay() {
            return toDay;
        }

        public List<SevenTrendBean> getSevenTrend() {
            return sevenTrend;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public void setAvailableMoney(String availableMoney) {
            this.availableMoney = availableMoney;
        }

        public void setCashMoney(String cashMoney) {
            this.cashMoney = cashMoney;
        }

        public void setMonthDay(String monthDay) {
            this.monthDay = monthDay;
        }

        public void setSevenDay(String sevenDay) {
            this.sevenDay = sevenDay;
        }

        public void setToDay(String toDay) {
            this.toDay = toDay;
        }

        public void setSevenTrend(List<SevenTrendBean> sevenTrend) {
            this.sevenTrend = sevenTrend;
        }

        /**
         * Pairs one amount with its time label, both kept as raw Strings.
         */
        public static class SevenTrendBean {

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
