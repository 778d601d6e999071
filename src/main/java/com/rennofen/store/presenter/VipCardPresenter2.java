/*
 * Lists VIP card types for an id, from getValidVipCards when supply is true and from
 * getVipCardList otherwise. It plugs into BaseListPresenter: refresh and loadMore first run the
 * base class step, then request the cards. refresh reads the reply as a bare VIPCardList. loadMore
 * goes through loadVipCards, which reads a Response wrapper and takes getDatas().getTypelist().
 * Both paths show the list with 0 as the second argument, send null to appendList on error and
 * detach the view.
 */
package com.rennofen.store.presenter;

import android.support.annotation.NonNull;

import com.rennofen.store.base.BaseListPresenter;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.VIPCardList;
import com.rennofen.store.mvp.model.VIPCardModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.ListView2;

public class VipCardPresenter2 extends BaseListPresenter<VIPCardModel> {

    /**
     * id must not be null. supply true selects getValidVipCards, false selects getVipCardList.
     */
    private String id;
    private boolean supply;

    /**
     * id and supply are fixed at construction, so every request from this instance uses the same
     * endpoint and id.
     */
    public VipCardPresenter2(ListView2<VIPCardModel> view2,@NonNull String id, boolean supply) {
        attachView(view2);
        this.id = id;
        this.supply = supply;
    }

    @Override
    protected void refresh(int pageNumber) {
        // The base refresh step runs before the request; pageNumber itself is not sent to the api.
        super.refresh(pageNumber);
        execute(supply ? api.getValidVipCards(id) : api.getVipCardList(id), new ResultSubscriber<VIPCardList>() {
            @Override
            public void onResult(VIPCardList data) {
                if (view != null) {
                    // The whole type list is shown at once with 0 as the second argument. The view
                    // is detached here and again in onFinish.
                    view.showList(data.getTypelist(), 0);
                    view.detachView();
                }
            }

            @Override
            public void showError(String error) {
                if (view != null) {
                    // On failure, appendList receives null.
                    view.appendList(null);
                }
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    @Override
    protected void loadMore(int pageNumber) {
        // pageNumber reaches only the base step, and loadVipCards always requests the full list
        // for id.
        super.loadMore(pageNumber);
        loadVipCards();
    }

    /**
     * Public, so it can be called directly as well as from loadMore. It expects the reply wrapped
     * in Response.
     */
    public void loadVipCards() {
        execute(supply ? api.getValidVipCards(id) : api.getVipCardList(id), new ResultSubscriber<Response<VIPCardList>>() {
            @Override
            public void onResult(Response<VIPCardList> data) {
                if (view != null) {
                    view.showList(data.getDatas().getTypelist(),0);
                    view.detachView();
                }
            }

            @Override
            public void showError(String error) {
                if (view != null) {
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
