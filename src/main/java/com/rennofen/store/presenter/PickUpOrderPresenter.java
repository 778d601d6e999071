/*
 * Looks up a pickup order by its identify code. It shows the order info on PickUpGoodsView, or the
 * error through showPickUpError, and detaches the view in onFinish.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.PickUpOrderInfoModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.PickUpGoodsView;

/**
 * 订单查询
 */
public class PickUpOrderPresenter extends BasePresenter<PickUpGoodsView> {

    public PickUpOrderPresenter(PickUpGoodsView view2) {
        attachView(view2);
    }

    public void loadPickUpOrder(String orderIdentifyCode) {
        // No subscriptions are cleared before this request.
        execute(api.getBoutiqueDeliveryOrder(orderIdentifyCode), new ResultSubscriber<Response<PickUpOrderInfoModel>>() {
            @Override
            public void onResult(Response<PickUpOrderInfoModel> data) {
                // The order sits under getDatas().getOrderInfo() of the reply.
                view.showPickUpGoods(data.getDatas().getOrderInfo());
            }

            @Override
            public void showError(String error) {
                view.showPickUpError(error);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

}
