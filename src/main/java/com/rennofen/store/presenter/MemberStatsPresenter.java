/*
 * Fetches member-count data for a chosen type and reshapes it into chart labels and values. The
 * chart shows the last two characters of each date label. A leading "0" label comes first, and
 * values stay at their list index.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.MemberModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.MemberView;

import java.util.List;

public class MemberStatsPresenter extends BasePresenter<MemberView> {

    public MemberStatsPresenter(MemberView view) {
        attachView(view);
    }

    public void loadMemberTrend(int type) {
        view.showLoading();
          execute(api.getMemberCount(type), new ResultSubscriber<MemberModel>() {

            @Override
            public void onResult(MemberModel response) {
                // Seven value slots and eight label slots, the first label being "0", so the time
                // list is expected to hold at most seven entries.
                String[] dates = new String[8];
                String[] times = new String[7];
                dates[0] = "0";
                List<MemberModel.DatasBean.TimeList> timeList = response.getDatas().getTimeList();
                if (timeList != null && timeList.size() > 0) {
                    for (int i = 0; i < timeList.size(); i++) {
                        // Keeps the last two characters of dateInfo: a value ending in "09" gives
                        // the label "09". Each dateInfo needs at least two characters.
                        dates[i + 1] = timeList.get(i).getDateInfo().substring(timeList.get(i).getDateInfo().length() - 2, timeList.get(i).getDateInfo().length());
                        times[i] = timeList.get(i).getTotalCount();
                    }
                    view.showMembers(dates, times, response.getDatas());
                } else {
                    // An empty or missing time list shows "data abnormal, please try again later"
                    // instead of a chart.
                    view.showMemberMessage("数据异常，请稍后再试");
                }
            }

            @Override
            public void showError(String errorMsg) {
                view.showMemberMessage(errorMsg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }

        });
    }
}
