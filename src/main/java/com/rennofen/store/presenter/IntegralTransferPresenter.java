/*
 * Handles an integral transfer screen with three requests: uploading multipart file parts to
 * shiftStoreIntegral, fetching transfer figures for an image URL, and requesting a verification
 * code. The upload detaches the view inside both onResult and showError instead of in onFinish.
 * The figures lookup never detaches it. The verification request shows loading first and detaches
 * in onFinish.
 */
package com.rennofen.store.presenter;

import android.text.TextUtils;

import com.rennofen.store.view.IntegralTransferView;
import com.rennofen.store.mvp.model.DataNullModel;
import com.rennofen.store.mvp.model.IntegralTransferModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.retrofit.ResultSubscriber;

import java.util.List;

import okhttp3.MultipartBody;

public class IntegralTransferPresenter extends BasePresenter<IntegralTransferView> {
    public IntegralTransferPresenter(IntegralTransferView view) {
        attachView(view);
    }

    /**
     * The parts list goes to the API exactly as the caller built it; this method adds no fields of
     * its own.
     */
    public void submitTransfer(List<MultipartBody.Part> fileParts) {
        execute(api.shiftStoreIntegral(fileParts), new ResultSubscriber<DataNullModel>() {
            @Override
            public void onResult(DataNullModel data) {
                view.showTransferError(data.getMsg());
                view.detachView();
            }

            @Override
            public void showError(String message) {
                // Empty messages are skipped, but the view is detached in either case.
                if (!TextUtils.isEmpty(message)){
                    view.showTransferInfo(message);
                }
                view.detachView();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * imgUrl is forwarded to countStoreShift unchanged. On success the unwrapped
     * IntegralTransferModel is shown. Empty error messages produce no view call.
     */
    public void loadTransferInfo(String imgUrl) {
        execute(api.countStoreShift(imgUrl), new ResultSubscriber<Response<IntegralTransferModel>>() {
            @Override
            public void onResult(Response<IntegralTransferModel> data) {
                view.showTransfer(data.getDatas());
            }

            @Override
            public void showError(String message) {
                if (!TextUtils.isEmpty(message)) {
                    view.showTransferWarning(message);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void sendVerifyCode(String mobile) {
        // Loading is shown before the request starts. The detach in onFinish follows whether or
        // not the code was sent.
        view.showLoading();
        execute(api.sendVerifyCode("14"), new ResultSubscriber<Object>() {
            @Override
            public void onResult(Object data) {
                view.onTransferDone();
            }

            @Override
            public void showError(String message) {
                view.showTransferMessage(message);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }
}
