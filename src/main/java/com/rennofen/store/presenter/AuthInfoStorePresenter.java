/*
 * Fetches store qualification details for a numeric criteria value, sent as its decimal string,
 * and shows them on the attached AuthStoreView.
 */
package com.rennofen.store.presenter;

import android.text.TextUtils;

import com.rennofen.store.mvp.model.AuthInfoStoreModel;
import com.rennofen.store.view.AuthStoreView;
import com.rennofen.store.retrofit.ResultSubscriber;

public class AuthInfoStorePresenter extends BasePresenter<AuthStoreView> {

    public AuthInfoStorePresenter(AuthStoreView view) {
        this.attachView(view);
    }

    public void loadAuthInfoStore(int criteria) {

        execute(api.getQualificationStore(criteria + ""), new ResultSubscriber<AuthInfoStoreModel>() {
            @Override
            public void onResult(AuthInfoStoreModel authInfoStoreModel) {
                // A successful call can still carry null datas, and then the model's own msg is
                // shown instead. If that msg is also null or empty the view receives nothing. For
                // example, datas null and msg "" lead to no view call.
                if (authInfoStoreModel.getDatas() != null) {
                    view.showAuthStore(authInfoStoreModel);
                } else if (!TextUtils.isEmpty(authInfoStoreModel.getMsg())) {
                    view.showAuthStoreMessage(authInfoStoreModel.getMsg());
                }
            }

            @Override
            public void showError(String msg) {
                view.showAuthStoreMessage(msg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }
}
