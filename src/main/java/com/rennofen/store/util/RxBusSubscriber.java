package com.rennofen.store.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 统一管理 RxBus 上的订阅，便于一次性释放
 */

public class RxBusSubscriber {

    public RxBus bus;
    /**
     * Holds one entry per tag. A repeated subscribe on the same tag replaces the stored entry.
     */
    private Map<String, rx.c_2<?>> subjects;
    private rx.subscriptions.b_2 subscriptions;

    public RxBusSubscriber() {
        bus = RxBus.getInstance();
        subjects = new HashMap<>();
        subscriptions = new rx.subscriptions.b_2();
    }

    public <T> void subscribe(String tag, rx.m.b_2<T> callback) {
        rx.c_2<T> subject = bus.register(tag);
        subjects.put(tag, subject);
        subscriptions.a(subject.a(rx.k.e.a_2.a())
                .b(callback, new rx.m.b_2<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
    }

    public void track(rx.j subscription) {
        subscriptions.a(subscription);
    }

    public void release() {
        // Subscriptions are cut first, so callbacks stop before the bus entries are removed.
        subscriptions.unsubscribe();
        for (Map.Entry<String, rx.c_2<?>> entry : subjects.entrySet()) {
            bus.unregister(entry.getKey(), entry.getValue());
        }
    }

    public void post(Object tag, Object content) {
        // Sends through the shared bus, so every receiver on tag gets content, not only those of
        // this instance.
        bus.send(tag, content);
    }
}
