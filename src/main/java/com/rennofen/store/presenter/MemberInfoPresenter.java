/*
 * Fetches one member's details for a store and passes the unwrapped member info to
 * StoreMemberDetailView, or the error text to showDetailError.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.MemberinfoModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.StoreMemberDetailView;

public class MemberInfoPresenter extends BasePresenter<StoreMemberDetailView> {

    public MemberInfoPresenter(StoreMemberDetailView view2) {
        attachView(view2);
    }

    /**
     *  获取会员详细信息
     */
    public void loadMemberInfoDetail(String storeId,String memberId){
        // This method does not clear subscriptions first, and its onFinish is empty, so the view
        // stays attached after the reply.
        execute(api.getMemberDetailsWithStore(storeId,memberId), new ResultSubscriber<Response<MemberinfoModel>>() {
            @Override
            public void onResult(Response<MemberinfoModel> data) {
                // The member record sits two levels down, reached through getDatas() and then
                // getMemberinfo().
                view.showMemberDetail(data.getDatas().getMemberinfo());
            }

            @Override
            public void showError(String error) {
                view.showDetailError(error);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
