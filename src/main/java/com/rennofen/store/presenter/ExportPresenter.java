/*
 * Starts two server-side exports for an ExportView, consumption records and the member list. Both
 * take the same five filters and share one callback shape: loading is shown first, a successful
 * ExportModel goes to showExport, and hideLoading follows in onFinish.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.ExportModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.ExportView;

public class ExportPresenter extends BasePresenter<ExportView> {

    public ExportPresenter(ExportView view) {
        attachView(view);
    }

    /**
     * 导出消费记录
     */
    public void exportOrders(int orderType, String month, int type, String orderCode, String userMobile) {
        view.showLoading();

        execute(api.exportConsumption(orderType, month, type, orderCode, userMobile), new ResultSubscriber<ExportModel>() {
            @Override
            public void onResult(ExportModel model) {
                view.showExport(model);
            }

            // The error text is dropped and the view is only told through onExportDone, so it
            // never sees the message.
            @Override
            public void showError(String msg) {
                view.onExportDone();
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }

    /**
     * 导出会员列表
     */
    public void exportOrdersByRange(int orderType, String month, int type, String orderCode, String userMobile) {
        view.showLoading();

        // Sends the same five filters to the member-list export endpoint.
        execute(api.exportMemberList(orderType, month, type, orderCode, userMobile), new ResultSubscriber<ExportModel>() {
            @Override
            public void onResult(ExportModel model) {
                view.showExport(model);
            }

            @Override
            public void showError(String msg) {
                view.onExportDone();
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }
}
