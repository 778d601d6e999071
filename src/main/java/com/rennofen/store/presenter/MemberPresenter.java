/*
 * Loads one page of member statistics and flattens the nested result into a list for display. Each
 * date group holds its own members, and every member becomes one MyMemberModel. The group's date
 * and total count are copied onto each entry. The view gets the list plus the response's next-page
 * flag, or an empty-state call.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.MemberStatsModel;
import com.rennofen.store.mvp.model.MyMemberModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.MyMemberView;
import com.rennofen.store.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class MemberPresenter extends BasePresenter<MyMemberView> {

    public MemberPresenter(MyMemberView view) {
        attachView(view);
    }

    public void loadMemberStats(int pageCount, int pageSize, int type, String startTime, String endTime, String status, String content) {
        view.showLoading();
        execute(api.getMemberList(pageCount, pageSize, type, startTime, endTime, status, content), new ResultSubscriber<MemberStatsModel>() {

            @Override
            public void onResult(MemberStatsModel response) {
                // A null result and an empty result are handled alike.
                if (response.getDatas().getResult()==null||response.getDatas().getResult().size()==0) {
                    // An empty page with a total below 1 means no members at all; an empty page
                    // with earlier results returns with no view call.
                    if (response.getDatas().getTotalResult() < 1)
                        view.onMembersEmpty();
                    else
                        return;
                } else {
                    List<MemberStatsModel.DatasBean.ResultBean> result = response.getDatas().getResult();
                    List<MyMemberModel> items = new ArrayList<>();
                    MyMemberModel model;
                    // Groups with 3 and 2 members yield 5 items, in the server's group order and
                    // then member order.
                    for (int j = 0; j < result.size(); j++) {
                        for (int i = 0; i < result.get(j).getStoreMemberVos().size(); i++) {
                            model = new MyMemberModel();
                            // Concatenating with "" turns every value into text, and a null field
                            // becomes the text "null".
                            model.setDate(result.get(j).getDateInfo()+"");
                            model.setCreateTime(result.get(j).getStoreMemberVos().get(i).getCreateTime()+"");
                            model.setTotalCount(result.get(j).getTotalCount()+"");
                            model.setJoinTime(result.get(j).getStoreMemberVos().get(i).getJoinTime()+"");
                            model.setMemberMobile(result.get(j).getStoreMemberVos().get(i).getMemberMobile()+"");
                            model.setMemberName(result.get(j).getStoreMemberVos().get(i).getMemberName()+"");
                            Logger.logInfo("name--------- "+result.get(j).getStoreMemberVos().get(i).getMemberName());
                            items.add(model);
                        }
                    }
                    // isNext goes along so the view can tell whether another page exists.
                    view.showMembers(items, response.getDatas().isNext());
                }
            }

            @Override
            public void showError(String errorMsg) {
                view.showMembersMessage(errorMsg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }

        });
    }
}
