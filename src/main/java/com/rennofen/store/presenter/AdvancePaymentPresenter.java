/*
 * Presenter for an advance-payment screen. Each public method hands one API call to execute
 * together with a ResultSubscriber, whose callbacks pass the decoded result or the error message
 * to the AdvancePaymentView attached in the constructor. The view can show order numbers, payment
 * types and upload results. The three requests do not depend on each other, and the view decides
 * which to start and in what order.
 */
package com.rennofen.store.presenter;

import android.text.TextUtils;

import com.rennofen.store.mvp.model.AdvancePaymentOrderNumber;
import com.rennofen.store.mvp.model.AdvancePaymentTypeBean;
import com.rennofen.store.mvp.model.DataNullModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.view.AdvancePaymentView;
import com.rennofen.store.retrofit.ResultSubscriber;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class AdvancePaymentPresenter extends BasePresenter<AdvancePaymentView> {
    public AdvancePaymentPresenter(AdvancePaymentView view) {
        this.attachView(view);
    }

    /**
     * Sends the three search arguments unchanged, in this order, to saveExpenseCgu. Only the datas
     * part of the wrapped response reaches showOrderNumber.
     */
    public void loadOrderNumber(String orderNoSearch, String searchCategory, String shopId) {
        execute(api.saveExpenseCgu(orderNoSearch, searchCategory, shopId), new ResultSubscriber<Response<AdvancePaymentOrderNumber>>() {
            @Override
            public void onResult(Response<AdvancePaymentOrderNumber> response) {
                view.showOrderNumber(response.getDatas());
            }

            @Override
            public void showError(String msg) {
                // A null or empty error message is dropped here, so the view gets no error call at
                // all in that case. The other two error handlers in this file forward the message
                // as is.
                if (!TextUtils.isEmpty(msg)) {
                    view.showOrderError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void loadPaymentTypes() {
        execute(api.listExpenseTypes(), new ResultSubscriber<Response<ArrayList<AdvancePaymentTypeBean>>>() {
            @Override
            public void onResult(Response<ArrayList<AdvancePaymentTypeBean>> response) {
                view.showPaymentTypes(response.getDatas());
            }

            @Override
            public void showError(String msg) {
                view.showTypeError(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends a list of multipart parts that the caller has already built as one request. Success
     * carries no data, so the view only learns through onComplete that the upload finished.
     */
    public void uploadFiles(List<MultipartBody.Part> parts) {
        execute(api.updateExpenseCgu(parts), new ResultSubscriber<DataNullModel>() {
            @Override
            public void onResult(DataNullModel dataNullModel) {
                view.onComplete();
            }

            @Override
            public void showError(String msg) {
                view.showLoadError(msg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }


}
