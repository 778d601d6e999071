/*
 * Drives goods and store-setup screens through a CategoryView. It loads categories, adds a single
 * product, settles a store, batch-submits goods as multipart parts and uploads an image file. Each
 * method issues one api call through execute and maps its outcome onto view methods, with success
 * and failure sent to different calls. Every onFinish handler calls detachView. Only addGoods and
 * submitGoods raise a loading indicator first.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.CategoryListModel;
import com.rennofen.store.mvp.model.DataNullModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.CategoryView;

import java.io.File;
import java.util.List;

public class GoodsPresenter extends BasePresenter<CategoryView> {

    public GoodsPresenter(CategoryView view) {
        attachView(view);
    }

    /**
     * Runs without showLoading, so the view gets no busy state for this fetch, and the whole
     * CategoryListModel goes to showCategories.
     */
    public void loadCategories() {
        execute(api.listStoreCategories(),
                new ResultSubscriber<CategoryListModel>() {
                    @Override
                    public void onResult(CategoryListModel model) {
                        view.showCategories(model);
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showMessage(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        view.detachView();
                    }
                });
    }

    public void addGoods(int storeId, String name, String goodsCode, String productPrice, String sku, String units, String spec, String imgSrc, String remark) {
        view.showLoading();
        // Parameters map by position onto saveStoreInfo: storeId, name, goodsCode, productPrice,
        // sku, units and spec, then a fixed empty string, then imgSrc and remark. Swapping any two
        // of the strings still compiles but sends each value under the wrong field.
        execute(api.saveStoreInfo(storeId, name, goodsCode, productPrice, sku, units, spec,
                "", imgSrc, remark),
                new ResultSubscriber<DataNullModel>() {
                    @Override
                    public void onResult(DataNullModel model) {
                        view.showResult(model);
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showMessage(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        view.detachView();
                    }
                });
    }

    /**
     * All values, including the category id, are passed as strings. No loading indicator is shown.
     */
    public void settleStore(String storeName, String categoryId, String headImageUrl, String areaId, String storeAddressDetails) {
        execute(api.settleStore(storeName, categoryId, headImageUrl, areaId, storeAddressDetails),
                new ResultSubscriber<Response>() {
                    // Response is used here without a type argument and is handed unchanged to
                    // showResponse.
                    @Override
                    public void onResult(Response response) {
                        view.showResponse(response);
                    }

                    @Override
                    public void showError(String msg) {
                        view.showMessage(msg);
                    }

                    @Override
                    public void onFinish() {
                        view.detachView();
                    }
                });
    }

    public void submitGoods(List<okhttp3.MultipartBody.Part> goodsList) {
        view.showLoading();
        // Sends the prepared parts to saveStoreMultipart; the caller builds each part.
        execute(api.saveStoreMultipart(goodsList),
                new ResultSubscriber<DataNullModel>() {
                    @Override
                    public void onResult(DataNullModel model) {
                        view.showResult(model);
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showMessage(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        view.detachView();
                    }
                });
    }

    public void uploadImage(File imageFile) {
        // The file body is typed multipart/form-data and wrapped as form field "file" under the
        // file's own name. For example, /sdcard/a.jpg is sent with filename a.jpg.
        okhttp3.RequestBody fileBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), imageFile);
        okhttp3.MultipartBody.Part imgFile = okhttp3.MultipartBody.Part.createFormData("file", imageFile.getName(), fileBody);

        execute(api.uploadFile(imgFile),
                new ResultSubscriber<Response<String>>() {
                    // The returned string data, the uploaded image's address, is handed to showUploadedImage.
                    @Override
                    public void onResult(Response<String> model) {
                        view.showUploadedImage(model.getDatas());
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showMessage(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        view.detachView();
                    }
                });
    }
}
