/*
 * Submits goods for a store and reports the outcome to a DataNullView. A single product is sent as
 * discrete fields, and a batch is sent as multipart parts. Each call shows loading first, routes
 * success to showResult and failure to showMessage, and calls detachView from onFinish.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.DataNullModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.DataNullView;

import java.util.List;

public class BatchGoodsPresenter extends BasePresenter<DataNullView> {

    public BatchGoodsPresenter(DataNullView view) {
        attachView(view);
    }

    public void addProduct(int store_id, String name, String goods_code, String price, String stock, String unit, String parameter, String source, String details) {
        view.showLoading();
        // The eighth argument to saveStoreInfo is a fixed empty string, and source and details
        // fill the last two positions. The argument order must match the api signature exactly,
        // because all of these values are plain strings.
        execute(api.saveStoreInfo(store_id, name, goods_code, price, stock, unit, parameter,
                "", source, details),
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

    public void submitProducts(List<okhttp3.MultipartBody.Part> products) {
        view.showLoading();
        // The parts are passed through unchanged; building them, including their field names, is
        // left to the caller.
        execute(api.saveStoreMultipart(products),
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
}
