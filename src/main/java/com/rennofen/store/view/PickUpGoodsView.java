/*
 * Callbacks for a PickUpGoodsModel result and an error message.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.PickUpGoodsModel;

public interface PickUpGoodsView extends BaseView {


    void showPickUpGoods(PickUpGoodsModel result);

    void showPickUpError(String message);

}
