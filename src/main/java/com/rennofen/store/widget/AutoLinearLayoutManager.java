/*
 * A LinearLayoutManager with auto-measure switched on, so a RecyclerView set to wrap_content takes
 * its height from its laid-out rows.
 */
package com.rennofen.store.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager that sizes its list to its rows, for lists inside a scrolling page.
 */
public class AutoLinearLayoutManager extends LinearLayoutManager {

    public AutoLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }
}
