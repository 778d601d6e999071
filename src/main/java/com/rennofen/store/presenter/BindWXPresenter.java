/*
 * Drives the WeChat bind and unbind flows for a BindWXView. Each method shows loading, runs one
 * API call through execute and reports back to the view; both flows send failures to
 * showBindWXMessage and hide loading in onFinish.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.BindWXModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.BindWXView;

public class BindWXPresenter extends BasePresenter<BindWXView> {

    public BindWXPresenter(BindWXView view) {
        attachView(view);
    }

    /** 解绑微信 */
    public void unbindWeixin(String mobile) {
        view.showLoading();

        // Unbinding goes through the sendBossSmsBind endpoint with only the mobile number. Success
        // just signals onBindDone, and the returned model is not passed on.
        execute(api.sendBossSmsBind(mobile), new ResultSubscriber<BindWXModel>() {
            @Override
            public void onResult(BindWXModel model) {
                view.onBindDone();
            }

            @Override
            public void showError(String msg) {
                view.showBindWXMessage(msg);
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }

    /** 绑定微信 */
    public void bindWeixin(String phone, String password, String sms, String authCode) {
        view.showLoading();

        // Binding sends the phone, password, SMS code and auth code, and the resulting model goes
        // to showBindWX.
        execute(api.registerWechat(phone, password, sms, authCode), new ResultSubscriber<BindWXModel>() {
            @Override
            public void onResult(BindWXModel model) {
                view.showBindWX(model);
            }

            @Override
            public void showError(String msg) {
                view.showBindWXMessage(msg);
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }
}
