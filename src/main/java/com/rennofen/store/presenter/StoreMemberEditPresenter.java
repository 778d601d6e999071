/*
 * Loads one member's details and submits multipart forms that update or add members, reporting to
 * StoreMemberView. Loaded details go to showStoreMember. Both writes show only a fixed success
 * text through showMemberWarning, and their DataNullModel reply is not read. All three methods
 * send errors to showMemberInfo and detach the view in onFinish, and none clears subscriptions
 * first.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.DataNullModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.StoreMemberModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.StoreMemberView;

import java.util.List;

import okhttp3.MultipartBody;

public class StoreMemberEditPresenter extends BasePresenter<StoreMemberView> {

    public StoreMemberEditPresenter(StoreMemberView view2) {
        attachView(view2);
    }

    /**
     * 详情
     */
    public void loadStoreMemberDetail(String memberId) {
        // memberId goes to getMemberDetails, and the StoreMemberModel is taken from getDatas().
        execute(api.getMemberDetails(memberId), new ResultSubscriber<Response<StoreMemberModel>>() {
            @Override
            public void onResult(Response<StoreMemberModel> data) {
                view.showStoreMember(data.getDatas());
            }

            @Override
            public void showError(String error) {
                view.showMemberInfo(error);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * 更新会员
     *
     * @param parts
     */
    public void updateMembers(List<MultipartBody.Part> parts) {
        // The parts list is passed to updateMember exactly as the caller built it, so the caller
        // decides its content and order.
        execute(api.updateMember(parts), new ResultSubscriber<DataNullModel>() {
            @Override
            public void onResult(DataNullModel data) {
                // The shown text is fixed, and the data object is not read.
                view.showMemberWarning("更新成功");
            }

            @Override
            public void showError(String error) {
                view.showMemberInfo(error);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * 添加会员
     */
    public void addMembers(List<MultipartBody.Part> multipartBodyList){
        // Adding calls uploadMemberList with the same multipart list type as updates, and success
        // shows a different fixed text.
        execute(api.uploadMemberList(multipartBodyList), new ResultSubscriber<DataNullModel>() {
            @Override
            public void onResult(DataNullModel data) {
                view.showMemberWarning("添加成功");
            }

            @Override
            public void showError(String error) {
                view.showMemberInfo(error);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }
}
