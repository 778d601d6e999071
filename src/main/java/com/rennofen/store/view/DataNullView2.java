package com.rennofen.store.view;

import com.rennofen.store.mvp.model.DataNullModel;

/**
 * 功能：底层Fragment操作公共view
 */

public interface DataNullView2 extends BaseView {

    /**
     * 空数据显示
     *
     * @param model 无数据实体数据
     */
    void showEmptyData(DataNullModel model);

    /**
     * 加载中
     */
    void showLoading2();

    /**
     * 请求失败时回调
     *
     * @param retry 重试参数
     */
    void showFailure(String retry);

    /**
     * 告警回调
     *
     * @param message 告警回调内容
     */
    void showWarning(String message);

    /**
     * 取消界面Loading
     */
    void hideLoading2();

    /**
     * 重试
     */
    void showRetry();
}
