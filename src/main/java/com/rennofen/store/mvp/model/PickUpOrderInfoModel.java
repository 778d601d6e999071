/*
 * Wraps one PickUpGoodsModel under orderInfo; the field is null until setOrderInfo is called.
 */
package com.rennofen.store.mvp.model;

import java.io.Serializable;

public class PickUpOrderInfoModel implements Serializable {
    private PickUpGoodsModel orderInfo;

    public PickUpGoodsModel getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(PickUpGoodsModel orderInfo) {
        this.orderInfo = orderInfo;
    }
}
