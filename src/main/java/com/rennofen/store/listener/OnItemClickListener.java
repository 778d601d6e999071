/*
 * Callback contract for a tap on a list item by position.
 */
package com.rennofen.store.listener;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View v, int position);
}
