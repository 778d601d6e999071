/*
 * Sends store decoration edits and image uploads as multipart parts built by the caller and
 * reports back to the attached StoreDecorationEditView. All three methods clear the view's
 * subscriptions first and send errors to showEditMessage. The two save methods report success by
 * passing the server's msg to showEditError, while loadStoreDecoration returns the uploaded image
 * list.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.DataNullModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.StoreDecorationModel;
import com.rennofen.store.view.StoreDecorationEditView;
import com.rennofen.store.retrofit.ResultSubscriber;

import java.util.List;

import okhttp3.MultipartBody;

public class StoreDecorationPresenter extends BasePresenter<StoreDecorationEditView> {
    public StoreDecorationPresenter(StoreDecorationEditView view) {
        this.attachView(view);
    }

    /**
     * Sends the parts to saveDecorateInfo. The response carries no data, only a msg, and that msg
     * is what the view receives.
     */
    public void uploadStoreImages(List<MultipartBody.Part> parts) {
        view.clearSubscriptions();
        execute(api.saveDecorateInfo(parts), new ResultSubscriber<DataNullModel>() {
            @Override
            public void onResult(DataNullModel dataNullModel) {
                view.showEditError(dataNullModel.getMsg());
            }

            @Override
            public void showError(String msg) {
                view.showEditMessage(msg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * Handled the same way as uploadStoreImages, except that the parts go to updateDecorate.
     */
    public void submitStoreInfo(List<MultipartBody.Part> parts) {
        view.clearSubscriptions();
        execute(api.updateDecorate(parts), new ResultSubscriber<DataNullModel>() {
            @Override
            public void onResult(DataNullModel dataNullModel) {
                view.showEditError(dataNullModel.getMsg());
            }

            @Override
            public void showError(String msg) {
                view.showEditMessage(msg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * The parts go to uploadManyImagesList, and only the imglist field of the response datas is
     * passed on. If datas is null, onResult throws NullPointerException.
     */
    public void loadStoreDecoration(List<MultipartBody.Part> parts) {
        view.clearSubscriptions();
        execute(api.uploadManyImagesList(parts), new ResultSubscriber<Response<StoreDecorationModel>>() {
            @Override
            public void onResult(Response<StoreDecorationModel> response) {
                view.showEditImages(response.getDatas().imglist);
            }

            @Override
            public void showError(String msg) {
                view.showEditMessage(msg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }
}
