/*
 * Callbacks for an IdCardInfoModel and for message and warning strings.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.IdCardInfoModel;

public interface IdCardView extends BaseView {
    void showIdCard(IdCardInfoModel result);

    void showIdCardMessage(String s);

    void showIdCardWarning(String message);
}
