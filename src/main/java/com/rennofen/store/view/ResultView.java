/*
 * Generic callbacks for a typed success result, an error message and a finish signal.
 */
package com.rennofen.store.view;

public interface ResultView<T> extends BaseView {
    void onSuccess(T result);

    void showResultError(String message);

    void onFinish();
}
