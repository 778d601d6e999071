/*
 * Sends a WeChat login request with a timestamp and a nonce, and shows the resulting WXLoginModel
 * on a WXLoginView.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.WXLoginModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.util.Logger;
import com.rennofen.store.view.WXLoginView;

public class WxLoginPresenter extends BasePresenter<WXLoginView> {

    public WxLoginPresenter(WXLoginView view) {
        attachView(view);
    }

    /**
     * Logs and shows the login result. Errors go to showWXLoginMessage. Finish does nothing.
     */
    public void loginWithWechat(String timeStamp, String nonce) {
        // timeStamp and nonce are forwarded in that order to loginUmengWechat, and no loading
        // indicator is raised.
        execute(api.loginUmengWechat(timeStamp, nonce),
                new ResultSubscriber<WXLoginModel>() {
                    @Override
                    public void onResult(WXLoginModel model) {
                        // The model is concatenated into the log line, so its toString() output is
                        // what gets logged before the view receives it.
                        Logger.logInfo("success---------" + model);
                        view.showWXLogin(model);
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showWXLoginMessage(errorMsg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
