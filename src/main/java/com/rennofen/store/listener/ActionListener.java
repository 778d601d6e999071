/*
 * Callback contract for signalling that some displayed data has changed.
 */
package com.rennofen.store.listener;

public interface ActionListener {
    public void onDataChanged();
}
