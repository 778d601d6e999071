/*
 * Uploads store decoration images and shows the image list the server returns on a
 * StoreDecorationView. The images can arrive either as varargs parts or as a List. Both methods
 * show loading first, read imglist from the response data on success, send errors to
 * showDecorationMessage and call detachView from onFinish.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.StoreDecorationModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.StoreDecorationView;

import java.util.List;

public class DecorationPresenter extends BasePresenter<StoreDecorationView> {

    public DecorationPresenter(StoreDecorationView view) {
        attachView(view);
    }

    /**
     * This is the varargs form of the upload, so uploadManyImages receives the parts as an array.
     */
    public void uploadDecorationImages(okhttp3.MultipartBody.Part... images) {
        view.showLoading();
        execute(api.uploadManyImages(images),
                new ResultSubscriber<Response<StoreDecorationModel>>() {
                    @Override
                    public void onResult(Response<StoreDecorationModel> model) {
                        // getDatas() must be non-null here, since imglist is read from it
                        // directly.
                        view.showImages(model.getDatas().imglist);
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showDecorationMessage(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        view.detachView();
                    }
                });
    }

    public void submitDecoration(List<okhttp3.MultipartBody.Part> images) {
        view.showLoading();
        // Follows the same flow as uploadDecorationImages but goes through uploadManyImagesList,
        // for callers that already hold a List of parts.
        execute(api.uploadManyImagesList(images),
                new ResultSubscriber<Response<StoreDecorationModel>>() {
                    @Override
                    public void onResult(Response<StoreDecorationModel> model) {
                        view.showImages(model.getDatas().imglist);
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showDecorationMessage(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        view.detachView();
                    }
                });
    }
}
