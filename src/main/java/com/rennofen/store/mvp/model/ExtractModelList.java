/*
 * Holds a list of ExtractModelV2 records in orderList, with a getter but no setter.
 */
package com.rennofen.store.mvp.model;

import java.util.ArrayList;

/**
 * 一级列表
 */

public class ExtractModelList {

    private ArrayList<ExtractModelV2> orderList;

    public ArrayList<ExtractModelV2> getOrderList() {
        return orderList;
    }

}
