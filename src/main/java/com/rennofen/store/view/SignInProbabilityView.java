/*
 * Callbacks for a SignInProbabilityParentModel and for three separate strings: error, warning and
 * info.
 */
package com.rennofen.store.view;

import com.rennofen.store.mvp.model.SignInProbabilityParentModel;

public interface SignInProbabilityView extends BaseView {

    void showProbability(SignInProbabilityParentModel result);

    void showSignInError(String message);

    void showSignInWarning(String message);

    void showSignInInfo(String message);
}
