/*
 * Creates a member card from an AddVIPCardRequestBody and reports the outcome to a
 * ResultView<String>. The server message goes to onSuccess, the error text goes to
 * showResultError, and onFinish calls detachView.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.AddVIPCardRequestBody;
import com.rennofen.store.mvp.model.DataNullModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.ResultView;

public class VipCardPresenter extends BasePresenter<ResultView<String>> {

    public VipCardPresenter(ResultView<String> view) {
        attachView(view);
    }

    public void addVipCard(AddVIPCardRequestBody cardBody) {
        // The body is unpacked into five separate arguments in a fixed order: store id, name,
        // discount, instructions and term. Only these five values are sent.
        execute(
                api.createMemberCard(
                        cardBody.getStoreId(),
                        cardBody.getMemberCardName(),
                        cardBody.getMemberCardDiscount(),
                        cardBody.getInstructions(),
                        cardBody.getCardTerm()
                ),
                new ResultSubscriber<DataNullModel>() {
                    @Override
                    public void onResult(DataNullModel model) {
                        // Only the server's msg text is handed on; the rest of the model is
                        // dropped.
                        view.onSuccess(model.getMsg());
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showResultError(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        view.detachView();
                    }
                });
    }
}
