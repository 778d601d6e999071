/*
 * Reads and saves a store's random sign-in integral settings for a SignInProbabilityView. Loading
 * fetches the list by store id and shows the unwrapped model, while updating posts a JSON body and
 * reports back through the view's message callbacks.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.DataNullModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.SignInProbabilityParentModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.SignInProbabilityView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SignInProbabilityPresenter extends BasePresenter<SignInProbabilityView> {

    public SignInProbabilityPresenter(SignInProbabilityView view) {
        attachView(view);
    }

    public void loadSignInProbability(String storeId) {
        execute(api.getRandomIntegralList(storeId),
                new ResultSubscriber<Response<SignInProbabilityParentModel>>() {
                    @Override
                    public void onResult(Response<SignInProbabilityParentModel> model) {
                        view.showProbability(model.getDatas());
                    }

                    @Override
                    public void showError(String msg) {
                        // A failed load is shown as a warning, separate from the info and error
                        // callbacks used by the save path.
                        view.showSignInWarning(msg);
                    }

                    @Override
                    public void onFinish() {
                        view.hideLoading();
                    }
                });
    }

    public void updateSignInProbability(String data) {
        // The caller passes ready-made JSON text, which is wrapped unchanged in a UTF-8 JSON
        // request body. Any serialisation, for example with BasePresenter.toJson, has to happen
        // before this call.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        execute(api.saveRandomIntegralInfo(body), new ResultSubscriber<DataNullModel>() {
            @Override
            public void onResult(DataNullModel model) {
                view.showSignInError(model.getMsg());
            }

            @Override
            public void showError(String msg) {
                view.showSignInInfo(msg);
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }
}
