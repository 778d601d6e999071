/*
 * Callback interface with one method for success and one for failure.
 */
package com.rennofen.store.callback;

/**
 * Reports the outcome of an action: its id on success, or an error message.
 */
public interface ResultListener {
    void onSuccess(String id);

    void onFailure(String errorMsg);
}
