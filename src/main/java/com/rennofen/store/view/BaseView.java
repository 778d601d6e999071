package com.rennofen.store.view;

/**
 * Every view interface here extends this; presenters call detachView and clearSubscriptions on it.
 */
public interface BaseView {
    void showError(String errorMsg);
    void detachView();
    void clearSubscriptions();
}
