/*
 * Registers a boss account from a phone number and a verification code. The device id and the
 * platform string "ANDROID" are added to the request, and errors are logged and passed to the
 * attached TestView.
 */
package com.rennofen.store.presenter;

import android.content.Context;

import com.rennofen.store.mvp.model.RegisterModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.view.TestView;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.WindowUtils;

public class RegisterPresenter extends BasePresenter<TestView>{
    public RegisterPresenter(TestView view) {
        this.attachView(view);
    }

    public void register(String phone, String code, Context context) {
        // The Context is used only to read the device id through WindowUtils before the call. It
        // is not kept by this presenter or by the subscriber.
        execute(api.registerBoss(phone, code, WindowUtils.getDeviceId(context), "ANDROID"), new ResultSubscriber<Response<RegisterModel>>() {

            @Override
            public void onResult(Response<RegisterModel> registerModel) {

            }

            @Override
            public void showError(String msg) {
                Logger.logInfo("fail......");
                view.showTestError(msg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }


        });
    }

}
