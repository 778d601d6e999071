package com.rennofen.store.mvp.model;

/**
 * All values are text, including the money amount; parse them before any arithmetic.
 */
public class StationSubModel {
    public String ecard_sn;//E卡ID
    public String ecard_no;//E卡编号
    public String ecard_mobile;//购买人手机号
    public String type_ecard_money;//E卡金额
    public String ecard_state;//E卡状态
}
