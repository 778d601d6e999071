/*
 * Loads paged product-order records for one store into a PagedView2, with the store id fixed at
 * construction. Both int helpers turn a page number into a string and call loadShipmentRecords.
 * Success passes the page data to showMorePages, and failure calls showPage(null).
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.OrlistatShipmentRecordBean;
import com.rennofen.store.mvp.model.PageAbleBean;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.PagedView2;

public class ShipmentRecordPresenter extends BasePresenter<PagedView2<OrlistatShipmentRecordBean>> {

    /**
     * Set once in the constructor and sent with every request.
     */
    private String storeId;

    public ShipmentRecordPresenter(PagedView2<OrlistatShipmentRecordBean> view, String storeId) {
        attachView(view);
        this.storeId = storeId;
    }

    public void loadShipmentRecords(String page) {
        // The "4" and "10" arguments are fixed literals, so calls differ only by page.
        execute(api.listProductOrders(storeId, "4", page, "10"),
                new ResultSubscriber<Response<PageAbleBean<OrlistatShipmentRecordBean>>>() {
                    @Override
                    public void onResult(Response<PageAbleBean<OrlistatShipmentRecordBean>> model) {
                        if (view != null) {
                            view.showMorePages(model.getDatas());
                            view.detachView();
                        }
                    }

                    @Override
                    public void showError(String errorMsg) {
                        if (view != null) {
                            view.showPage(null);
                        }
                    }

                    @Override
                    public void onFinish() {
                        view.detachView();
                    }
                });
    }

    public void loadShipmentPage(int step) {
        // Converts step to a string, so 2 becomes "2".
        loadShipmentRecords(String.valueOf(step));
    }

    public void reloadShipmentPage(int first) {
        loadShipmentRecords(String.valueOf(first));
    }
}
