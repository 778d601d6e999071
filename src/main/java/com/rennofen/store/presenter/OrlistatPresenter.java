/*
 * Drives a DataNullView2 screen through three separate requests: a rule check for a member and an
 * id, a multipart upload of order parts, and a call that sends an order number. In each request,
 * the success, error and finish callbacks each map onto a single view call. The constructor
 * attaches the view, and the upload and send requests detach it when they finish.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.DataNullModel;
import com.rennofen.store.mvp.model.OrlistatRuleModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.DataNullView2;

import java.util.List;

public class OrlistatPresenter extends BasePresenter<DataNullView2> {

    public OrlistatPresenter(DataNullView2 view) {
        attachView(view);
    }

    /**
     * 拿到规则  如果是开启 则显示出来  如果是关闭 则直接显示其他布局
     */
    public void loadRule(String membercode, String id) {
        // A null result and a false datas flag are handled the same way: both lead to showRetry,
        // just as a request error does. Only datas true hides the second loading state.
        execute(api.checkProductOrderVerify(membercode, id),new ResultSubscriber<OrlistatRuleModel>() {

            @Override
            public void onResult(OrlistatRuleModel result) {
                if(result==null||!result.datas){
                    view.showRetry();
                }else{
                    view.hideLoading2();
                }
            }

            @Override
            public void showError(String message) {
                view.showRetry();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 上传数据
     */
    public void uploadGoods(List<okhttp3.MultipartBody.Part> orderlist) {
        execute(api.saveProductOrder(orderlist),new ResultSubscriber<DataNullModel>() {

            @Override
            public void onResult(DataNullModel result) {
                view.showEmptyData(result);
            }

            @Override
            public void showError(String message) {
                view.showWarning(message);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }

    public void cancelOrder(String order_number) {
        // On success this calls showLoading2 and uses no data from the result. Failures go to
        // showFailure with the message.
        execute(api.sendBossSms(order_number),new ResultSubscriber<DataNullModel>() {

            @Override
            public void onResult(DataNullModel result) {
                view.showLoading2();
            }

            @Override
            public void showError(String message) {
                view.showFailure(message);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }
        });
    }


}
