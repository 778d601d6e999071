/*
 * Loads paged point statistics and point records into a PagedView2<PointStatisticsModel>. Query
 * filters are stored first through setQueryParams and then reused by both loaders, so that call
 * must come before loading or the filters are sent as null. The int-page helpers convert a page
 * number to a string and delegate to one of the two loaders. On success a page of results goes to
 * showMorePages; on error showPage(null) is called.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.PageAbleBean;
import com.rennofen.store.mvp.model.PointStatisticsModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.PagedView2;

public class PointStatisticsPresenter extends BasePresenter<PagedView2<PointStatisticsModel>> {

    /**
     * These filter fields stay null until setQueryParams runs; keyword holds the value passed in
     * as account.
     */
    private String keyword;
    private String tradeType;
    private String endDate;
    private String beginDate;

    public PointStatisticsPresenter(PagedView2<PointStatisticsModel> view) {
        attachView(view);
    }

    /**
     * Returns this so a call can chain straight into a load, for example setQueryParams(b, e, t,
     * a).loadPointRecords("1").
     */
    public PointStatisticsPresenter setQueryParams(String beginDate, String endDate, String tradeType, String account) {
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.tradeType = tradeType;
        this.keyword = account;
        return this;
    }

    public void loadPointStatistics(String page) {
        // findStoreStatistical receives only endDate, tradeType, keyword and page.
        execute(api.findStoreStatistical(endDate, tradeType, keyword, page),
                new ResultSubscriber<Response<PageAbleBean<PointStatisticsModel>>>() {
                    @Override
                    public void onResult(Response<PageAbleBean<PointStatisticsModel>> model) {
                        if (view != null) {
                            view.showMorePages(model.getDatas());
                            view.detachView();
                        }
                    }

                    @Override
                    public void showError(String errorMsg) {
                        if (view != null) {
                            // A failed load reaches the view as showPage(null), and the call is
                            // skipped when view is null.
                            view.showPage(null);
                        }
                    }

                    @Override
                    public void onFinish() {
                        view.detachView();
                    }
                });
    }

    public void loadPointRecords(String page) {
        // Sends all four filters, the page and the fixed "20" argument to getStatisticalPage.
        execute(api.getStatisticalPage(beginDate, endDate, tradeType, keyword, page, "20"),
                new ResultSubscriber<Response<PageAbleBean<PointStatisticsModel>>>() {
                    @Override
                    public void onResult(Response<PageAbleBean<PointStatisticsModel>> model) {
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

    public void loadPointStatisticsPage(int step) {
        // Converts the int to its decimal string, so 3 becomes "3", and goes through
        // loadPointRecords.
        loadPointRecords(String.valueOf(step));
    }

    public void reloadPointStatisticsPage(int step) {
        // Delegates to loadPointStatistics, the findStoreStatistical path, instead of the records
        // endpoint.
        loadPointStatistics(String.valueOf(step));
    }

    public void loadPointRecordPage(int step) {
        loadPointRecords(String.valueOf(step));
    }
}
