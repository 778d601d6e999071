/*
 * Shows a paged, pull-to-refresh list of product members and opens a member's detail screen on
 * tap. OrderListPresenter receives this activity as its PagedView2. It answers through
 * showMorePages, which fills the list, or showPage, which shows the retry-error state. Shared
 * fields tie these together: currentPage counts requested pages, and isRefresh decides whether a
 * result replaces or appends the list. hasNext and totalPage gate loading more on scroll. A bus
 * event and the empty-state views can also reload page 1.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.adapter.OrlistatMemberAdapter;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.listener.OnItemClickListener;
import com.rennofen.store.mvp.model.OrlistatMemberModel;
import com.rennofen.store.mvp.model.PageAbleBean;
import com.rennofen.store.presenter.OrderListPresenter;
import com.rennofen.store.view.PagedView2;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.RxBusSubscriber;

import java.util.List;

import rx.functions.Action1;

public class OrlistatMemberActivity extends BaseMvpActivity<OrderListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener,
        PagedView2<OrlistatMemberModel>, OnItemClickListener {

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

    private RxBusSubscriber eventBus;
    /**
     * Pages are 1-based; page 1 is requested on start, refresh and bus events, and the scroll
     * listener increments the page before asking for the next one.
     */
    protected int currentPage = 1;
    /**
     * True means the next result replaces the list; the scroll listener sets it false so that the
     * next result is appended instead.
     */
    protected boolean isRefresh = true;
    private OrlistatMemberAdapter adapter;
    /**
     * Cleared before each load-more request and reset only when a page result arrives, so
     * scrolling cannot start another load-more while one is pending.
     */
    private boolean hasNext;
    private int totalPage;

    private void initRecyclerView() {
        adapter = new OrlistatMemberAdapter();
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // The last adapter index is compared with the last visible position; getChildCount
                // counts attached children and only guards against an empty layout.
                int lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                int totalItemCount = layoutManager.getChildCount();
                int lastVisibleItemPosition = layoutManager.getItemCount() - 1;
                Logger.logInfo("---PAGE: " + currentPage + " , totalPage:" + totalPage);
                // Example: with 20 items, hasNext true, currentPage 1 and totalPage 3, seeing
                // position 19 requests page 2 and adds a footer; hasNext stays false until that
                // page's result.
                if (hasNext && currentPage <= totalPage) {
                    if (lastVisibleItem >= lastVisibleItemPosition && totalItemCount > 0) {
                        Logger.logInfo("---003---");
                        currentPage++;
                        isRefresh = false;
                        hasNext = false;
                        presenter.loadOrderPageByIndex(currentPage);
                        adapter.addFooter();
                        // Scrolls toward the end so the newly added footer comes into view.
                        recyclerView.scrollToPosition(adapter.getItemCount());
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }

    private void initSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.gplus_colors));
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("爆品会员");
        initSwipeRefresh();
        initRecyclerView();
        // isRefresh starts true, so this first result replaces the adapter data.
        presenter.reloadOrderPage(1);
        eventBus = new RxBusSubscriber();
        // The callback's Boolean shadows the isRefresh field. Only true reloads page 1, after
        // resetting currentPage and setting the field.
        eventBus.subscribe("EVENT_REQUEST_UPDATE_ORLISTAT_INFO", new Action1<Boolean>() {
            @Override
            public void call(Boolean isRefresh) {
                if (isRefresh) {
                    currentPage = 1;
                    OrlistatMemberActivity.this.isRefresh = true;
                    presenter.reloadOrderPage(1);
                }
            }
        });
    }

    /**
     * currentPage is reset but isRefresh is left as last set, so the result replaces or appends
     * depending on that earlier mode.
     */
    protected void refreshData() {
        // ui refresh animation
        mSwipeRefreshLayout.setRefreshing(true);
        // request data
        currentPage = 1;
        presenter.reloadOrderPage(currentPage);
    }

    @OnClick({R.id.emptyViewLL, R.id.empty_view})
    public void onClick() {
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the bus subscription so events no longer reach this destroyed activity.
        eventBus.release();
    }

    /**
     * Swipe gesture path: unlike refreshData it also sets isRefresh, so the result replaces the
     * list.
     */
    @Override
    public void onRefresh() {
        currentPage = 1;
        isRefresh = true;
        presenter.reloadOrderPage(currentPage);
    }

    @Override
    protected OrderListPresenter createPresenter() {
        // The store id from preferences is handed to the presenter together with this activity as
        // its view.
        return new OrderListPresenter(this, PrefsHelper.getStoreId(this));
    }

    @Override
    public void showPage(PageAbleBean<OrlistatMemberModel> page) {
        mSwipeRefreshLayout.setRefreshing(false);
        hasNext = false;
        loadingLL.setVisibility(View.GONE);
        // Maps the mode to a case: refresh gives 2, which shows the retry-error empty state with
        // no list. Load-more gives 4, which drops the footer and shows a short Snackbar while
        // keeping the loaded rows.
        switch (isRefresh ? 2 : 4) {
            case 2:
                mSwipeRefreshLayout.setRefreshing(false);
                showEmptyState(null, getResources().getString(R.string.retry_refresh_error));
                break;
            case 4:
                adapter.removeFooter();
                Snackbar.make(recyclerView, getString(R.string.retry_refresh_error), Snackbar.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void showMorePages(PageAbleBean<OrlistatMemberModel> page) {
        hasNext = page.isNext();
        totalPage = page.getTotalPage();
        loadingLL.setVisibility(View.GONE);
        switch (isRefresh ? 1 : 3) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                // Case 1 replaces all rows and then checks for emptiness; case 3 removes the
                // footer before appending, so the footer is not left among the rows.
                adapter.setData(page.getResult());
                adapter.notifyDataSetChanged();
                showEmptyState(page.getResult(), getResources().getString(R.string.retry_refresh_empty));
                break;
            case 3:
                adapter.removeFooter();
                adapter.addAll(page.getResult());
                break;
        }
    }

    /**
     * Null and empty lists both hide the list and show msg in the empty views; otherwise the list
     * is shown and both empty views are hidden.
     */
    private void showEmptyState(List result, String msg) {
        if (result == null || result.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.setText(msg);
            emptyViewLL.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            emptyViewLL.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPageError(String msg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_commom_list;
    }

    @Override
    public void onItemClick(View itemView, int pos) {
        // pos indexes adapter.getData(); rows with no model or an empty memberId do nothing,
        // otherwise the id is sent under the "memberId" key.
        OrlistatMemberModel data = (OrlistatMemberModel) adapter.getData().get(pos);
        if (data == null) {
            return;
        }
        if (TextUtils.isEmpty(data.memberId)) {
            return;
        }
        Intent intent = new Intent(this, OrlistatVIPInfoActivity.class);
        intent.putExtra("memberId", data.memberId);
        startActivity(intent);
    }
}
