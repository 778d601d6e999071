/*
 * Callbacks for a list of goods type beans nested in Commodity, an error message, and empty and
 * done signals.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.Commodity;

import java.util.List;

public interface GoodsTypeView extends BaseView {

    void showGoodsTypes(List<Commodity.DatasBean.GoodstypeBean> result);

    void showGoodsTypeError(String message);

    void onGoodsTypesEmpty();

    void onGoodsTypesDone();
}
