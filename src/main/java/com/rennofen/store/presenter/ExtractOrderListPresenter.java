/*
 * Feeds a ListView2 with extract orders between a begin date and an end date, plugging into
 * BaseListPresenter through the loadData hook. The dates are fixed at construction. The page
 * number is passed to the base class but not to the request, so every load fetches the whole
 * range.
 */
package com.rennofen.store.presenter;

import android.support.annotation.NonNull;

import com.rennofen.store.base.BaseListPresenter;
import com.rennofen.store.mvp.model.ExtractModelList;
import com.rennofen.store.mvp.model.ExtractModelV2;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.ListView2;

public class ExtractOrderListPresenter extends BaseListPresenter<ExtractModelV2> {

    private String beginDate;
    private String endDate;

    /**
     * Both dates are required to be non-null and are sent unchanged as the range for
     * listExtractOrders.
     */
    public ExtractOrderListPresenter(ListView2<ExtractModelV2> view, @NonNull String startDate,
                                     @NonNull String endDate) {
        attachView(view);
        this.endDate = endDate;
        this.beginDate = startDate;
    }

    @Override
    protected void loadMore(int pageNum) {
        // Overrides only to delegate to the base class, so paging behaviour is unchanged.
        super.loadMore(pageNum);
    }

    @Override
    protected void loadData(int pageNum) {
        super.loadData(pageNum);
        execute(api.listExtractOrders(beginDate, endDate),
                new ResultSubscriber<Response<ExtractModelList>>() {
                    @Override
                    public void onResult(Response<ExtractModelList> data) {
                        if (view != null) {
                            view.showList(data.getDatas().getOrderList(), 0);
                        }
                    }

                    @Override
                    public void showError(String msg) {
                        if (view != null) {
                            // A failed load is reported to the list by appending null rather than
                            // by showing a message.
                            view.appendList(null);
                        }
                    }

                    @Override
                    public void onFinish() {
                        view.hideLoading();
                    }
                });
    }
}
