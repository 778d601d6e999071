/*
 * Callbacks for a list of MyTxFlowModel with an isRefresh flag, message and warning strings, and
 * an empty signal.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.MyTxFlowModel;

import java.util.List;

public interface TxFlowView extends BaseView {

    void showFlows(List<MyTxFlowModel> result, boolean isRefresh);

    void showFlowsMessage(String s);

    void onFlowsEmpty();

    void showFlowsWarning(String message);
}
