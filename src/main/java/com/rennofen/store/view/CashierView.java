/*
 * Callbacks for a cashier screen: a CashierModel, a first and a refreshed QR code, pay message and
 * warning strings, an order error and a timeout signal.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.CashierModel;
import com.rennofen.store.mvp.model.QRCodeModel;

public interface CashierView extends BaseView {

    void showCashier(CashierModel result);

    void showQRCode(QRCodeModel result);

    void showPayMessage(String s);

    void showOrderError(String message);

    void showQRCodeRefresh(QRCodeModel result);

    void showPayWarning(String message);

    void onTimeout();
}
