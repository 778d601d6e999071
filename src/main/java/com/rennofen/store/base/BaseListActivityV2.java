/*
 * Pages through a presenter's results: loadFirstPage asks for page 0 in refresh mode, the scroll
 * listener asks for the next page behind a footer row, and each reply either replaces the
 * adapter's rows or is appended once the footer is gone. isRefreshMode, currentPage and totalPage
 * are the state the request side leaves for the reply side.
 */
package com.rennofen.store.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.listener.OnItemClickListener;
import com.rennofen.store.view.ListView2;

import java.util.List;

/**
 * A list screen: a RecyclerView in a SwipeRefreshLayout, with a text shown when the list is
 * empty. The presenter's answers come back through showList and appendList; row taps come to
 * onItemClick.
 */
public abstract class BaseListActivityV2<T, A extends BaseRecyclerAdapter<T>> extends BaseMvpActivity<BaseListPresenter>
        implements ListView2<T>, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {

    @Bind(R.id.refreshLayout)
    protected SwipeRefreshLayout refreshLayout;

    @Bind(R.id.recyclerView)
    protected RecyclerView recyclerView;

    @Bind(R.id.empty_view)
    protected TextView emptyView;

    protected A adapter;

    /**
     * True while a first page is loading: its rows replace the list. A next page's rows are
     * appended.
     */
    protected boolean isRefreshMode = true;

    /**
     * The page last asked for, from 0.
     */
    protected int currentPage;

    /**
     * The total the presenter gave with the last page, taken as the number of pages.
     */
    protected int totalPage;

    /**
     * Called once in initViews; the adapter then gets this screen as its row-tap listener.
     */
    protected abstract A createAdapter();

    /**
     * Draws a divider between rows.
     */
    protected boolean shouldShowDivider() {
        return false;
    }

    /**
     * Loads the next page when the list is scrolled to its end.
     */
    protected boolean hasLoadMore() {
        return false;
    }

    /**
     * The empty-list text. Screens override either this or getEmptyText.
     */
    protected String getEmptyMessage() {
        return "暂无数据";
    }

    protected String getEmptyText() {
        return getEmptyMessage();
    }

    /**
     * A screen whose layout has no toolbar overrides this with nothing.
     */
    protected void initToolbar() {
        // getTitle gives the activity's label unless it was changed; String.valueOf turns a null
        // title into the text "null".
        setupToolbar(String.valueOf(getTitle()));
    }

    @Override
    protected void initViews() {
        // Order matters: the toolbar and adapter are set up before the views are wired, and the
        // first request goes out last, once every view the reply updates exists.
        initToolbar();
        adapter = createAdapter();
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (shouldShowDivider()) {
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        }
        recyclerView.setAdapter(adapter);
        if (hasLoadMore()) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView view, int newState) {
                    // The cast holds because initViews installed a LinearLayoutManager.
                    int last = ((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition();
                    // Fires only when scrolling stops on the last row, no footer is shown and a
                    // page remains: with totalPage 3 and currentPage 1, 2 < 3 loads page 2; at
                    // page 2, 3 < 3 stops.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && last == adapter.getItemCount() - 1
                            && !adapter.hasFooter && currentPage + 1 < totalPage) {
                        // Set before the request so the reply is appended instead of replacing the
                        // rows.
                        isRefreshMode = false;
                        adapter.addFooter();
                        // currentPage moves ahead before the reply; appendList(null) moves it back
                        // so the same page is tried again.
                        loadPage(++currentPage);
                    }
                }
            });
        }
        refreshLayout.setOnRefreshListener(this);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        loadFirstPage();
    }

    protected void loadFirstPage() {
        // Resetting the mode here makes the next showList replace the rows, even if a next-page
        // reply is still due.
        isRefreshMode = true;
        currentPage = 0;
        loadPage(currentPage);
    }

    /**
     * Reloads from the first page; a tap on the empty text calls it.
     */
    protected void refreshData() {
        loadFirstPage();
    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    /**
     * The list presenters each fetch in one of these hooks (loadData, loadMore or onLoadMore);
     * the others only keep the page.
     */
    private void loadPage(int page) {
        presenter.loadData(page);
        presenter.loadMore(page);
        presenter.onLoadMore(page);
    }

    @Override
    public void showList(List<T> list, int total) {
        // Overwritten by every reply, so the scroll listener's limit follows the latest total.
        totalPage = total;
        if (isRefreshMode) {
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        } else {
            // The footer the scroll listener added comes off before the new rows, so they follow
            // the last real row.
            adapter.removeFooter();
            adapter.addAll(list);
        }
        refreshLayout.setRefreshing(false);
        emptyView.setText(getEmptyText());
        // Shown only if the adapter is empty after this reply.
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Presenters pass null when a request fails: the refresh or the next page's footer stops.
     */
    @Override
    public void appendList(List<T> result) {
        refreshLayout.setRefreshing(false);
        // Removed on failure too, so a failed next page leaves no footer up.
        adapter.removeFooter();
        if (result != null) {
            adapter.addAll(result);
        } else if (!isRefreshMode && currentPage > 0) {
            currentPage--;
        }
    }

    /**
     * Subclasses react to row taps and call super first; the base does nothing.
     */
    @Override
    public void onItemClick(View v, int position) {
    }
}
