package com.rennofen.store.mvp.model;

import java.io.Serializable;

/**
 * 提成基础信息
 */

public class ExtractModelV2 implements Serializable {
    public String id;                   //提成id
    public String boutiqueName;         //提成内容
    public String orderSn;               //订单号
    public String memberId;                //会员id
    public String memberName;           //提成人名
    /**
     * Amount and state are strings. Compare orderState as text, such as "1", not as a number.
     */
    public String totalAmount;          //提成金额
    public String memberMobile;         //手机号
    public String orderState;           //提成状态 0:未提成 1:已提成 2:提成失败


    public String paymentMethod;
    public String payTime;              //提成时间
}
