/*
 * Callbacks for previewing an IdCardInfoModel, with message and warning strings.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.IdCardInfoModel;

public interface IdCardPreviewView extends BaseView {
    void showIdCardPreview(IdCardInfoModel result);

    void showIdCardPreviewMessage(String s);

    void showIdCardPreviewWarning(String message);
}
