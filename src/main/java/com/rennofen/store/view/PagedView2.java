package com.rennofen.store.view;

import com.rennofen.store.mvp.model.PageAbleBean;

/**
 * 功能：分页数据界面view接口
 */

public interface PagedView2<T> extends BaseView {

    /**
     * 分页初始化
     *
     * @param t pageAbleBean
     */
    void showPage(PageAbleBean<T> t);

    /**
     * 显示更多的pageAbleBean
     *
     * @param t pageAbleBean
     */
    void showMorePages(PageAbleBean<T> t);

    /**
     * 数据获取失败
     *
     * @param error 错误字符串
     */
    void showPageError(String error);

}
