/*
 * Loads store members by id and submits multipart updates through getProductMemberInfo and
 * updateProductMemberInfo. It reports to the same StoreMemberView type as
 * StoreMemberEditPresenter. Results go to showStoreMember, errors to showMemberInfo and a fixed
 * text to showMemberWarning after an update. Both requests detach the view in onFinish.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.DataNullModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.StoreMemberModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.StoreMemberView;

import java.util.List;

import okhttp3.MultipartBody;

public class StoreMemberPresenter extends BasePresenter<StoreMemberView> {

    public StoreMemberPresenter(StoreMemberView view2) {
        attachView(view2);
    }

    /**
     * 店员列表
     */
    public void loadStoreMember(String menberId) {
        // menberId is passed on as given, and the StoreMemberModel comes from getDatas().
        execute(api.getProductMemberInfo(menberId), new ResultSubscriber<Response<StoreMemberModel>>() {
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
     * 更新店员
     *
     * @param parts
     */
    public void updateStoreMembers(List<MultipartBody.Part> parts) {
        execute(api.updateProductMemberInfo(parts), new ResultSubscriber<DataNullModel>() {
            @Override
            public void onResult(DataNullModel data) {
                // The DataNullModel reply is not read; only the fixed text is shown.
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

}
