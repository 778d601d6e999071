/*
 * Fetches turnover counts for a date value and passes the result to NewTrunoverView. Errors go to
 * showNewTrunoverMessage, and onFinish detaches the view.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.NewTrunoverModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.NewTrunoverView;

public class TurnoverPresenter2 extends BasePresenter<NewTrunoverView> {

    public TurnoverPresenter2(NewTrunoverView view2) {
        attachView(view2);
    }

    /**
     * 查看营业额
     *
     * @param solarDate
     * @param cache
     */
    public void loadTurnover(int solarDate, boolean cache) {
        // With cache true, earlier subscriptions are left in place; with cache false, they are
        // cleared before the new request.
        if (!cache)
            view.clearSubscriptions();
        // solarDate is sent to getConsumptionCount as an int.
        execute(api.getConsumptionCount(solarDate), new ResultSubscriber<NewTrunoverModel>() {
            @Override
            public void onResult(NewTrunoverModel data) {
                view.showTrunoverDatas(data.getDatas());
            }

            @Override
            public void showError(String error) {
                view.showNewTrunoverMessage(error);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

}
