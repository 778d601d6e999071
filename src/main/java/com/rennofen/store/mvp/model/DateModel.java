/*
 * Wraps a date in datas, which holds day, month and year ints that can only be read.
 */
package com.rennofen.store.mvp.model;

public class DateModel {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private int day;
        private int month;
        private int year;

        public int getDay() {
            return day;
        }

        public int getMonth() {
            return month;
        }

        public int getYear() {
            return year;
        }
    }
}
