/*
 * Loads pages of a member's orders into a PagedView2, using the memberId fixed at construction.
 * Both public methods turn an int page into text and go through loadOrderPage. That method always
 * sends "10" as the third value.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.OrlistatMemberModel;
import com.rennofen.store.mvp.model.PageAbleBean;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.PagedView2;

/**
 * 查询订单
 */
public class OrderListPresenter extends BasePresenter<PagedView2<OrlistatMemberModel>> {

    /**
     * Set once in the constructor and sent with every page request.
     */
    private String memberId;

    public OrderListPresenter(PagedView2<OrlistatMemberModel> view2, String memberId) {
        attachView(view2);
        this.memberId = memberId;
    }

    /**
     * 查看订单
     */
    private void loadOrderPage(String pageNumber) {
        // The third value is fixed, so page 3 is requested as memberId, "3", "10".
        execute(api.listProductMembers(memberId, pageNumber, "10"), new ResultSubscriber<Response<PageAbleBean<OrlistatMemberModel>>>() {
            @Override
            public void onResult(Response<PageAbleBean<OrlistatMemberModel>> data) {
                // The view is checked for null before use. A successful page goes to
                // showMorePages, and the view is detached here as well as in onFinish.
                if (view != null) {
                    view.showMorePages(data.getDatas());
                    view.detachView();
                }
            }

            @Override
            public void showError(String error) {
                if (view != null) {
                    // On failure the view receives showPage with null.
                    view.showPage(null);
                }
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * Both public entry points do the same conversion; for example, 4 becomes "4".
     */
    public void reloadOrderPage(int pageNo) {
        loadOrderPage(pageNo + "");
    }

    public void loadOrderPageByIndex(int index) {
        loadOrderPage(index + "");
    }
}
