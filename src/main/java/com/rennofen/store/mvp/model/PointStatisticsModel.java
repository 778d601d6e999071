/*
 * Fields are public Strings set directly; integral values and yearMonth stay text and are never
 * summed, parsed or checked here.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

//积分统计对象
public class PointStatisticsModel implements Serializable {

    public String yearMonth;
    public String targetName;
    public String addIntegral;
    public String operation;
    public String expensesIntegral;
    public String createTime;
    public String happenType;
    public String storeId;
    public String statisticalId;
    public String integralValue;
}
