/*
 * Carries card record fields as public Strings with no accessors, so numeric-looking values stay
 * text until parsed. toString prints all seven fields in single quotes, and unset ones appear as
 * 'null'.
 */
package com.rennofen.store.mvp.model;

public class FansEStableModel {
    public String tt_id;//餐卡id
    public String cardnum;//餐卡编号
    public String type_ecard_money;//储蓄面值
    public String activitynum;//激活标识（0-活跃转化, 1-已经转化,2-失败转化,3-未转化,4-过期未转化）
    public String unactivitynum;//未激活数量
    public String startnum;//启用标识，0表示查询激活卡，2表示查询过期卡，3表示查询未激活卡，4表示查询到期卡，5表示查询到期未激活
    public String endnum;//终止标识0/1


    @Override
    public String toString() {
        return "FansEStableModel{" +
                "tt_id='" + tt_id + '\'' +
                ", cardnum='" + cardnum + '\'' +
                ", type_ecard_money='" + type_ecard_money + '\'' +
                ", activitynum='" + activitynum + '\'' +
                ", unactivitynum='" + unactivitynum + '\'' +
                ", startnum='" + startnum + '\'' +
                ", endnum='" + endnum + '\'' +
                '}';
    }

}
