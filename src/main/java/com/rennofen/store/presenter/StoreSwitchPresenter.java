/*
 * Loads store lists for a store switch view. switchStore and loadStoreList call the same
 * getStoreList endpoint. They differ only in the callback used for a non-empty list
 * (showSwitchStatus or showSwitchResult); an empty list calls onSwitchDone in both.
 * switchStoreByPage fetches one page by number and size and passes it through without checking.
 * All three methods show loading before the request and detach in onFinish.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.view.StoreSwitchView;
import com.rennofen.store.mvp.model.StoreSwitchModel;
import com.rennofen.store.retrofit.ResultSubscriber;

public class StoreSwitchPresenter extends BasePresenter<StoreSwitchView> {
    public StoreSwitchPresenter(StoreSwitchView view) {
        attachView(view);
    }

    public void switchStore(int storeId) {
        view.showLoading();
        execute(api.getStoreList(storeId), new ResultSubscriber<StoreSwitchModel>() {
            @Override
            public void onResult(StoreSwitchModel data) {
                // The whole model goes to the view, not just the list. For example, a response
                // with three stores calls showSwitchStatus, and one with none calls onSwitchDone.
                if (data.getDatas().getStoreList().size() == 0) {
                    view.onSwitchDone();
                } else {
                    view.showSwitchStatus(data);
                }
            }

            @Override
            public void showError(String message) {
                view.showSwitchMessage(message);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    public void loadStoreList(int storeId) {
        view.showLoading();
        execute(api.getStoreList(storeId), new ResultSubscriber<StoreSwitchModel>() {
            @Override
            public void onResult(StoreSwitchModel data) {
                // Same size check as switchStore; a non-empty list is sent to showSwitchResult
                // instead.
                if (data.getDatas().getStoreList().size() == 0) {
                    view.onSwitchDone();
                } else {
                    view.showSwitchResult(data);
                }
            }

            @Override
            public void showError(String message) {
                view.showSwitchMessage(message);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    public void switchStoreByPage(int currentPage, int pageSize) {
        view.showLoading();
        // No emptiness check here, so an empty page still goes to showStoreSwitch.
        execute(api.switchStore(currentPage, pageSize), new ResultSubscriber<StoreSwitchModel>() {
            @Override
            public void onResult(StoreSwitchModel data) {
                view.showStoreSwitch(data);
            }

            @Override
            public void showError(String message) {
                view.showSwitchMessage(message);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }
}
