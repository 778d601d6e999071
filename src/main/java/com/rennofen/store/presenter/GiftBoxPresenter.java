/*
 * Drives a gift box screen through four independent requests: loading the store's gift box
 * boutiques, loading its gift box records, sending card data to saveGiveIntegralInfo and sending a
 * card id to updateGiveIntegralSwitch. Each request takes the store id as its first argument. Each
 * reports success and failure through its own pair of view callbacks, so the view can tell which
 * request answered. Every request ends with detachView in onFinish, whatever the outcome.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.view.GiftBoxView;
import com.rennofen.store.mvp.model.DataNullModel;
import com.rennofen.store.mvp.model.GiftBoxModel;
import com.rennofen.store.mvp.model.GiftBoxRecordModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.retrofit.ResultSubscriber;

import java.util.List;

public class GiftBoxPresenter extends BasePresenter<GiftBoxView> {
    public GiftBoxPresenter(GiftBoxView view) {
        attachView(view);
    }

    public void loadGiftBox(String store_id) {
        execute(api.getGiftBoxBoutiques(store_id), new ResultSubscriber<Response<GiftBoxModel>>() {
            @Override
            public void onResult(Response<GiftBoxModel> data) {
                view.showGiftBox(data.getDatas());
            }

            @Override
            public void showError(String message) {
                view.showGiftFailure(message);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * Records arrive as a list and are passed whole to showGiftRecords. Errors use showGiftError,
     * which is separate from the showGiftFailure used by loadGiftBox.
     */
    public void loadGiftBoxRecords(String store_id) {
        execute(api.getGiftBoxRecords(store_id), new ResultSubscriber<Response<List<GiftBoxRecordModel>>>() {
            @Override
            public void onResult(Response<List<GiftBoxRecordModel>> data) {
                view.showGiftRecords(data.getDatas());
            }

            @Override
            public void showError(String message) {
                view.showGiftError(message);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * The four strings are passed in this order to saveGiveIntegralInfo. On success the message
     * carried by the DataNullModel is shown, not a fixed text.
     */
    public void submitGiftBox(String store_id, String sn, String giftboxcard, String exchange) {
        execute(api.saveGiveIntegralInfo(store_id, sn, giftboxcard, exchange), new ResultSubscriber<DataNullModel>() {
            @Override
            public void onResult(DataNullModel data) {
                view.showGiftInfo(data.getMsg());
            }

            @Override
            public void showError(String message) {
                view.showGiftWarning(message);

            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * Success carries nothing to display, so the view only gets onGiftEmpty. Failures go to
     * showGiftMessage rather than the warning used by submitGiftBox.
     */
    public void exchangeGiftBox(String store_id, String cardId) {
        execute(api.updateGiveIntegralSwitch(store_id, cardId), new ResultSubscriber<DataNullModel>() {
            @Override
            public void onResult(DataNullModel data) {
                view.onGiftEmpty();
            }

            @Override
            public void showError(String message) {
                view.showGiftMessage(message);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }
}
