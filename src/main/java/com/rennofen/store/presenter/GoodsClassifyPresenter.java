/*
 * Backs a CatalogView with the goods classification and goods type requests: classifications by
 * parent id, a single goods type, the store's type list, the classify list, and deleting or
 * disabling a goods type. Each method fires one request through execute and maps the reply
 * straight to a view callback. None of them shows loading first, and errors that are reported go
 * to showCatalogError.
 */
package com.rennofen.store.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.rennofen.store.mvp.model.ClassifyModel;
import com.rennofen.store.mvp.model.DataNullModel;
import com.rennofen.store.mvp.model.GoodsClassify;
import com.rennofen.store.mvp.model.GoodsType;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.TypeList;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.CatalogView;
import com.rennofen.store.util.PrefsHelper;

import java.util.ArrayList;

public class GoodsClassifyPresenter extends BasePresenter<CatalogView> {

    public GoodsClassifyPresenter(CatalogView view) {
        attachView(view);
    }

    public void loadGoodsClassify(int parentId) {
        // The numeric parent id is sent as its decimal string, so 12 becomes "12". The response
        // list is passed to the view as it arrives.
        execute(api.listInventoryClassify(String.valueOf(parentId)),
                new ResultSubscriber<Response<ArrayList<GoodsClassify>>>() {
                    @Override
                    public void onResult(Response<ArrayList<GoodsClassify>> data) {
                        view.showGoodsClassify(data.getDatas());
                    }

                    @Override
                    public void showError(String msg) {
                        // The null check skips reporting when detachView has already cleared the
                        // view.
                        if (view != null) {
                            view.showCatalogError(msg);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 获取单个商品类型信息
     */
    public void loadGoodsTypes(String typeId) {
        execute(api.getGoodsTypeList(typeId),
                new ResultSubscriber<Response<GoodsType>>() {
                    @Override
                    public void onResult(Response<GoodsType> data) {
                        // Only the goodstype part of the response reaches the view, through
                        // showCatalogs.
                        view.showCatalogs(data.getDatas().getGoodstype());
                    }

                    @Override
                    public void showError(String msg) {
                        // Null or empty messages are ignored, so the view only sees errors that
                        // carry text.
                        if (!TextUtils.isEmpty(msg)) {
                            view.showCatalogError(msg);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    public void loadStoreTypeList(Context context) {
        // The store id is read from the "store" preferences under "storeId" and defaults to 0 when
        // absent, so an unset id is sent as "0".
        execute(api.getGoodsTypes(String.valueOf(PrefsHelper.getInt(context, "store", "storeId", 0))),
                new ResultSubscriber<Response<TypeList>>() {
                    @Override
                    public void onResult(Response<TypeList> data) {
                        view.showTypeList(data.getDatas());
                    }

                    @Override
                    public void showError(String msg) {
                        if (view != null) {
                            view.showCatalogError(msg);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    public void deleteGoodsType(String goodsTypeId) {
        // Sends the goods type id to deleteGoods and ignores both the result and any error. The
        // view only hears hideLoading in onFinish.
        execute(api.deleteGoods(goodsTypeId),
                new ResultSubscriber<DataNullModel>() {
                    @Override
                    public void onResult(DataNullModel data) {

                    }

                    @Override
                    public void showError(String msg) {

                    }

                    @Override
                    public void onFinish() {
                        view.hideLoading();
                    }
                });
    }

    public void disableGoodsType(String goodsTypeId) {
        // Disabling goes through the deleteAllGoods endpoint, and all three callbacks are empty,
        // so the view gets no feedback for this call.
        execute(api.deleteAllGoods(goodsTypeId),
                new ResultSubscriber<DataNullModel>() {
                    @Override
                    public void onResult(DataNullModel data) {

                    }

                    @Override
                    public void showError(String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    public void loadClassifies(){
        // The classify list takes no arguments. Its list goes to showClassifies and, as in
        // loadGoodsTypes, only non-empty error messages are shown.
        execute(api.listGoodsClassify(),
                new ResultSubscriber<Response<ArrayList<ClassifyModel>>>() {
                    @Override
                    public void onResult(Response<ArrayList<ClassifyModel>> data) {
                        view.showClassifies(data.getDatas());
                    }

                    @Override
                    public void showError(String msg) {
                        if (!TextUtils.isEmpty(msg)) {
                            view.showCatalogError(msg);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
