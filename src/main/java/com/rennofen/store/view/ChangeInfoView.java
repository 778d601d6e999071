/*
 * Callbacks for a ChangeInfoModel result and for message and warning strings.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.ChangeInfoModel;

public interface ChangeInfoView extends BaseView {

    void showChangeInfo(ChangeInfoModel info);

    void showChangeInfoMessage(String s);

    void showChangeInfoWarning(String message);
}
