/*
 * Adds load-more to SwipeRefreshLayout: setOnLoadMoreListener finds the ListView child and gives
 * it a scroll listener, which starts a load with setLoading(true) and calls the listener, and the
 * caller ends it with setLoading(false). The loading flag and isRefreshing() keep a pull refresh
 * and a load-more from running at once.
 */
package com.rennofen.store.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A SwipeRefreshLayout around a ListView that also asks for more when the list is scrolled to
 * its last row. While loading, a footer row shows; callers end it with setLoading(false).
 */
public class SwipeRefreshView extends SwipeRefreshLayout {

    private ListView listView;
    private TextView footer;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loading;

    public SwipeRefreshView(Context context) {
        super(context);
    }

    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Watches the ListView child: when a scroll comes to rest on the last row and no load or
     * refresh is running, loading starts and the listener is called.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
        // The ListView must already be a child when this runs; if there are several, the last one
        // wins.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ListView) {
                listView = (ListView) getChildAt(i);
            }
        }
        footer = new TextView(getContext());
        footer.setText("加载中...");
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 30, 0, 30);
        // This replaces any scroll listener the ListView had.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // getCount includes header and footer rows, so the test holds only when the very
                // bottom row is visible.
                if (scrollState == SCROLL_STATE_IDLE && !loading && !isRefreshing()
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    setLoading(true);
                    SwipeRefreshView.this.onLoadMoreListener.onLoadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * Shows or hides the loading footer.
     */
    public void setLoading(boolean loading) {
        // Uses the ListView and footer set in setOnLoadMoreListener, so that must run first;
        // setting false also lets the next load-more start.
        this.loading = loading;
        if (loading) {
            listView.addFooterView(footer);
        } else {
            listView.removeFooterView(footer);
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
