/*
 * Wraps a login, a code and a dataList holding a msg and a list of FansEStableModel items.
 */
package com.rennofen.store.mvp.model;

import java.util.ArrayList;

public class StationListModel {
     /**
      * login and code have no getters or setters, so outside this class they show only through
      * toString.
      */
     private String login;

     private String code;

     private dataList datas;

     public dataList getDatas() {
          return this.datas;
     }

     public void setDatas(dataList datas) {
          this.datas = datas;
     }

     @Override
     public String toString() {
          return "StationListModel{" +
                  "login='" + login + '\'' +
                  ", code='" + code + '\'' +
                  ", datas=" + datas +
                  '}';
     }

     /**
      * Static nested type; its toString prints data_list through ArrayList.toString, which uses
      * each FansEStableModel's own toString.
      */
     public static class dataList {
          private String msg;

          /**
           * Null until setData_list is called; the getter returns the same list.
           */
          private ArrayList<FansEStableModel> data_list;

          public ArrayList<FansEStableModel> getData_list() {
               return this.data_list;
          }

          public void setData_list(ArrayList<FansEStableModel> data_list) {
               this.data_list = data_list;
          }

          public String getMsg() {
               return msg;
          }

          public void setMsg(String msg) {
               this.msg = msg;
          }

          @Override
          public String toString() {
               return "dataList{" +
                       "msg='" + msg + '\'' +
                       ", data_list=" + data_list +
                       '}';
          }
     }
}
