/*
 * Three layers: this class holds a StationSubList, which keeps code, login and a Datas object,
 * whose data_list holds StationSubModel entries along with msg and showpage Strings.
 */
package com.rennofen.store.mvp.model;

import java.util.ArrayList;

public class StationSubParentModel {

    /**
     * Public and also behind a getter and setter, so it can be read or replaced either way.
     */
    public StationSubList StationSubList;

    public StationSubList getStationSubList() {
        return StationSubList;
    }

    public void setStationSubList(StationSubList stationSubList) {
        // StationSubList here names the field, since a variable takes precedence over the
        // same-named type in an expression, so this assigns the parameter to the field.
        StationSubList = stationSubList;
    }

    public static  class StationSubList {
        private String code;
        private Datas datas;
        private String login;

        public String getCode() {
            return code;
        }

        public Datas getDatas() {
            return datas;
        }

        public String getLogin() {
            return login;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDatas(Datas datas) {
            this.datas = datas;
        }

        public void setLogin(String login) {
            this.login = login;
        }
    }

    public static class Datas {
        private String msg;

        private ArrayList<StationSubModel> data_list;

        /**
         * Kept as a String; nothing here parses it as a page number.
         */
        private String showpage;

        public ArrayList<StationSubModel> getData_list() {
            return this.data_list;
        }

        public void setData_list(ArrayList<StationSubModel> data_list) {
            this.data_list = data_list;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getShowpage() {
            return showpage;
        }

        public void setShowpage(String showpage) {
            this.showpage = showpage;
        }
    }
}
