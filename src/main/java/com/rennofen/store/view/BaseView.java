package com.rennofen.store.view;

/**
 * Every view interface here extends this; presenters call detachView and clearSubscriptions on it,
 * and showLoading, hideLoading and showToast around their requests.
 */
public interface BaseView {
    void showError(String errorMsg);
    void showLoading();
    void hideLoading();
    void showToast(String msg);
    void detachView();
    void clearSubscriptions();
}
