package com.rennofen.store.util;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 事件充线
 */

public class RxBus {

    private static RxBus instance;
    private ConcurrentHashMap<Object, List<rx.subjects.e_2>> subjectMap;

    private RxBus() {
        subjectMap = new ConcurrentHashMap();
    }

    /**
     * Lazily creates the one shared bus. It is synchronized so that concurrent first calls still
     * yield a single instance.
     */
    public static synchronized RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    /**
     * Each call appends a new entry under key. Registering the same key twice therefore gives two
     * receivers, and both get every send.
     */
    public <T> rx.c_2<T> register(@NonNull Object key) {
        List<rx.subjects.e_2> subjectList = subjectMap.get(key);
        if (subjectList == null) {
            subjectList = new ArrayList<>();
            subjectMap.put(key, subjectList);
        }
        rx.subjects.c_2<T> subject = rx.subjects.c_2.N();
        subjectList.add(subject);
        return subject;
    }

    public void unregisterAll(@NonNull Object key) {
        List<rx.subjects.e_2> subjects = subjectMap.get(key);
        if (null != subjects) {
            // Drops the key's whole list. Later sends to that key reach nothing until the key is
            // registered again.
            subjectMap.remove(key);
        }
    }

    /**
     * Errors are only printed. It returns the shared bus so that calls can be chained.
     */
    public RxBus observe(rx.c_2<?> observable, rx.m.b_2<Object> action) {
        observable.a(rx.k.e.a_2.a()).b(action, new rx.m.b_2<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
        return RxBus.getInstance();
    }

    public RxBus unregister(@NonNull Object key, @NonNull rx.c_2<?> observable) {
        if (null == observable) {
            return RxBus.getInstance();
        }
        List<rx.subjects.e_2> subjects = subjectMap.get(key);
        if (null != subjects) {
            // The cast needs an object that register returned. Anything else throws
            // ClassCastException.
            subjects.remove((rx.subjects.e_2) observable);
            // Removing the key once its list is empty stops send from visiting tags that have no
            // receivers.
            if (isNullOrEmpty(subjects)) {
                subjectMap.remove(key);
            }
        }
        return RxBus.getInstance();
    }

    public void post(@NonNull Object content) {
        // The tag is the runtime class name, so a receiver must register with that exact string,
        // e.g. "java.lang.String". A subclass instance does not reach its parent's tag.
        send(content.getClass().getName(), content);
    }

    public void send(@NonNull Object tag, @NonNull Object content) {
        List<rx.subjects.e_2> subjects = subjectMap.get(tag);
        if (!isNullOrEmpty(subjects)) {
            // Content goes to every entry under the tag, in registration order.
            for (rx.subjects.e_2 subject : subjects) {
                subject.onNext(content);
            }
        }
    }

    public static boolean isNullOrEmpty(Collection<rx.subjects.e_2> collection) {
        return collection == null || collection.isEmpty();
    }
}
