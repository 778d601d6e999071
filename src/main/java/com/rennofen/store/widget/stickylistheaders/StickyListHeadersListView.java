/*
 * Wraps the caller's adapter in Grouped, which builds each list row as a Row: a header view above
 * the caller's own row view, with the header shown only where the header id changes. After the
 * list draws its children, dispatchDraw draws the first visible position's header over the top
 * edge. The header view is reused from one frame to the next. The caller's adapter is kept
 * alongside the wrapper so that both the wrapper and the drawing code can ask it for header ids
 * and header views.
 */
package com.rennofen.store.widget.stickylistheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * A list whose rows are grouped by StickyListHeadersAdapter.getHeaderId: the first row of each group
 * shows the group's header above it, and the header of the topmost visible group stays pinned at
 * the top while the list scrolls.
 */
public class StickyListHeadersListView extends ListView {

    /**
     * The caller's adapter, unwrapped. It is set only by this setAdapter overload, so with an
     * adapter set any other way dispatchDraw pins nothing.
     */
    private StickyListHeadersAdapter adapter;
    /**
     * Handed back to getHeaderView as the convertView on every draw. It is cleared when the
     * adapter changes so that a view made by the old adapter is never passed to the new one.
     */
    private View pinned;

    public StickyListHeadersListView(Context context) {
        super(context);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(StickyListHeadersAdapter adapter) {
        this.adapter = adapter;
        pinned = null;
        super.setAdapter(adapter == null ? null : new Grouped(adapter));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int first = getFirstVisiblePosition();
        // There is nothing to pin when there is no adapter, no row is laid out, or the first
        // visible position lies past the adapter's rows.
        if (adapter == null || getChildCount() == 0 || first >= adapter.getCount()) {
            return;
        }
        pinned = adapter.getHeaderView(first, pinned, this);
        // The header is measured at the list's full width and its natural height on every frame.
        // It is drawn at the top edge after the children, so it covers the first visible row.
        pinned.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        pinned.layout(0, 0, getWidth(), pinned.getMeasuredHeight());
        pinned.draw(canvas);
    }

    /** One row: the group's header (first row of a group only) above the adapter's own row. */
    private static class Row extends LinearLayout {
        View header;
        View body;

        Row(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }
    }

    private static class Grouped extends BaseAdapter {
        private final StickyListHeadersAdapter inner;

        Grouped(StickyListHeadersAdapter inner) {
            this.inner = inner;
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = convertView instanceof Row ? (Row) convertView : new Row(parent.getContext());
            // A recycled row may still hold a header from its last position, so both children are
            // removed and added again in order.
            row.removeAllViews();
            // Example: header ids 7, 7, 9 give headers on rows 0 and 2 only.
            if (position == 0 || inner.getHeaderId(position) != inner.getHeaderId(position - 1)) {
                row.header = inner.getHeaderView(position, row.header, row);
                row.addView(row.header);
            }
            row.body = inner.getView(position, row.body, row);
            row.addView(row.body);
            return row;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers are registered on the caller's adapter, so its change notices reach the
            // list directly, without passing through this wrapper.
            inner.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            inner.unregisterDataSetObserver(observer);
        }
    }
}
