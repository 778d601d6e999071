/*
 * Callbacks that BoutiqueVerificationPresenter uses to show a boutique's detail, a verification
 * result, completion, and error or warning messages, on top of what BaseView declares.
 */
package com.rennofen.store.core.view;

import com.rennofen.store.mvp.model.BoutiqueDetailModel;
import com.rennofen.store.mvp.model.BoutiqueVerificationModel;
import com.rennofen.store.view.BaseView;

/**
 * Detail and verification use separate models; verification has its own done, error and warning
 * callbacks.
 */
public interface BoutiqueVerificationView extends BaseView {
    void showBoutiqueDetail(BoutiqueDetailModel result);

    void showDetailError(String message);

    void showVerification(BoutiqueVerificationModel result);

    void onVerified();

    void showVerifyError(String message);

    void showVerifyWarning(String message);
}
