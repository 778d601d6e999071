/*
 * Shows the store's shipment records as a paged vertical list, with pull-to-refresh, tap-to-retry
 * on the empty state, and load-more on reaching the end. Page 1 is requested on start and on
 * refresh. Scrolling to the last item requests the next page and adds a footer. The presenter
 * reports success through showMorePages and failure through showPage, and isRefreshing decides
 * whether a result replaces the list or is appended, so it must be set before each request.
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
import com.rennofen.store.adapter.OrlistatShipmentRecordAdapter;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.mvp.model.OrlistatShipmentRecordBean;
import com.rennofen.store.mvp.model.PageAbleBean;
import com.rennofen.store.presenter.ShipmentRecordPresenter;
import com.rennofen.store.view.PagedView2;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.PrefsHelper;

import java.util.List;

/**
 * @description 出货记录
 */
public class OrlistatShipmentRecordActivity extends BaseMvpActivity<ShipmentRecordPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, PagedView2<OrlistatShipmentRecordBean> {


    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.empty_view)
    TextView mEmptyView;
    @Bind(R.id.loadingLL)
    LinearLayout loadingLL;
    @Bind(R.id.emptyViewLL)
    LinearLayout emptyViewLL;


    /**
     * Page number of the latest request: reset to 1 by refresh and bumped before each load-more.
     */
    protected int currentPage = 1;
    /**
     * True means the next result replaces the list; false means it is appended in place of a
     * footer. It starts true, so the first load counts as a refresh.
     */
    protected boolean isRefreshing = true;
    private OrlistatShipmentRecordAdapter adapter;


    /**
     * Both come from the last successful result and gate the load-more trigger; hasNextPage is
     * cleared while a page is loading.
     */
    private boolean hasNextPage;
    private int totalPage;

    private void setupRecyclerView() {
        adapter = new OrlistatShipmentRecordAdapter();
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(lm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The check runs when the scroll state changes, not on every scrolled pixel, and the cast
        // relies on the LinearLayoutManager set just above.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                int visibleItemCount;
                int totalItemCount;
                int lastVisibleItemPosition;

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                Logger.logInfo("---PAGE: " + currentPage + " , totalPage:" + totalPage + " , lastVisibleItemPosition:" + lastVisibleItemPosition + " , visibleItemCount:" + visibleItemCount + " , totalItemCount:" + totalItemCount);

                // With totalPage 3, currentPage 1 and 20 items, stopping with item 19 visible
                // requests page 2; hasNextPage false, an empty list or an earlier last item does
                // nothing.
                if (hasNextPage && currentPage <= totalPage && lastVisibleItemPosition >= totalItemCount - 1 && visibleItemCount > 0) {

                    currentPage++;
                    isRefreshing = false;
                    // Cleared before the request so further scroll events cannot start a second
                    // load; a failed load leaves it false, so load-more stays off until a later
                    // success sets it.
                    hasNextPage = false;
                    presenter.loadShipmentPage(currentPage);
                    adapter.addFooter();
                    // The footer goes in after the request call, and the list scrolls so it is
                    // visible.
                    recyclerView.scrollToPosition(adapter.getItemCount());

                }
            }

        });
        recyclerView.setAdapter(adapter);
    }


    private void initSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Spinner colours come from the gplus_colors array resource.
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.gplus_colors));
    }


    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("订货记录");
        initSwipeRefresh();
        setupRecyclerView();
        // The first load runs with isRefreshing still at its initial true, so its result fills the
        // list.
        presenter.reloadShipmentPage(1);
    }

    /**
     * Used by the empty-state taps. It shows the spinner itself, since no swipe gesture did, and
     * reloads page 1.
     */
    protected void refreshData() {
        mSwipeRefreshLayout.setRefreshing(true);
        currentPage = 1;
        presenter.reloadShipmentPage(currentPage);
    }

    @Override
    public void onRefresh() {
        // The swipe gesture already shows the spinner; this resets paging and marks the coming
        // result as a refresh.
        currentPage = 1;
        isRefreshing = true;
        presenter.reloadShipmentPage(currentPage);
    }

    @Override
    protected ShipmentRecordPresenter createPresenter() {
        return new ShipmentRecordPresenter(this, PrefsHelper.getStoreId(this));
    }


    @OnClick({R.id.emptyViewLL, R.id.empty_view})
    public void onClick() {
        refreshData();
    }


    @Override
    public void showPage(PageAbleBean<OrlistatShipmentRecordBean> page) {
        // Failure path: stops the spinner, hides the loading row and turns off load-more. A failed
        // refresh shows the empty state with the error text; a failed load-more removes the footer
        // and shows a snackbar.
        mSwipeRefreshLayout.setRefreshing(false);
        hasNextPage = false;// 数据加载失败
        loadingLL.setVisibility(View.GONE);
        // 2: refresh failed, 4: loading more failed
        int type = this.isRefreshing ? 2 : 4;
        switch (type) {
            case 2:
                mSwipeRefreshLayout.setRefreshing(false);
                updateEmptyView(null, getResources().getString(R.string.retry_refresh_error));
                break;
            case 4:
                adapter.removeFooter();
                Snackbar.make(recyclerView, getString(R.string.retry_refresh_error), Snackbar.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void showMorePages(PageAbleBean<OrlistatShipmentRecordBean> page) {
        // Paging info is taken from every successful page, so the scroll check always uses the
        // latest hasNextPage and totalPage.
        hasNextPage = page.isNext();
        totalPage = page.getTotalPage();
        if (loadingLL != null) loadingLL.setVisibility(View.GONE);
        // 1: refresh succeeded, 3: loading more succeeded
        int type = this.isRefreshing ? 1 : 3;
        switch (type) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                // A refresh replaces the data and redraws everything, then shows the empty state
                // if the page has no results.
                adapter.setData(page.getResult());
                adapter.notifyDataSetChanged();
                updateEmptyView(page.getResult(), getResources().getString(R.string.retry_refresh_empty));
                break;
            case 3:
                adapter.removeFooter();
                // A load-more swaps the footer for the new rows and leaves the empty state as it
                // is.
                adapter.addAll(page.getResult());
                break;
            default:
                break;
        }
    }

    private void updateEmptyView(List<OrlistatShipmentRecordBean> list, String retryRefreshError) {
        // A null list, as passed on failure, and an empty list both hide the list and show the
        // message; otherwise the list shows and both empty views hide.
        if (list == null || list.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.setText(retryRefreshError);
            emptyViewLL.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            emptyViewLL.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPageError(String e) {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_commom_list;
    }


}
