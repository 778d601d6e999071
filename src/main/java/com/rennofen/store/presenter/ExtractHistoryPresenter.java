/*
 * Loads a page of delivery history for an ExtractHistoryView and chooses between an empty state
 * and the list before handing anything to the view.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.ExtractHistoryModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.ExtractHistoryView;

public class ExtractHistoryPresenter extends BasePresenter<ExtractHistoryView> {

    public ExtractHistoryPresenter(ExtractHistoryView view) {
        attachView(view);
    }

    /**
     * 获取提货历史记录
     */
    public void loadExtractHistory(int pageNum) {
        view.showLoading();

        execute(api.getBoutiqueDeliveryList(pageNum), new ResultSubscriber<ExtractHistoryModel>() {
            @Override
            public void onResult(ExtractHistoryModel model) {
                // A null list and an empty list both count as no history, so the view gets
                // onHistoryEmpty instead of a model it would have to check. For example, a page
                // that returns zero entries ends in onHistoryEmpty.
                if (model.getDatas().getDeliveryList() == null || model.getDatas().getDeliveryList().size() == 0) {
                    view.onHistoryEmpty();
                } else {
                    view.showExtractHistory(model);
                }

            }

            @Override
            public void showError(String msg) {
                view.showExtractHistoryMessage(msg);
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }
}
