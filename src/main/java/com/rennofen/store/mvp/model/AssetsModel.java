package com.rennofen.store.mvp.model;

import java.io.Serializable;

/**
 * 功能：商铺资产Model
 */

public class AssetsModel implements Serializable {
    // 店铺可提现余额
    public String store_balance;
    // 店铺积分
    public String store_integral;
}
