/*
 * Works against a DiscountListView with two requests: posting caller-built JSON to the tutor list
 * endpoint, and loading a discount order page. Both show loading first, hide it in onFinish, and
 * on error call onTutorsDone without passing the message.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.DiscountListModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.TutorModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.DiscountListView;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TutorPresenter extends BasePresenter<DiscountListView> {

    public TutorPresenter(DiscountListView view) {
        attachView(view);
    }

    /** 导出导购数据 */
    public void submitTutor(String data) {

        view.showLoading();

        // The data has to be JSON text already; it is sent unchanged as a UTF-8 application/json
        // body, and the list inside the Response goes to showTutors.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        execute(api.listTutors(body), new ResultSubscriber<Response<List<TutorModel>>>() {
            @Override
            public void onResult(Response<List<TutorModel>> model) {
                view.showTutors(model.getDatas());
            }

            @Override
            public void showError(String msg) {
                view.onTutorsDone();
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }

    /** 获取折扣订单列表 */
    public void loadDiscountList(int pageNum) {

        view.showLoading();

        // This is the same request as DiscountListPresenter's page load, but here a failure calls
        // onTutorsDone, so the view learns that the request ended.
        execute(api.getDiscountCount(pageNum), new ResultSubscriber<DiscountListModel>() {
            @Override
            public void onResult(DiscountListModel model) {
                view.showDiscountList(model);
            }

            @Override
            public void showError(String msg) {
                view.onTutorsDone();
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }
}
