/*
 * Handles a cashier screen's checkout steps: creating a cash order, generating a payment QR code
 * from an order JSON string, checking payment status for a scanned code and closing an order. Each
 * method sends one API call through execute and forwards the result or error message to the
 * attached CashierView. Errors from generateQrCode go to showOrderError, and errors from the other
 * three go to showPayMessage. The view decides the order in which these steps are called.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.CashierModel;
import com.rennofen.store.mvp.model.QRCodeModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.view.CashierView;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.util.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CashierPresenter extends BasePresenter<CashierView> {
    public CashierPresenter(CashierView view) {
        this.attachView(view);
    }

    public void generateQrCode(String orderJsonStr) {
        view.clearSubscriptions();
        // The string is sent word for word as the request body, with a JSON UTF-8 media type. It
        // is not parsed here, so the caller must pass a complete JSON document.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), orderJsonStr);
        execute(api.getWxQrBase(requestBody), new ResultSubscriber<QRCodeModel>() {
            @Override
            public void onResult(QRCodeModel response) {
                view.showQRCode(response);
            }

            @Override
            public void showError(String msg) {
                view.showOrderError(msg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * Unlike the other three methods, this one does not call clearSubscriptions first. Its result
     * goes to showQRCodeRefresh rather than showQRCode.
     */
    public void scanQrCode(String scanCode) {
        execute(api.checkPayStatus(scanCode), new ResultSubscriber<QRCodeModel>() {
            @Override
            public void onResult(QRCodeModel response) {
                view.showQRCodeRefresh(response);
            }

            @Override
            public void showError(String msg) {
                view.showPayMessage(msg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * Sends the trade number and type to closeOrder. On success the view's onTimeout is called,
     * and the returned model is not passed on.
     */
    public void confirmPay(String out_trade_no, String type) {
        view.clearSubscriptions();
        Logger.logInfo("type=-------------"+type);
        execute(api.closeOrder(out_trade_no, type), new ResultSubscriber<QRCodeModel>() {
            @Override
            public void onResult(QRCodeModel code) {
                view.onTimeout();
            }

            @Override
            public void showError(String msg) {
                view.showPayMessage(msg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * Creates a cash order from the two strings. Only the datas part of the wrapped response goes
     * to showCashier.
     */
    public void loadCashier(String ksy,String orderNo) {
        view.clearSubscriptions();
        execute(api.createCashOrder(ksy,orderNo), new ResultSubscriber<Response<CashierModel>>() {
            @Override
            public void onResult(Response<CashierModel> response) {
                view.showCashier(response.getDatas());
            }

            @Override
            public void showError(String msg) {
                view.showPayMessage(msg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }
}
