/*
 * Loads decoration info for a store id as a paged result and hands the first record to a
 * StoreImageView through showLoadedImage.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.PageAbleBean;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.StoreLoadedImageModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.StoreImageView;

public class ImagePresenter extends BasePresenter<StoreImageView> {

    public ImagePresenter(StoreImageView view) {
        attachView(view);
    }

    public void loadImage(String id) {
        // Only the id varies between calls; the two trailing arguments are fixed string literals.
        execute(api.listDecorateInfo(id, "1", "100"),
                new ResultSubscriber<Response<PageAbleBean<StoreLoadedImageModel>>>() {
                    @Override
                    public void onResult(Response<PageAbleBean<StoreLoadedImageModel>> model) {
                        // Only element 0 of getResult() reaches the view, so the result list must
                        // hold at least one item or get(0) throws IndexOutOfBoundsException.
                        view.showLoadedImage(model.getDatas().getResult().get(0));
                    }

                    @Override
                    public void showError(String errorMsg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
