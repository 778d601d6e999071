/*
 * Manages goods deletion and category lookups for a classify view. Two methods send deletions
 * (deleteAllGoods and deleteGoods), report success as onClassifyEmpty and failure as
 * onClassifyDone, and detach the view in onFinish. Four methods load goods types, a type list,
 * classifications and per-type classifications, and pass each result to its own show method. These
 * loading methods leave onFinish empty and never call detachView, and all their errors share
 * showClassifyError.
 */
package com.rennofen.store.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.rennofen.store.view.ClassifyView;
import com.rennofen.store.mvp.model.ClassifyModel;
import com.rennofen.store.mvp.model.DataNullModel;
import com.rennofen.store.mvp.model.GoodsClassify;
import com.rennofen.store.mvp.model.GoodsType;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.TypeList;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.util.PrefsHelper;

import java.util.ArrayList;

public class GoodsClassifyPresenter2 extends BasePresenter<ClassifyView> {
    public GoodsClassifyPresenter2(ClassifyView view) {
        attachView(view);
    }

    /**
     * The goods ids are sent as one comma-separated string to deleteAllGoods. onFinish detaches
     * the view whether the request succeeds or fails.
     */
    public void submitClassify(String classifyJson) {
        execute(api.deleteAllGoods(classifyJson), new ResultSubscriber<DataNullModel>() {
            @Override
            public void onResult(DataNullModel data) {
                view.onClassifyEmpty();
            }

            @Override
            public void showError(String message) {
                // The error text is dropped here; the view only learns that the delete ended.
                view.onClassifyDone();
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * Same callback handling as submitClassify, but it deletes a single goods by id.
     */
    public void updateClassify(String classifyJson) {
        execute(api.deleteGoods(classifyJson), new ResultSubscriber<DataNullModel>() {
            @Override
            public void onResult(DataNullModel data) {
                view.onClassifyEmpty();
            }

            @Override
            public void showError(String message) {
                view.onClassifyDone();
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    public void loadGoodsType(String goodstypeId) {
        execute(api.getGoodsTypeList(goodstypeId), new ResultSubscriber<Response<GoodsType>>() {
            @Override
            public void onResult(Response<GoodsType> data) {
                // Only the goodstype part of the response reaches the view.
                view.showCatalogList(data.getDatas().getGoodstype());
            }

            @Override
            public void showError(String message) {
                // Empty or null messages produce no view call at all.
                if (!TextUtils.isEmpty(message)) {
                    view.showClassifyError(message);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void loadTypeList(Context context) {
        // The store id comes from PrefsHelper.getInt2 with the "store" and "storeId" keys and 0 as
        // its last argument. It is sent as a decimal string, so 12 becomes "12".
        execute(api.getGoodsTypes(String.valueOf(PrefsHelper.getInt2(context, "store", "storeId", 0))), new ResultSubscriber<Response<TypeList>>() {
            @Override
            public void onResult(Response<TypeList> data) {
                view.showTypes(data.getDatas());
            }

            @Override
            public void showError(String message) {
                // Unlike loadGoodsType, an empty message is still passed on here; only a null view
                // is skipped.
                if (view != null) {
                    view.showClassifyError(message);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void loadClassifies() {
        execute(api.listGoodsClassify(), new ResultSubscriber<Response<ArrayList<ClassifyModel>>>() {
            @Override
            public void onResult(Response<ArrayList<ClassifyModel>> data) {
                // The whole ArrayList is handed over without filtering.
                view.showClassifyList(data.getDatas());
            }

            @Override
            public void showError(String message) {
                if (!TextUtils.isEmpty(message)) {
                    view.showClassifyError(message);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void loadGoodsClassifies(int typeId) {
        // The int type id goes through String.valueOf before the call, so 7 is sent as "7".
        execute(api.listGoodsTypeClassify(String.valueOf(typeId)), new ResultSubscriber<Response<ArrayList<GoodsClassify>>>() {
            @Override
            public void onResult(Response<ArrayList<GoodsClassify>> data) {
                view.showGoodsClassifyList(data.getDatas());
            }

            @Override
            public void showError(String message) {
                // Errors are forwarded whenever the view is present, even when the message is
                // empty.
                if (view != null) {
                    view.showClassifyError(message);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
