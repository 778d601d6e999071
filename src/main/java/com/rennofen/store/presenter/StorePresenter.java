/*
 * Handles the store record for a StoreView: loading a store by id, uploading a store image as a
 * multipart file, and saving a store setting. Each call reports errors through showStoreMessage
 * and hides loading in onFinish. The success callbacks differ, and only the load path passes the
 * model to the view.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.StoreModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.StoreView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class StorePresenter extends BasePresenter<StoreView> {

    public StorePresenter(StoreView view) {
        attachView(view);
    }

    public void loadStoreDetail(final int storeId) {

        execute(api.getStoreInfo(storeId), new ResultSubscriber<StoreModel>() {
            @Override
            public void onResult(StoreModel model) {
                view.showStore(model);
            }

            @Override
            public void showError(String errorMsg) {
                view.showStoreMessage(errorMsg);
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }


    public void uploadStoreImage(int storeId, File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file goes out as a multipart part named "file" that carries its own file name, so
        // shop.jpg is sent in form field file with filename shop.jpg.
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // The store id is sent as a string built by concatenation. A successful upload calls
        // onStoreEmpty rather than handing over the returned model.
        execute(api.uploadStoreImage("" + storeId, fileBody), new ResultSubscriber<StoreModel>() {
            @Override
            public void onResult(StoreModel data) {
                view.onStoreEmpty();
            }

            @Override
            public void showError(String msg) {
                view.showStoreMessage(msg);
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }

    /**
     * @param storeId int
     * @param urlId String
     */
    public void updateStore(final int storeId, String urlId) {

        // A successful update only triggers onStoreLoaded, so the view has to reload the store if
        // it needs the new data.
        execute(api.updateStoreSetting(storeId, urlId), new ResultSubscriber<StoreModel>() {
            @Override
            public void onResult(StoreModel model) {
                view.onStoreLoaded();
            }

            @Override
            public void showError(String msg) {
                view.showStoreMessage(msg);
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }
}
