/*
 * Callback contract that delivers a chosen SelectedTagBean to its listener.
 */
package com.rennofen.store.listener;

import com.rennofen.store.mvp.model.SelectedTagBean;

public interface OnTagSelectedListener {

    void onTagSelected(SelectedTagBean item);
}
