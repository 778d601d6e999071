/*
 * Loads a store's boutique shipment rules into a paged list view. The constructor attaches the
 * view and keeps the store id. Each load-more runs the base list handling and then calls
 * loadShipmentParents, which requests the rules for that store and hands the listBou field of the
 * response to the view. Both outcomes end by calling detachView on the view.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.view.ListView2;
import com.rennofen.store.base.BaseListPresenter;
import com.rennofen.store.mvp.model.BoutiqueShipmentModel;
import com.rennofen.store.mvp.model.BoutiqueShipmentParentModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.retrofit.ResultSubscriber;

/**
 * 精品商店
 */
public class BoutiqueShipmentParentPresenter extends BaseListPresenter<BoutiqueShipmentModel> {
    /**
     * Set once in the constructor; every request from this presenter sends it.
     */
    private String storeId;

    public BoutiqueShipmentParentPresenter(ListView2<BoutiqueShipmentModel> view, String storeId) {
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
        loadShipmentParents();
    }

    public void loadShipmentParents() {
        // The response wraps a parent model, so onResult reads its listBou list rather than
        // passing the data object itself to the view.
        execute(api.getBoutiqueShipmentRules(storeId), new ResultSubscriber<Response<BoutiqueShipmentParentModel>>() {
            @Override
            public void onResult(Response<BoutiqueShipmentParentModel> data) {
                if (view != null) {
                    view.showList(data.getDatas().listBou, 0);
                    view.detachView();
                }
            }

            @Override
            public void showError(String message) {
                if (view != null) {
                    // After the message is shown, a null page is appended, so the list view still
                    // gets an append call for the failed load.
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
