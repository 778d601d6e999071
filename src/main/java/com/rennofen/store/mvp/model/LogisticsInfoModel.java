/*
 * Holds a number, shipname and type as strings, plus an ArrayList of LogisticsInfoBean entries,
 * each pairing a time and a status. Both levels override toString, and the outer one embeds the
 * list's own rendering.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 物流信息MvpModel
 */

public class LogisticsInfoModel implements Serializable {

    private String number;
    private String shipname;
    private String type;
    /**
     * list defaults to null; toString then prints list=null.
     */
    private ArrayList<LogisticsInfoBean> list;

    public ArrayList<LogisticsInfoBean> getList() {
        return list;
    }

    public String getNumber() {
        return number;
    }

    public String getShipname() {
        return shipname;
    }

    public String getType() {
        return type;
    }

    public void setList(ArrayList<LogisticsInfoBean> list) {
        this.list = list;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setShipname(String shipname) {
        this.shipname = shipname;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * ArrayList.toString calls each entry's toString, giving for example
     * list=[LogisticsInfoBean{time='t', status='s'}].
     */
    @Override
    public String toString() {
        return "LogisticsInfoModel{" +
                "number='" + number + '\'' +
                ", shipname='" + shipname + '\'' +
                ", type='" + type + '\'' +
                ", list=" + list +
                '}';
    }

    /**
     * LogisticsInfoBean is a non-static inner class. Each entry keeps a reference to an enclosing
     * LogisticsInfoModel, must be created from one as outer.new LogisticsInfoBean(), and is
     * serialized together with that model.
     */
    public class LogisticsInfoBean implements Serializable {

        private String time;
        private String status;

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }

        @Override
        public String toString() {
            return "LogisticsInfoBean{" +
                    "time='" + time + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }
    }
}
