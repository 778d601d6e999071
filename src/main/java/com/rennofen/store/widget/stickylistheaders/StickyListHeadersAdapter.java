/*
 * A ListAdapter that also supplies a header view and a header id for each row position.
 */
package com.rennofen.store.widget.stickylistheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Rows for a StickyListHeadersListView: rows with equal header ids form one group, shown under
 * the header view of its first row.
 */
public interface StickyListHeadersAdapter extends ListAdapter {

    View getHeaderView(int position, View convertView, ViewGroup parent);

    long getHeaderId(int position);
}
