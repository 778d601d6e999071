/*
 * Handles member-card flows for a StoreStaffView<String>. It sends an SMS verification code built
 * from an HTMLModel and uploads member cards as multipart parts. Results are routed onto
 * staff-view callbacks, and both onFinish handlers call detachView.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.DataNullModel;
import com.rennofen.store.mvp.model.HTMLModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.StoreStaffView;

import java.util.List;

public class MemberCardPresenter extends BasePresenter<StoreStaffView<String>> {

    public MemberCardPresenter(StoreStaffView<String> view) {
        attachView(view);
    }

    public void sendVerifyCode(HTMLModel model) {
        // The mobile number and the nvc value are both read from the same HTMLModel, so the model
        // must already carry both when this is called.
        execute(api.sendMemberSms(model.getMobile(), model.getNvcVal()),
                new ResultSubscriber<DataNullModel>() {
                    @Override
                    public void onResult(DataNullModel model) {
                        view.onEmptyStaff();
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showFailure(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        view.detachView();
                    }
                });
    }

    public void addMemberCards(List<okhttp3.MultipartBody.Part> memberCards) {
        execute(api.uploadMemberList(memberCards),
                new ResultSubscriber<DataNullModel>() {
                    @Override
                    public void onResult(DataNullModel model) {
                        // Success shows the fixed text 添加成功 ("added successfully") rather than any
                        // server message. Errors go to showStaffInfo instead.
                        view.showItem("添加成功");
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showStaffInfo(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        view.detachView();
                    }
                });
    }
}
