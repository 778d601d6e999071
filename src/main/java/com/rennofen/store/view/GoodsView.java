/*
 * Callbacks for a GoodsBean, for goods, price and refresh error strings and a warning, and for
 * refresh, no-goods, empty-goods and finish signals that carry no data.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.GoodsBean;

public interface GoodsView extends BaseView {
    void showGoods(GoodsBean result);

    void showGoodsError(String message);

    void showGoodsWarning(String message);

    void showPriceError(String message);

    void onRefresh();

    void showRefreshError(String message);

    void onNoGoods();

    void onEmptyGoods();

    void onFinish();
}
