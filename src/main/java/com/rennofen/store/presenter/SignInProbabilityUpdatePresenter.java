/*
 * Reads and saves the sign-in integral settings for a SignInProbabilityView against the
 * getRandomIntegralListApi and saveRandomIntegral endpoints. Fetching takes a key and shows the
 * unwrapped model; saving posts caller-built JSON and routes the reply to the view's message
 * callbacks.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.DataNullModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.SignInProbabilityParentModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.SignInProbabilityView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SignInProbabilityUpdatePresenter extends BasePresenter<SignInProbabilityView> {

    public SignInProbabilityUpdatePresenter(SignInProbabilityView view) {
        attachView(view);
    }

    /** 获取签到概率 */
    public void fetchSignInProbability(String key) {

        // The key is passed through untouched. The view receives only the datas of the Response,
        // and load errors arrive as warnings through showSignInWarning.
        execute(api.getRandomIntegralListApi(key),
                new ResultSubscriber<Response<SignInProbabilityParentModel>>() {
                    @Override
                    public void onResult(Response<SignInProbabilityParentModel> model) {
                        view.showProbability(model.getDatas());
                    }

                    @Override
                    public void showError(String msg) {
                        view.showSignInWarning(msg);
                    }

                    @Override
                    public void onFinish() {
                        view.hideLoading();
                    }
                });
    }

    /** 设置签到概率 */
    public void saveSignInProbability(String data) {
        // The data string has to be JSON already; it is sent as a UTF-8 application/json body and
        // is not parsed or checked here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        execute(api.saveRandomIntegral(body), new ResultSubscriber<DataNullModel>() {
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
