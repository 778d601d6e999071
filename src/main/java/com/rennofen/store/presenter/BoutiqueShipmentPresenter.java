/*
 * Loads a store's boutique inventory rules into a paged list view. The store id given to the
 * constructor is used by loadShipments, which load-more calls after the base list handling. The
 * response data is already a list and goes straight to showList. The view is detached in onFinish,
 * and also right after showList on success.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.view.ListView2;
import com.rennofen.store.base.BaseListPresenter;
import com.rennofen.store.mvp.model.BoutiqueShipmentModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.retrofit.ResultSubscriber;

import java.util.List;

/**
 * 精品商店
 */
public class BoutiqueShipmentPresenter extends BaseListPresenter<BoutiqueShipmentModel> {
    /**
     * Set once in the constructor and sent with every inventory request.
     */
    private String storeId;

    public BoutiqueShipmentPresenter(ListView2<BoutiqueShipmentModel> view, String storeId) {
        attachView(view);
        this.storeId = storeId;
    }

    @Override
    protected void onRefresh(int mPage) {
        super.onRefresh(mPage);

    }

    @Override
    protected void onLoadMore(int mPage) {
        super.onLoadMore(mPage);
        loadShipments();
    }

    public void loadShipments() {
        execute(api.getBoutiqueInventoryRules(storeId), new ResultSubscriber<Response<List<BoutiqueShipmentModel>>>() {
            @Override
            public void onResult(Response<List<BoutiqueShipmentModel>> data) {
                if (view != null) {
                    view.showList(data.getDatas(), 0);
                    view.detachView();
                }
            }

            @Override
            public void showError(String message) {
                if (view != null) {
                    // The failure path shows the message and then appends a null page, matching
                    // the parent-rules presenter.
                    view.showListError(message);
                    view.appendList(null);
                }
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }
}
