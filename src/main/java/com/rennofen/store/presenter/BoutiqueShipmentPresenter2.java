/*
 * Fetches one page of shipment records for the boutique whose id is fixed at construction, and
 * hands them to the view. Results go to showShipments and errors to appendShipments with null. The
 * public paging methods turn an int page into text and funnel into the same request.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.BoutiqueShipmentRecordListBean;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.BoutiqueShipmentView;

public class BoutiqueShipmentPresenter2 extends BasePresenter<BoutiqueShipmentView> {
    /**
     * Set once in the constructor and sent with every page request, so a presenter serves a single
     * boutique.
     */
    private String boutiqueId;

    public BoutiqueShipmentPresenter2(BoutiqueShipmentView view, String id) {
        attachView(view);
        boutiqueId = id;
    }

    public void loadShipmentRecords(String page) {
        // The fixed "4" and "10" travel with every page, so only the page number changes between
        // calls.
        execute(api.listShipmentOrders(boutiqueId, "4", page, "10"), new ResultSubscriber<Response<BoutiqueShipmentRecordListBean>>() {

            @Override
            public void showError(String errorMsg) {
                if (view != null) {
                    // Passing null, not a list, is the error signal the view receives.
                    view.appendShipments(null);
                }
            }

            @Override
            public void onFinish() {
                view.detachView();
            }

            @Override
            public void onResult(Response<BoutiqueShipmentRecordListBean> responseBean) {
                if (view != null) {
                    view.showShipments(responseBean.getDatas());
                    view.detachView();
                }
            }
        });
    }

    public void loadNextPage(int page) {
        // Both paging entry points convert the number with String.valueOf, so page 3 is sent as
        // "3".
        loadShipmentRecords(String.valueOf(page));
    }

    public void loadPage(int page) {
        loadShipmentRecords(String.valueOf(page));
    }
}
