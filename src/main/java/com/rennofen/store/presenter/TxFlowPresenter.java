/*
 * Fetches transaction flow details for a details view through four requests; every request except
 * the switch lookup sends a JSON body string. Every method shows loading first, sends failures to
 * showFlowMessage and detaches the view in onFinish. Only the success path differs. The new-format
 * model goes to showNewFlowDetails. The two TXFlowDetailsModel loads go to showFlowDetailsRefresh
 * and showFlowDetails. The switch model goes to showFlowSwitch.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.view.TxFlowDetailsView;
import com.rennofen.store.mvp.model.NewTXFlowDetailsModel;
import com.rennofen.store.mvp.model.TXFlowDetailsModel;
import com.rennofen.store.mvp.model.TxFlowSwitchModel;
import com.rennofen.store.retrofit.ResultSubscriber;

public class TxFlowPresenter extends BasePresenter<TxFlowDetailsView> {
    public TxFlowPresenter(TxFlowDetailsView view) {
        attachView(view);
    }

    /**
     * Calls getNewConsumptionDetails and shows the result through showNewFlowDetails.
     * loadNewFlowDetails is the method that uses getConsumptionDetails.
     */
    public void loadFlowDetails(String jsonBody) {
        view.showLoading();
        execute(api.getNewConsumptionDetails(jsonBody), new ResultSubscriber<NewTXFlowDetailsModel>() {
            @Override
            public void onResult(NewTXFlowDetailsModel data) {
                view.showNewFlowDetails(data);
            }

            @Override
            public void showError(String message) {
                // All four requests share showFlowMessage for errors, so the message alone does
                // not say which request failed.
                view.showFlowMessage(message);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * Calls getOrderAsdDetails and sends its result to showFlowDetailsRefresh. This keeps it apart
     * from loadNewFlowDetails, which returns the same model type but uses showFlowDetails.
     */
    public void loadFlowDetail(String jsonBody) {
        view.showLoading();
        execute(api.getOrderAsdDetails(jsonBody), new ResultSubscriber<TXFlowDetailsModel>() {
            @Override
            public void onResult(TXFlowDetailsModel data) {
                view.showFlowDetailsRefresh(data);
            }

            @Override
            public void showError(String message) {
                view.showFlowMessage(message);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * Calls getConsumptionDetails, which returns the same TXFlowDetailsModel type as loadFlowDetail.
     */
    public void loadNewFlowDetails(String jsonBody) {
        view.showLoading();
        execute(api.getConsumptionDetails(jsonBody), new ResultSubscriber<TXFlowDetailsModel>() {
            @Override
            public void onResult(TXFlowDetailsModel data) {
                view.showFlowDetails(data);
            }

            @Override
            public void showError(String message) {
                view.showFlowMessage(message);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * Takes no body; the whole TxFlowSwitchModel is passed on unchanged.
     */
    public void loadFlowSwitch() {
        view.showLoading();
        execute(api.getOrderSwitch(), new ResultSubscriber<TxFlowSwitchModel>() {
            @Override
            public void onResult(TxFlowSwitchModel data) {
                view.showFlowSwitch(data);
            }

            @Override
            public void showError(String message) {
                view.showFlowMessage(message);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }
}
