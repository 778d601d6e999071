/*
 * Presenter that connects a SigninView to three sign-in API calls: looking up a store's staff
 * sign-ins, submitting a scanned QR code, and signing in with a code. Each method passes an API
 * request to the inherited execute method together with a ResultSubscriber. That subscriber sends
 * a successful model to a view method, sends error text to showSigninMessage and calls hideLoading
 * in onFinish. All callbacks use the shared view field.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.SigninModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.SigninView;

public class SigninPresenter extends BasePresenter<SigninView> {

    /**
     * The view is attached here so that it is set before any load or submit method runs.
     */
    public SigninPresenter(SigninView view) {
        attachView(view);
    }

    /** 查询店员签到 */
    public void loadSignin(String storeId) {

        view.showLoading();

        // loadSignin and loadSigninStatus both report through showSigninResult; submitSignin uses
        // showSignin instead.
        execute(api.getSignByStore(storeId), new ResultSubscriber<SigninModel>() {
            @Override
            public void onResult(SigninModel model) {
                // The view receives the whole SigninModel and decides what to render from it.
                view.showSigninResult(model);
            }

            @Override
            public void showError(String msg) {
                // Errors go to the view as plain message text, never as a SigninModel.
                view.showSigninMessage(msg);
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }

    /**
     * 提交店员签到
     */
    public void submitSignin(String qrcode) {
        // The spinner is shown before the QR code is sent, and onFinish hides it.
        view.showLoading();

        execute(api.getSignState(qrcode), new ResultSubscriber<SigninModel>() {
            @Override
            public void onResult(SigninModel model) {
                view.showSignin(model);
            }

            @Override
            public void showError(String msg) {
                view.showSigninMessage(msg);
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }

    /**
     * 签到
     */
    public void loadSigninStatus(String code) {

        // The code goes to signIn. No showLoading precedes it, but onFinish still calls
        // hideLoading.
        execute(api.signIn(code), new ResultSubscriber<SigninModel>() {
            @Override
            public void onResult(SigninModel model) {
                view.showSigninResult(model);
            }

            @Override
            public void showError(String msg) {
                view.showSigninMessage(msg);
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }
}
