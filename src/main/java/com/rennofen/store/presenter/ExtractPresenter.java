/*
 * Loads a page of boutique orders filtered by state for an ExtractView, then chooses between the
 * done callback and showing the model.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.ExtractModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.ExtractView;

public class ExtractPresenter extends BasePresenter<ExtractView> {

    public ExtractPresenter(ExtractView view) {
        attachView(view);
    }

    /** 获取待提取记录 */
    public void loadExtractList(int state, int pageNum) {
        view.showLoading();

        execute(api.getBoutiqueOrderListByState(state, pageNum),
                new ResultSubscriber<ExtractModel>() {
                    @Override
                    public void onResult(ExtractModel model) {
                        // An empty order list goes to onExtractDone instead of showExtract. A null
                        // list is not checked here, so getOrderList has to return a list.
                        if (model.getDatas().getOrderList().size() == 0) {
                            view.onExtractDone();
                        } else {
                            view.showExtract(model);
                        }

                    }

                    @Override
                    public void showError(String msg) {
                        view.showExtractMessage(msg);
                    }

                    @Override
                    public void onFinish() {
                        view.hideLoading();
                    }
                });
    }
}
