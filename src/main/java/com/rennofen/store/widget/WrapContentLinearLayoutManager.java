/*
 * A LinearLayoutManager subclass that adds nothing; its constructor passes orientation and reverse
 * layout straight through.
 */
package com.rennofen.store.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager for lists sized to their content; support 28's auto-measure does the
 * wrap-content measuring.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
