/*
 * Callbacks for flow details: a TXFlowDetailsModel shown either first or on refresh, a
 * NewTXFlowDetailsModel, a TxFlowSwitchModel, and message and warning strings.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.NewTXFlowDetailsModel;
import com.rennofen.store.mvp.model.TXFlowDetailsModel;
import com.rennofen.store.mvp.model.TxFlowSwitchModel;

public interface TxFlowDetailsView extends BaseView {
    void showFlowDetails(TXFlowDetailsModel result);

    void showFlowMessage(String s);

    void showFlowDetailsRefresh(TXFlowDetailsModel result);

    void showFlowWarning(String message);

    void showFlowSwitch(TxFlowSwitchModel result);

    void showNewFlowDetails(NewTXFlowDetailsModel result);
}
