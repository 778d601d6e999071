/*
 * Loads the sign-in probability settings for a store and submits sign-in configuration as raw
 * JSON, reporting both to a SignInProbabilityView. Each call sends one request through execute and
 * calls detachView from onFinish.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.DataNullModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.SignInProbabilityParentModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.SignInProbabilityView;

public class SignInPresenter extends BasePresenter<SignInProbabilityView> {

    public SignInPresenter(SignInProbabilityView view) {
        attachView(view);
    }

    public void loadSignInProbability(String store_id) {
        execute(
                api.getSignInProbabilityList(store_id),
                new ResultSubscriber<Response<SignInProbabilityParentModel>>() {
                    @Override
                    public void onResult(Response<SignInProbabilityParentModel> model) {
                        view.showProbability(model.getDatas());
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showSignInWarning(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        view.detachView();
                    }
                });
    }

    public void submitSignIn(String jsonParams) {
        // The caller's string is sent verbatim as the body with a JSON UTF-8 content type. Nothing
        // is serialized or checked here, so the string must already be well-formed JSON.
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                jsonParams);
        execute(
                api.saveProductIntegralInfo(body),
                new ResultSubscriber<DataNullModel>() {
                    @Override
                    public void onResult(DataNullModel model) {
                        // On success the server's msg is passed to showSignInError, and on failure
                        // the error text goes to showSignInInfo. The view decides how each of them
                        // is presented.
                        view.showSignInError(model.getMsg());
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showSignInInfo(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        view.detachView();
                    }
                });
    }
}
