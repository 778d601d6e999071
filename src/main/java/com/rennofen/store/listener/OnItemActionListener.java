/*
 * Callback contract for child-view clicks and long presses on items.
 */
package com.rennofen.store.listener;

import android.view.View;

public interface OnItemActionListener {

    void onItemChildClick(View v, int position);
    void onItemLongClick(View v, int position);
}
