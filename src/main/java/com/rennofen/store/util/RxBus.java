/*
 * Process-wide event bus: each listener registers under a key and gets its own PublishSubject, and
 * send pushes a value to every subject listed under that key. subjectMap maps keys to lists, so
 * several listeners can share one key, and post uses the value's class name as the key. A value
 * reaches only the subscribers present when it is sent. onNext runs on the sender's thread unless
 * the listener adds observeOn, as observe does.
 */
package com.rennofen.store.util;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * 事件充线
 */

public class RxBus {

    private static RxBus instance;
    private ConcurrentHashMap<Object, List<Subject>> subjectMap;

    private RxBus() {
        subjectMap = new ConcurrentHashMap();
    }

    public static synchronized RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    public <T> Observable<T> register(@NonNull Object key) {
        List<Subject> subjectList = subjectMap.get(key);
        if (subjectList == null) {
            subjectList = new ArrayList<>();
            subjectMap.put(key, subjectList);
        }
        PublishSubject<T> subject = PublishSubject.create();
        // Each call appends a new subject even for a key already known, so a single send fans out
        // to all of them.
        subjectList.add(subject);
        return subject;
    }

    public void unregisterAll(@NonNull Object key) {
        List<Subject> subjects = subjectMap.get(key);
        if (null != subjects) {
            // Drops the whole list for the key without completing its subjects.
            subjectMap.remove(key);
        }
    }

    public RxBus observe(Observable<?> observable, Action1<Object> action) {
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
        return RxBus.getInstance();
    }

    public RxBus unregister(@NonNull Object key, @NonNull Observable<?> observable) {
        if (null == observable) {
            return RxBus.getInstance();
        }
        List<Subject> subjects = subjectMap.get(key);
        if (null != subjects) {
            // The observable must be one returned by register. Removing the last subject also
            // drops the key.
            subjects.remove((Subject) observable);
            if (isNullOrEmpty(subjects)) {
                subjectMap.remove(key);
            }
        }
        return RxBus.getInstance();
    }

    public void post(@NonNull Object content) {
        // For example, posting a String goes to listeners registered under java.lang.String.
        send(content.getClass().getName(), content);
    }

    public void send(@NonNull Object tag, @NonNull Object content) {
        List<Subject> subjects = subjectMap.get(tag);
        if (!isNullOrEmpty(subjects)) {
            for (Subject subject : subjects) {
                subject.onNext(content);
            }
        }
    }

    public static boolean isNullOrEmpty(Collection<Subject> collection) {
        return collection == null || collection.isEmpty();
    }
}
