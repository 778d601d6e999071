/*
 * Loads and saves store information for an edit view and triggers an SMS request. loadStoreInfo
 * fetches by store and employee id, deleteStore sends the store id to sendBossSms, and
 * submitStoreInfo posts a JSON string built by the caller. Each method reports success and failure
 * through its own view callbacks and detaches the view in onFinish.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.view.StoreInfoEditView;
import com.rennofen.store.mvp.model.DataNullModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.StoreInfoModel;
import com.rennofen.store.retrofit.ResultSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StoreInfoPresenter2 extends BasePresenter<StoreInfoEditView> {
    public StoreInfoPresenter2(StoreInfoEditView view) {
        attachView(view);
    }

    public void loadStoreInfo(String store_id, String employee_id) {
        // Both ids go to getShipmentCart, and the unwrapped StoreInfoModel fills the edit view.
        execute(api.getShipmentCart(store_id, employee_id), new ResultSubscriber<Response<StoreInfoModel>>() {
            @Override
            public void onResult(Response<StoreInfoModel> data) {
                view.showStoreInfoEdit(data.getDatas());
            }

            @Override
            public void showError(String message) {
                view.showInfoError(message);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * Requests an SMS code for the given mobile. Success reports onInfoSaved. Failures go to
     * showInfoWarning.
     */
    public void deleteStore(String store_id) {
        execute(api.sendBossSms(store_id), new ResultSubscriber<DataNullModel>() {
            @Override
            public void onResult(DataNullModel data) {
                view.onInfoSaved();
            }

            @Override
            public void showError(String message) {
                view.showInfoWarning(message);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    public void submitStoreInfo(String store) {
        // The string is sent unchanged as the body with a JSON UTF-8 media type, so the caller
        // must pass text that is already serialized, for example {"name":"A"}. Nothing here
        // validates it.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), store);
        execute(api.saveShipmentInfo(body), new ResultSubscriber<DataNullModel>() {
            @Override
            public void onResult(DataNullModel data) {
                // Success returns nothing to display, so only onInfoEmpty is called; failures show
                // their message through showInfoMessage.
                view.onInfoEmpty();
            }

            @Override
            public void showError(String message) {
                view.showInfoMessage(message);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }
}
