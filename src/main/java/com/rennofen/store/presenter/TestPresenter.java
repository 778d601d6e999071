/*
 * Sends two fixed requests whose errors go to showTestDetailError, and ends each with
 * view.detachView. It also offers a static helper that turns a map into JSON text with Gson.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.mvp.model.LoginModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.TestModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.view.TestDetailView;
import com.rennofen.store.util.Logger;
import com.google.gson.Gson;

import java.util.Map;

public class TestPresenter extends BasePresenter<TestDetailView> {

    public TestPresenter(TestDetailView view) {
        attachView(view);
    }

    public void fetchData(String id, String type) {
        // The request always carries "1", whatever id and type are passed in.
        execute(api.getGateLocation("1"), new ResultSubscriber<Response<LoginModel>>() {

            @Override
            public void showError(String errorMsg) {
                view.showTestDetailError(errorMsg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }

            @Override
            public void onResult(Response<LoginModel> responseBean) {
            }
        });
    }

    public void fetchTest() {
          execute(api.test(), new ResultSubscriber<TestModel>() {

            @Override
            public void onResult(TestModel model) {
            }

            @Override
            public void showError(String errorMsg) {
                // Logs a fixed marker before showing the error text.
                Logger.logInfo("fail......");
                view.showTestDetailError(errorMsg);
            }

            @Override
            public void onFinish() {
                view.detachView();
            }

        });
    }

    public static <T> String toJson(Map<String, T> map) {
        // Makes a new Gson instance on every call, and serialises the map entries as a JSON
        // object.
        return new Gson().toJson(map);
    }
}
