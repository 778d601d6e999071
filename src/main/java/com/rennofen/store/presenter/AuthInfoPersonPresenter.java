/*
 * Fetches personal validation details for one numeric id. The whole AuthInfoPersonModel, or the
 * error message, goes to the attached AuthPersonView.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.AuthInfoPersonModel;
import com.rennofen.store.view.AuthPersonView;
import com.rennofen.store.retrofit.ResultSubscriber;

public class AuthInfoPersonPresenter extends BasePresenter<AuthPersonView> {

    public AuthInfoPersonPresenter(AuthPersonView view) {
        this.attachView(view);
    }

    public void loadAuthInfoPerson(int KSYId) {
        // The int id becomes its decimal string by concatenation, so 42 is sent as "42".
        execute(api.getPersonalValidation(KSYId+""), new ResultSubscriber<AuthInfoPersonModel>() {
            @Override
            public void onResult(AuthInfoPersonModel authInfoPersonModel) {
                view.showAuthPerson(authInfoPersonModel);
            }

            @Override
            public void showError(String msg) {
                view.showAuthPersonMessage(msg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }


        });
    }
}
