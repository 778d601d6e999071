/*
 * Lists store shipment records page by page, with pull-to-refresh, load-more on scroll and an
 * empty or error view. initViews wires up the swipe layout and the list, then asks the presenter
 * for page 1. The presenter reports back through showShipments on success and through
 * appendShipments on failure. The refreshing flag is set by a refresh and cleared by a load-more,
 * and it tells those callbacks whether to replace the list or add to it. hasNext and totalPage
 * from the last reply decide whether another page may be loaded.
 */
package com.rennofen.store.ui.cashier.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.adapter.BoutiqueShipmentRecordAdapter;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.BoutiqueShipmentPresenter2;
import com.rennofen.store.view.BoutiqueShipmentView;
import com.rennofen.store.mvp.model.BoutiqueShipmentRecordBean;
import com.rennofen.store.mvp.model.BoutiqueShipmentRecordListBean;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.Logger;

import java.util.List;

public class BoutiqueShipmentRecordActivity extends BaseMvpActivity<BoutiqueShipmentPresenter2> implements SwipeRefreshLayout.OnRefreshListener,
        BoutiqueShipmentView {


    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.emptyViewLL)
    LinearLayout emptyViewLL;
    @Bind(R.id.loadingLL)
    LinearLayout loadingLL;
    @Bind(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.empty_view)
    TextView mEmptyView;

    private BoutiqueShipmentRecordAdapter adapter;
    /**
     * One-based number of the last page requested; pull-to-refresh and the empty-view reload reset
     * it to 1.
     */
    protected int currentPage = 1;
    /**
     * True for a first-page load and false after a scroll-triggered load. It starts true so that
     * the page loaded from initViews replaces the adapter data.
     */
    protected boolean refreshing = true;
    /**
     * Copied from each successful reply and cleared when a load-more starts or any load fails, so
     * only one extra page is in flight at a time.
     */
    private boolean hasNext;
    private int totalPage;

    private void initRecyclerView() {
        adapter = new BoutiqueShipmentRecordAdapter();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                Logger.logInfo("---PAGE: " + currentPage+" , totalPage:"+totalPage+" , lastVisibleItemPosition:"+lastVisibleItemPosition+" , visibleItemCount:"+visibleItemCount+" , totalItemCount:"+totalItemCount+" , firstVisibleItemPosition:"+firstVisibleItemPosition);
                Logger.logInfo(hasNext+" , "+(lastVisibleItemPosition >= totalItemCount - 1)+" , "+(visibleItemCount > 0));
                // Load the next page once the last item is visible
                if (hasNext && currentPage <= totalPage && lastVisibleItemPosition >= totalItemCount - 1 && visibleItemCount > 0) {
                    Logger.logInfo("---003---");
                    // Example: with 20 rows loaded, last visible position 19 equals totalItemCount
                    // - 1. Page 2 is then requested if the last reply had next set and currentPage
                    // was at most totalPage.
                    currentPage = currentPage + 1;
                    refreshing = false;
                    // No further load-more until this page's reply sets hasNext again.
                    hasNext = false;
                    presenter.loadPage(currentPage);
                    // The footer row goes in after the request is sent; showShipments or
                    // appendShipments removes it when the reply arrives.
                    adapter.addFooter();
                    recyclerView.scrollToPosition(adapter.getItemCount());
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void initSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.gplus_colors));
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("订货记录");
        initSwipeRefresh();
        initRecyclerView();
        // This first load keeps refreshing at its initial true value, so its reply takes the
        // replace branch.
        presenter.loadNextPage(1);
    }

    protected void reloadData() {
        mSwipeRefreshLayout.setRefreshing(true);
        currentPage = 1;
        presenter.loadNextPage(currentPage);
    }

    @OnClick({R.id.emptyViewLL, R.id.empty_view})
    public void onClick() {
        reloadData();
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // Marks the next reply as a first-page load so that it replaces the list instead of being
        // appended.
        refreshing = true;
        presenter.loadNextPage(currentPage);
    }


    @Override
    protected BoutiqueShipmentPresenter2 createPresenter() {
        return new BoutiqueShipmentPresenter2(this, PrefsHelper.getStoreId(this));
    }

    @Override
    public void showShipments(BoutiqueShipmentRecordListBean bean) {
        hasNext = bean.isNext();
        totalPage = bean.getTotalPage();
        // Checked for null, which is what unbind leaves in this field.
        if (loadingLL != null) {
            loadingLL.setVisibility(View.GONE);
        }
        // 1: first page loaded, 3: further page loaded
        final int state = refreshing ? 1 : 3;
        switch (state) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                // Replaces the list with this page. toggleEmptyView then shows the empty message
                // instead of the list when the page has no rows.
                adapter.setData(bean.getResult());
                adapter.notifyDataSetChanged();
                toggleEmptyView(bean.getResult(), getResources().getString(R.string.retry_refresh_empty));
                break;
            case 3:
                // Drops the loading footer before appending so that the new rows follow the last
                // real row.
                adapter.removeFooter();
                adapter.addAll(bean.getResult());
                break;
        }
    }

    @Override
    public void showShipmentError(String error) {

    }

    @Override
    public void appendShipments(BoutiqueShipmentRecordListBean bean) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Clearing hasNext stops scroll loads until a later successful reply sets it again.
        // Pull-to-refresh and a tap on the empty view still work.
        hasNext = false;
        loadingLL.setVisibility(View.GONE);
        // 2: first page failed, 4: further page failed
        final int state = refreshing ? 2 : 4;
        switch (state) {
            case 2:
                mSwipeRefreshLayout.setRefreshing(false);
                // A null list forces the empty view, here with the error text, which the user can
                // tap to retry.
                toggleEmptyView(null, getResources().getString(R.string.retry_refresh_error));
                break;
            case 4:
                adapter.removeFooter();
                // When a later page fails, the rows already shown stay; only the footer is removed
                // and a short Snackbar reports the error.
                Snackbar.make(recyclerView, getString(R.string.retry_refresh_error), Snackbar.LENGTH_SHORT).show();
                break;
        }
    }

    private void toggleEmptyView(List<BoutiqueShipmentRecordBean> list, String emptyMessage) {
        // The list and the empty views are shown one at a time: a null or empty list hides the
        // list, and otherwise the list shows and both empty views are hidden.
        if (list == null || list.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.setText(emptyMessage);
            emptyViewLL.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            emptyViewLL.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_commom_list;
    }
}
