/*
 * Loads a station's subscription list into a ListView2, both for a first-page refresh and for
 * paging. setQueryParams stores the filter values in fields that refresh and loadMore read later.
 * It must be called first; otherwise null is passed for each filter. Both overrides call the
 * BaseListPresenter version first and then send the same request with the page number as a string.
 * The rows and the page count are read from four levels of nested response.
 */
package com.rennofen.store.presenter;

import android.support.annotation.NonNull;

import com.rennofen.store.base.BaseListPresenter;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.StationSubModel;
import com.rennofen.store.mvp.model.StationSubParentModel;
import com.rennofen.store.view.ListView2;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.util.Logger;

/**
 * 微站订阅presenter
 */

public class StationSubPresenter extends BaseListPresenter<StationSubModel>{
    private String shopId;
    private String keyword;
    private String status;
    private String endTime;
    private String startTime;
    public StationSubPresenter(ListView2<StationSubModel> view) {
        this.attachView(view);
    }
    /**
     * The stored values are used by every later refresh and loadMore until this is called again.
     */
    public void setQueryParams(@NonNull String shopId,@NonNull String startTime,@NonNull String endTime,@NonNull String keyword,@NonNull  String status){
        this.shopId = shopId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.keyword = keyword;
        this.status = status;
    }
    @Override
    protected void refresh(int start) {
        super.refresh(start);
        String st = start + "";
        // The arguments are positional: shop id, start time, page, keyword, status.
        execute(api.getStationSubList(shopId,startTime, st,keyword, status), new ResultSubscriber<Response<StationSubParentModel>>() {
            @Override
            public void onResult(Response<StationSubParentModel> requestStationSubListsponse) {
                if (view != null) {
                    // The rows come from datas.stationSubList.datas.data_list, and the page count
                    // from showpage, parsed with Integer.parseInt. For example, showpage "3"
                    // passes 3. A null at any level throws NullPointerException inside onResult,
                    // and a non-numeric showpage throws NumberFormatException.
                    view.showList(requestStationSubListsponse.getDatas().getStationSubList().getDatas().getData_list(),
                            Integer.parseInt(requestStationSubListsponse.getDatas().getStationSubList().getDatas().getShowpage()));
                    view.detachView();
                }
            }

            @Override
            public void showError(String msg) {

                // The view's only error signal is appendList(null), so it must accept null.
                if (view != null) {
                    view.appendList(null);
                }
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    @Override
    protected void loadMore(int page) {
        super.loadMore(page);
        Logger.logInfo("---page loadMore"+page);
        String p = page + "";
        execute(api.getStationSubList(shopId,startTime,p,keyword,status), new ResultSubscriber<Response<StationSubParentModel>>() {
            @Override
            public void onResult(Response<StationSubParentModel> requestStationSubListsponse) {
                if (view != null) {
                    view.showList(requestStationSubListsponse.getDatas().getStationSubList().getDatas().getData_list(),
                            Integer.parseInt(requestStationSubListsponse.getDatas().getStationSubList().getDatas().getShowpage()));
                    view.detachView();
                }
            }

            @Override
            public void showError(String msg) {

                if (view != null) {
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
