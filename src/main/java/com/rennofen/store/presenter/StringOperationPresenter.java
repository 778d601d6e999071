/*
 * Runs four member-card actions for a ResultView<String>: open by code, disable, delete, and
 * update with three values. Each sends one api request through execute and passes the reply's
 * message text from getMsg() to onSuccess. Each also routes errors to showResultError and detaches
 * the view in onFinish. None of the methods clears subscriptions before its request.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.DataNullModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.ResultView;

public class StringOperationPresenter extends BasePresenter<ResultView<String>> {

    public StringOperationPresenter(ResultView<String> view) {
        attachView(view);
    }

    public void submitCode(String code) {
        execute(api.openMemberCard(code), new ResultSubscriber<DataNullModel>() {
            // Success hands the server message to onSuccess rather than the model, so the view
            // receives only text.
            @Override
            public void onResult(DataNullModel data) {
                ((ResultView<String>) view).onSuccess(data.getMsg());
            }

            @Override
            public void showError(String error) {
                view.showResultError(error);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    public void submitNotice(String noticeId) {
        // noticeId is the only input and goes to disableMemberCard.
        execute(api.disableMemberCard(noticeId), new ResultSubscriber<DataNullModel>() {
            @Override
            public void onResult(DataNullModel data) {
                ((ResultView<String>) view).onSuccess(data.getMsg());
            }

            @Override
            public void showError(String error) {
                view.showResultError(error);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    public void submitDelete(String id) {
        // id goes to deleteMemberCard, and the reply is handled the same way as in submitCode.
        execute(api.deleteMemberCard(id), new ResultSubscriber<DataNullModel>() {
            @Override
            public void onResult(DataNullModel data) {
                ((ResultView<String>) view).onSuccess(data.getMsg());
            }

            @Override
            public void showError(String error) {
                view.showResultError(error);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    public void submitThreeParams(String coupnCode, String submitMemberId, String storeId) {
        // The arguments keep this order when passed to updateMemberCard: coupon code, member id,
        // then store id.
        execute(api.updateMemberCard(coupnCode, submitMemberId, storeId), new ResultSubscriber<DataNullModel>() {
            @Override
            public void onResult(DataNullModel data) {
                ((ResultView<String>) view).onSuccess(data.getMsg());
            }

            @Override
            public void showError(String error) {
                view.showResultError(error);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }
}
