/*
 * Shows the members of one station in a ListView2 through BaseListPresenter's loadData hook. The
 * station id is fixed at construction, and each load requests the whole station list whatever its
 * page number.
 */
package com.rennofen.store.presenter;

import android.support.annotation.NonNull;

import com.rennofen.store.base.BaseListPresenter;
import com.rennofen.store.mvp.model.FansEStableModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.StationListParentModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.ListView2;

import java.util.List;

public class StationListPresenter extends BaseListPresenter<FansEStableModel> {

    private String stationId;

    public StationListPresenter(ListView2<FansEStableModel> view, @NonNull String stationId) {
        attachView(view);
        this.stationId = stationId;
    }

    @Override
    protected void loadMore(int pageNum) {
        // Overrides only to delegate to the base class, so paging behaviour is unchanged.
        super.loadMore(pageNum);
    }

    @Override
    protected void loadData(int pageNum) {
        super.loadData(pageNum);
        execute(api.getStationList(stationId),
                new ResultSubscriber<Response<StationListParentModel>>() {
                    @Override
                    public void onResult(Response<StationListParentModel> model) {
                        if (view != null) {
                            // The list sits several levels deep in the reply (datas, stationList,
                            // datas, data_list), and a null at any level fails here.
                            List<FansEStableModel> list = model.getDatas().getStationList().getDatas().getData_list();
                            view.showList(list, 0);

                            view.hideLoading();
                        }
                    }

                    @Override
                    public void showError(String msg) {
                        // Failures reach the list as a null append instead of a message, so no
                        // text reaches the user.
                        if (view != null) {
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
