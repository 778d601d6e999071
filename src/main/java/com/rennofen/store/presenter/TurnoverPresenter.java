/*
 * Fetches cash totals for a chosen type and reshapes the seven-day trend into chart labels and
 * amounts. The chart shows the last two characters of each time string. A leading "0" label comes
 * first, and each amount stays at its index.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.TrunoverModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.TrunoverView;

import java.util.List;

public class TurnoverPresenter extends BasePresenter<TrunoverView> {

    public TurnoverPresenter(TrunoverView view) {
        attachView(view);
    }

    public void loadSevenDayTrend(int type, boolean isredRefresh) {
        // The loading indicator is skipped when isredRefresh is true, and shown for any other
        // call.
        if (!isredRefresh) {
            view.showLoading();
        }
        execute(api.getCashCount(type), new ResultSubscriber<TrunoverModel>() {

            @Override
            public void onResult(TrunoverModel response) {
                // Eight label slots and seven amount slots, label 0 being "0", so the trend is
                // expected to hold at most seven entries.
                String[] dates = new String[8];
                String[] times = new String[7];
                dates[0] = "0";
                List<TrunoverModel.DatasBean.SevenTrendBean> sevenTrend = response.getDatas().getSevenTrend();
                if (sevenTrend != null && sevenTrend.size() > 0) {
                    for (int i = 0; i < sevenTrend.size(); i++) {
                        // The last two characters of each time become its label: "x14" gives "14".
                        // Each time string needs at least two characters.
                        dates[i + 1] = sevenTrend.get(i).getTime().substring(sevenTrend.get(i).getTime().length() - 2, sevenTrend.get(i).getTime().length());
                        times[i] = sevenTrend.get(i).getAmount();
                    }
                    view.showTrunover(dates, times, response.getDatas());
                } else {
                    // A missing or empty trend list shows "data abnormal, please try again later"
                    // rather than a chart.
                    view.showTrunoverMessage("数据异常，请稍后再试");
                }
            }

            @Override
            public void showError(String errorMsg) {
                view.showTrunoverMessage(errorMsg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }
}
