/*
 * Loads a store's staff into a paged list view. Both refresh and load-more run the base list
 * handling and then call loadStaffs. loadStaffs sends no request when the store id is null or
 * empty, and otherwise shows the storestaffs list from the response. On failure a null page is
 * appended and the message is not shown.
 */
package com.rennofen.store.presenter;

import android.text.TextUtils;

import com.rennofen.store.view.ListView2;
import com.rennofen.store.base.BaseListPresenter;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.StoreStaffsModel;
import com.rennofen.store.mvp.model.StorestaffsList;
import com.rennofen.store.retrofit.ResultSubscriber;

/**
 * 门店员工
 */
public class StoreStaffsPresenter extends BaseListPresenter<StoreStaffsModel> {
    private String storeId;

    public StoreStaffsPresenter(ListView2<StoreStaffsModel> view, String storeId){
        attachView(view);
        this.storeId = storeId;
    }

    @Override
    protected void onRefresh(int mPage) {
        super.onRefresh(mPage);
        loadStaffs();
    }

    @Override
    protected void onLoadMore(int mPage) {
        super.onLoadMore(mPage);
        loadStaffs();

    }

    private void loadStaffs(){
        // Returning here means no request, no callbacks and no detachView call for this refresh or
        // load-more.
        if (TextUtils.isEmpty(storeId)) return;
        execute(api.getStoreStaffs(storeId), new ResultSubscriber<Response<StorestaffsList>>() {
            @Override
            public void onResult(Response<StorestaffsList> data) {
                if (view != null) {
                    // Only the storestaffs list inside the response reaches the view.
                    view.showList(data.getDatas().getStorestaffs(),0);
                    view.detachView();
                }
            }

            @Override
            public void showError(String message) {
                if (view != null) {
                    view.appendList(null);
                }
            }

            @Override
            public void onFinish(){
                view.detachView();
            }
        });
    }
}
