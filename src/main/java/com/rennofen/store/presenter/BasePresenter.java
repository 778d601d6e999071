/*
 * Shared base for the presenters. attachView stores the view and builds the StoreApi client, and
 * execute runs a request Observable on the IO scheduler and delivers its results on the Android
 * main thread. Each subscription execute creates is kept in one CompositeSubscription, so
 * detachView can drop the view and cancel pending requests together.
 */
package com.rennofen.store.presenter;

import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.google.gson.Gson;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<V> {
    public V view;

    protected StoreApi api;

    /**
     * Created lazily on the first execute. Once it has been unsubscribed, RxJava 1 unsubscribes
     * anything added later at once, so requests issued after clearSubscriptions do not deliver.
     */
    private CompositeSubscription subscriptions;

    public void attachView(V view) {
        this.view = view;
        api = RetrofitClient.getRetrofit().create(StoreApi.class);
    }

    public void clearSubscriptions() {
        // 必须解除上一个订阅
        if (subscriptions != null && subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe();
        }
    }

    public void detachView() {
        view = null;
        clearSubscriptions();
    }

    public void execute(Observable observable, Subscriber subscriber) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        // 保存观察者的
        subscriptions.add(observable
                // 在后台线程执行请求
                .subscribeOn(Schedulers.io())
                // 切换成主线程,为了后面状态的修改
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    // region 请求参数

    public static String toJson(HashMap params) {
        return new Gson().toJson(params);
    }

    // endregion
}
