/*
 * Callbacks for an IdCardInfoModel returned after an upload, with message and warning strings.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.IdCardInfoModel;

public interface IdCardUploadView extends BaseView {
    void showUploadedIdCard(IdCardInfoModel result);

    void showUploadMessage(String s);

    void showUploadWarning(String message);
}
