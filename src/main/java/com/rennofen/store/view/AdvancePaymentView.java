/*
 * Callbacks for an advance payment screen: the list of payment types, an order number result,
 * separate error messages for type, load and order failures, and a completion signal.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.AdvancePaymentOrderNumber;
import com.rennofen.store.mvp.model.AdvancePaymentTypeBean;

import java.util.ArrayList;

public interface AdvancePaymentView extends BaseView {


    void showPaymentTypes(ArrayList<AdvancePaymentTypeBean> result);

    void showTypeError(String message);

    void showLoadError(String message);

    void showOrderNumber(AdvancePaymentOrderNumber result);

    void showOrderError(String message);

    void onComplete();
}
