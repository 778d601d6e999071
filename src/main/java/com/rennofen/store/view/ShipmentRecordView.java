package com.rennofen.store.view;

import com.rennofen.store.mvp.model.OrlistatShipmentRecordBean;
import com.rennofen.store.mvp.model.PageAbleBean;

/**
 * 功能：发货记录界面view接口
 */

public interface ShipmentRecordView extends BaseView {

    /**
     * 显示第一页发货记录
     *
     * @param pageAbleBean pageAbleBean
     */
    void showRecordPage(PageAbleBean<OrlistatShipmentRecordBean> pageAbleBean);

    /**
     * 显示更多发货记录
     *
     * @param pageAbleBean pageAbleBean
     */
    void showMoreRecords(PageAbleBean<OrlistatShipmentRecordBean> pageAbleBean);

    /**
     * 发货记录获取失败
     *
     * @param error 错误字符串
     */
    void showRecordError(String error);
}
