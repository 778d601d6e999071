/*
 * Loads the members of one store into a ListView2 in one of three ways: in full through the paging
 * hooks, narrowed by a key/value search, or filtered by card. All three requests share the same
 * callback shape. On success the members are shown with a total of 0 and the view is detached; on
 * error, appendList receives null. The store id captured in the constructor is the only input to
 * the full-list request.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.base.BaseListPresenter;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.StoreMemberList;
import com.rennofen.store.mvp.model.StoreMemberModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.ListView2;

public class StoreMemberPresenter2 extends BaseListPresenter<StoreMemberModel> {

    /**
     * Set once in the constructor and sent with every loadMembers request.
     */
    private String storeId;

    public StoreMemberPresenter2(ListView2<StoreMemberModel> view,String storeId) {
        attachView(view);
        this.storeId=storeId;
    }

    /**
     * Calls the base class first, then reloads through loadMembers, passing lastItemId as the
     * page.
     */
    @Override
    protected void loadMore(int lastItemId) {
        super.loadMore(lastItemId);
        loadMembers(lastItemId);
    }

    @Override
    protected void refresh(int page) {
        super.refresh(page);
        loadMembers(page);
    }

    public void loadMembers(int page) {
        execute(api.getStoreMemberList(storeId), new ResultSubscriber<Response<StoreMemberList>>() {
            @Override
            public void onResult(Response<StoreMemberList> result) {
                // Only a view that is still attached is updated, and the member list is passed
                // with a total of 0.
                if (view != null) {
                    view.showList(result.getDatas().getMembers(), 0);
                    view.detachView();
                }
            }

            @Override
            public void showError(String message) {
                if(view!=null){
                    // This presenter signals a failed load to the list view by passing null to
                    // appendList.
                    view.appendList(null);
                }
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    public void searchMembers(String key, String value) {
        execute(api.searchMembers(key, value),new ResultSubscriber<Response<StoreMemberList>>() {

            @Override
            public void onResult(Response<StoreMemberList> result) {
                if (view != null) {
                    view.showList(result.getDatas().getMembers(), 0);
                    view.detachView();
                }
            }

            @Override
            public void showError(String message) {
                if(view!=null){
                    view.appendList(null);
                }
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    public void filterMembers(String isAll, String id) {
        // isAll and id are forwarded unchanged to the card search endpoint, and the results take
        // the same path as in loadMembers.
        execute(api.searchMembersByCard(isAll, id),new ResultSubscriber<Response<StoreMemberList>>() {

            @Override
            public void onResult(Response<StoreMemberList> result) {
                if (view != null) {
                    view.showList(result.getDatas().getMembers(), 0);
                    view.detachView();
                }
            }

            @Override
            public void showError(String message) {
                if(view!=null){
                    view.appendList(null);
                }
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

}
