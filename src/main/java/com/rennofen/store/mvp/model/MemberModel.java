/*
 * Holder of an int code, a msg and a DatasBean that pairs one CountBean of totals with a list of
 * TimeList rows. Every count is kept as a String, so any arithmetic or comparison needs parsing by
 * the caller. None of these classes implement Serializable.
 */
package com.rennofen.store.mvp.model;

import java.util.List;

public class MemberModel {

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

    public static class DatasBean {

        private CountBean count;
        /**
         * timeList has package visibility, unlike its private neighbours, so same-package code can
         * read or replace it without the accessors. The getter returns the stored list itself.
         */
        List<TimeList> timeList;

        public CountBean getCount() {
            return count;
        }

        public List<TimeList> getTimeList() {
            return timeList;
        }

        public void setCount(CountBean count) {
            this.count = count;
        }

        public void setTimeList(List<TimeList> timeList) {
            this.timeList = timeList;
        }

        /**
         * Each TimeList row pairs a dateInfo string with a totalCount string; nothing here sums
         * the rows or checks them against CountBean.totalCount.
         */
        public static class TimeList {

            private String dateInfo;
            private String totalCount;

            public String getDateInfo() {
                return dateInfo;
            }

            public String getTotalCount() {
                return totalCount;
            }

            public void setDateInfo(String dateInfo) {
                this.dateInfo = dateInfo;
            }

            public void setTotalCount(String totalCount) {
                this.totalCount = totalCount;
            }
        }

        /**
         * CountBean holds four string counts. No relation between them, such as toDay not
         * exceeding totalCount, is enforced.
         */
        public static class CountBean {

            private String totalCount;
            private String monthDay;
            private String sevenDay;
            private String toDay;

            public String getMonthDay() {
                return monthDay;
            }

            public String getSevenDay() {
                return sevenDay;
            }

            public String getToDay() {
                return toDay;
            }

            public String getTotalCount() {
                return totalCount;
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

            public void setTotalCount(String totalCount) {
                this.totalCount = totalCount;
            }
        }
    }
}
