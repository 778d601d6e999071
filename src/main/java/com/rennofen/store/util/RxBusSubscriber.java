/*
 * Groups one owner's RxBus listeners so they can be torn down together. subscribe registers a tag
 * on the shared bus, delivers values to the callback on the main thread, and records both the
 * subject and its subscription. release unsubscribes everything and unregisters each recorded
 * subject from the bus.
 */
package com.rennofen.store.util;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 统一管理 RxBus 上的订阅，便于一次性释放
 */

public class RxBusSubscriber {

    public RxBus bus;
    private Map<String, Observable<?>> subjects;
    private CompositeSubscription subscriptions;

    public RxBusSubscriber() {
        bus = RxBus.getInstance();
        subjects = new HashMap<>();
        subscriptions = new CompositeSubscription();
    }

    public <T> void subscribe(String tag, Action1<T> callback) {
        Observable<T> subject = bus.register(tag);
        // Only one observable is kept per tag, so subscribing the same tag again replaces the
        // stored one.
        subjects.put(tag, subject);
        subscriptions.add(subject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
    }

    public void track(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void release() {
        // Once a CompositeSubscription is unsubscribed, any later add is unsubscribed at once, so
        // this instance cannot be reused after release.
        subscriptions.unsubscribe();
        for (Map.Entry<String, Observable<?>> entry : subjects.entrySet()) {
            bus.unregister(entry.getKey(), entry.getValue());
        }
    }

    public void post(Object tag, Object content) {
        bus.send(tag, content);
    }
}
