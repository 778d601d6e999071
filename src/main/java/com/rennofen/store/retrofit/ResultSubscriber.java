/*
 * Maps the three Rx Subscriber callbacks onto onResult, showError and onFinish, so a presenter
 * handles a call without touching Rx types.
 */
package com.rennofen.store.retrofit;

import rx.Subscriber;

/**
 * The subscriber that presenters hand to BasePresenter.execute: a result goes to onResult, any
 * failure (a non-200 code as ResultException, or a network error) to showError with its message,
 * and onFinish runs after either.
 */
public abstract class ResultSubscriber<T> extends Subscriber<T> {

    public abstract void onResult(T t);

    public abstract void showError(String msg);

    public abstract void onFinish();

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    @Override
    public void onError(Throwable e) {
        // A ResultException shows the server's msg; any other throwable shows its own getMessage,
        // which may be null, and showError must accept that.
        showError(e instanceof ResultException ? ((ResultException) e).getMsg() : e.getMessage());
        onFinish();
    }

    @Override
    public void onCompleted() {
        // Rx ends a stream with either onCompleted or onError, never both, so onFinish runs once
        // per stream.
        onFinish();
    }
}
