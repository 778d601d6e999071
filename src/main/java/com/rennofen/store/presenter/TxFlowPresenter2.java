/*
 * Loads transaction flow pages and flattens them for TxFlowView. The reply groups consumptions by
 * day, and onResult walks every day and every consumption in it, building one MyTxFlowModel per
 * consumption with the day's date and total copied on. loadFlows takes filters and a cache switch
 * and marks rows with flag "1". loadFlowsSimple sends a shorter query, always clears subscriptions
 * and marks rows "0". Both report rows through showFlows with the next-page flag, an empty result
 * through onFlowsEmpty and errors through showFlowsMessage, and both detach in onFinish.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.MyTxFlowModel;
import com.rennofen.store.mvp.model.TxFlowModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.TxFlowView;

import java.util.ArrayList;
import java.util.List;

/**
 *  流水展示
 */
public class TxFlowPresenter2 extends BasePresenter<TxFlowView> {

    public TxFlowPresenter2(TxFlowView view2) {
        attachView(view2);
    }

    /**
     * 获取流水
     * @param pageNumber
     * @param pageSize
     * @param pageType
     * @param consumptionId
     * @param startTime
     * @param endTime
     * @param billType
     * @param consumptionType
     * @param cache
     */
    public void loadFlows(int pageNumber, int pageSize, int pageType, String consumptionId, String startTime, String endTime, String billType, String consumptionType, boolean cache) {
        // With cache false, earlier subscriptions are cleared first; with cache true, they are
        // kept.
        if (!cache) {
            view.clearSubscriptions();
        }
        // All eight paging and filter values go to getConsumptionList unchanged and in this order.
        execute(api.getConsumptionList(pageNumber, pageSize, pageType, consumptionId, startTime, endTime, billType, consumptionType), new ResultSubscriber<TxFlowModel>() {
            @Override
            public void onResult(TxFlowModel data) {
                // Rows are built only when the result list is present and non-empty; otherwise the
                // empty branch is checked.
                if (data.getDatas().getResult() != null && data.getDatas().getResult().size() != 0) {
                    List<TxFlowModel.DatasBean.ResultBean> responseList = data.getDatas().getResult();
                    List<MyTxFlowModel> myTxFlowModelList = new ArrayList<>();
                    // Flattening example: two days holding 3 and 2 consumptions give 5 rows in
                    // reply order. The first three rows carry day one's date and total, and the
                    // last two carry day two's.
                    for (int i = 0 ; i < responseList.size() ; i++){
                        for (int j = 0 ; j < responseList.get(i).getConsumptions().size() ; j ++){
                            MyTxFlowModel flowModel = new MyTxFlowModel();
                            // Numeric fields are turned into text with + "", so each row stores
                            // string forms of the reply values.
                            flowModel.setConsumptionId(responseList.get(i).getConsumptions().get(j).getConsumptionId()+"");
                            flowModel.setConsumptionType(responseList.get(i).getConsumptions().get(j).getConsumptionType()+"");
                            flowModel.setConsumptionTime(responseList.get(i).getConsumptions().get(j).getConsumptionTime()+"");
                            flowModel.setConsumptionMoney(responseList.get(i).getConsumptions().get(j).getConsumptionMoney()+"");
                            // Flag "1" marks rows built by loadFlows; loadFlowsSimple marks its
                            // rows "0".
                            flowModel.setFlag("1");
                            flowModel.setMemberId(responseList.get(i).getConsumptions().get(j).getMemberId()+"");
                            flowModel.setConsumptionTypeId(responseList.get(i).getConsumptions().get(j).getConsumptionTypeId()+"");
                            flowModel.setOrderId(responseList.get(i).getConsumptions().get(j).getOrderId()+"");
                            flowModel.setDate(responseList.get(i).getDateInfo());
                            flowModel.setTotalMoney(responseList.get(i).getTotalMoney()+"");
                            // billType is copied only on this path.
                            flowModel.setBillType(responseList.get(i).getConsumptions().get(j).getBillType());
                            myTxFlowModelList.add(flowModel);
                        }

                    }

                    // The next-page flag comes from the page data, not from the number of rows
                    // built.
                    view.showFlows(myTxFlowModelList, data.getDatas().isNext());
                } else if (data.getDatas().getTotalResult() < 1) {
                    // This is reached only when the list is missing or empty and totalResult is
                    // below 1. If the list is missing or empty but totalResult is 1 or more,
                    // neither showFlows nor onFlowsEmpty is called.
                    view.onFlowsEmpty();
                }
            }

            @Override
            public void showError(String error) {
                view.showFlowsMessage(error);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    /**
     * Sends only the paging values and billType to getConsumptionInfo. With no cache switch,
     * subscriptions are cleared on every call.
     */
    public void loadFlowsSimple(int pageNumber, int pageSize, int pageType, String billType) {
        view.clearSubscriptions();
        execute(api.getConsumptionInfo(pageNumber, pageSize, pageType, billType), new ResultSubscriber<TxFlowModel>() {
            @Override
            public void onResult(TxFlowModel data) {
                if (data.getDatas().getResult() != null && data.getDatas().getResult().size() != 0) {
                    List<TxFlowModel.DatasBean.ResultBean> responseList = data.getDatas().getResult();
                    List<MyTxFlowModel> myTxFlowModelList = new ArrayList<>();
                    for (int i = 0 ; i < responseList.size() ; i++){
                        for (int j = 0 ; j < responseList.get(i).getConsumptions().size() ; j ++){
                            MyTxFlowModel flowModel = new MyTxFlowModel();
                            flowModel.setConsumptionId(responseList.get(i).getConsumptions().get(j).getConsumptionId()+"");
                            flowModel.setConsumptionType(responseList.get(i).getConsumptions().get(j).getConsumptionType()+"");
                            flowModel.setConsumptionTime(responseList.get(i).getConsumptions().get(j).getConsumptionTime()+"");
                            flowModel.setConsumptionMoney(responseList.get(i).getConsumptions().get(j).getConsumptionMoney()+"");
                            // Rows from this path carry flag "0", and their billType is never set.
                            flowModel.setFlag("0");
                            flowModel.setMemberId(responseList.get(i).getConsumptions().get(j).getMemberId()+"");
                            flowModel.setConsumptionTypeId(responseList.get(i).getConsumptions().get(j).getConsumptionTypeId()+"");
                            flowModel.setOrderId(responseList.get(i).getConsumptions().get(j).getOrderId()+"");
                            flowModel.setDate(responseList.get(i).getDateInfo());
                            flowModel.setTotalMoney(responseList.get(i).getTotalMoney()+"");
                            myTxFlowModelList.add(flowModel);
                        }

                    }
                    // Uses the same next-page flag and empty rule as loadFlows.
                    view.showFlows(myTxFlowModelList, data.getDatas().isNext());
                } else if (data.getDatas().getTotalResult() < 1) {
                    view.onFlowsEmpty();
                }
            }

            @Override
            public void showError(String error) {
                view.showFlowsMessage(error);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }
}
