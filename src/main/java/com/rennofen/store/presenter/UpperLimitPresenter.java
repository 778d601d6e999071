/*
 * Fetches the order threshold for an UpperLimitView and passes the unwrapped model to
 * showUpperLimit. It shows no loading itself.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.UpperLimitModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.UpperLimitView;

public class UpperLimitPresenter extends BasePresenter<UpperLimitView> {

    public UpperLimitPresenter(UpperLimitView view) {
        attachView(view);
    }

    public void loadUpperLimit() {
        execute(api.getOrderThreshold(), new ResultSubscriber<Response<UpperLimitModel>>() {
            @Override
            public void onResult(Response<UpperLimitModel> model) {
                view.showUpperLimit(model.getDatas());
            }

            // Errors and completion are ignored, so on failure the view gets no callback at all
            // from this request.
            @Override
            public void showError(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
