/*
 * Loads one page of the discount order list for a DiscountListView, showing loading before the
 * request and passing the DiscountListModel to the view on success.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.DiscountListModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.DiscountListView;

public class DiscountListPresenter extends BasePresenter<DiscountListView> {

    public DiscountListPresenter(DiscountListView view) {
        attachView(view);
    }

    /**
     * 获取折扣订单列表
     *
     * @param pageNum int
     */
    public void loadDiscountListPage(int pageNum) {

        view.showLoading();

        execute(api.getDiscountCount(pageNum), new ResultSubscriber<DiscountListModel>() {
            @Override
            public void onResult(DiscountListModel model) {
                view.showDiscountList(model);
            }

            // The view receives no message for a failed request; this callback is empty.
            @Override
            public void showError(String msg) {

            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }
}
