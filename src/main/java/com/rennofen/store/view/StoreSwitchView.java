/*
 * Callbacks that pass a StoreSwitchModel to three methods (for the switch, its result and its
 * status), plus message and warning strings and a done signal.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.StoreSwitchModel;

public interface StoreSwitchView extends BaseView {

    void showStoreSwitch(StoreSwitchModel result);

    void showSwitchMessage(String s);

    void onSwitchDone();

    void showSwitchResult(StoreSwitchModel result);

    void showSwitchStatus(StoreSwitchModel result);

    void showSwitchWarning(String message);
}
