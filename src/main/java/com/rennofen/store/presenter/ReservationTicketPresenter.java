/*
 * Loads reservation tickets for the shop id given at construction, twenty per page, into a
 * PagedView2.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.PageAbleBean;
import com.rennofen.store.mvp.model.ReservationTicketModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.view.PagedView2;
import com.rennofen.store.retrofit.ResultSubscriber;

public class ReservationTicketPresenter extends BasePresenter<PagedView2<ReservationTicketModel>> {
    private String storeId;
    private String shopId;

    public ReservationTicketPresenter(PagedView2<ReservationTicketModel> view, String storeId, String shopId) {
        this.attachView(view);
        this.storeId = storeId;
        this.shopId = shopId;
    }

    /**
     * The page size is fixed at the string "20" and the shop id comes from the constructor, so
     * only the page number changes between calls. On success the datas page goes to showMorePages.
     */
    private void loadReservationTickets(String page) {
        execute(api.listSubscribeStoreTickets(page, "20", shopId), new ResultSubscriber<Response<PageAbleBean<ReservationTicketModel>>>() {
            @Override
            public void onResult(Response<PageAbleBean<ReservationTicketModel>> response) {
                if (view != null) {
                    view.showMorePages(response.getDatas());
                    view.detachView();
                }
            }

            @Override
            public void showError(String msg) {
                // On failure the view gets showPage(null), so showPage must accept null as its
                // error signal.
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

    /**
     * Like loadPage, this only turns the number into a string, for example 3 into "3", and runs
     * the same request. Both therefore end in showMorePages.
     */
    public void loadMore(int page) {
        loadReservationTickets(String.valueOf(page));
    }

    public void loadPage(int page) {
        loadReservationTickets(String.valueOf(page));
    }
}
