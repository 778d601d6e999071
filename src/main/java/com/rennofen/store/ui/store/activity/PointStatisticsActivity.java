/*
 * Shows a paged, pull-to-refresh list of point records for the stored store id and lets the user
 * filter it by type and date range. initViews loads page 1. Scrolling to the last row requests the
 * next page and shows a footer, while a swipe refresh or a tap on the empty view reloads page 1.
 * The presenter reports back through showMorePages and showPage. The shared fields pageNum,
 * hasNextPage, totalPage and isRefreshMode decide whether a result replaces the list or is
 * appended to it, and whether more pages may be requested.
 */
package com.rennofen.store.ui.store.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.rennofen.store.adapter.PointStatisticsAdapter;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.PointStatisticsPresenter;
import com.rennofen.store.view.PagedView2;
import com.rennofen.store.mvp.model.PageAbleBean;
import com.rennofen.store.mvp.model.PointStatisticsModel;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.PrefsHelper;

import java.util.List;

public class PointStatisticsActivity extends BaseMvpActivity<PointStatisticsPresenter> implements SwipeRefreshLayout.OnRefreshListener, PagedView2<PointStatisticsModel> {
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

    @Bind(R.id.rightTV)
    TextView rightTV;

    //Adapter
    private PointStatisticsAdapter adapter;

    /**
     * Starts false and is set only by showMorePages, so scroll paging stays off until a page has
     * arrived with more to come.
     */
    private boolean hasNextPage;
    private int totalPage;

    /**
     * One-based number of the page last requested; the scroll listener advances it and each reload
     * resets it to 1.
     */
    protected int pageNum = 1;
    /**
     * True when the next result should replace the list and pick list or empty view, false when it
     * should be appended below a footer.
     */
    protected boolean isRefreshMode = true;

    /**
     * Identifies the filter screen's result in onActivityResult.
     */
    private final int sortRequestCode = 10011;//筛选页面code
    /**
     * Filter values are null until the filter screen returns them and are then passed to the
     * presenter as query params.
     */
    private String typeFlag;
    private String startDate;
    private String endDate;
    /**
     * Keeps the presenter built in createPresenter so a filter result can update its query params.
     */
    private PointStatisticsPresenter statisticsPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_statistics_list;
    }

    @Override
    protected void initViews() {
        super.initViews();

        setupToolbar("我的积分");
        rightTV.setText("筛选");

        initSwipeRefresh();
        initRecyclerView();

        // 调用指定页码列表数据
        presenter.loadPointStatisticsPage(1);
    }

    private void initSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.gplus_colors));
    }

    private void initRecyclerView() {
        adapter = new PointStatisticsAdapter(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recycler, int newState) {
                super.onScrollStateChanged(recycler, newState);
                RecyclerView.LayoutManager mLayoutManager = recycler.getLayoutManager();
                int lastVisibleItem = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                Logger.logInfo("---PAGE: " + pageNum + " , totalPage:" + totalPage);
                // A page is requested only when more pages exist and the last row is visible; with
                // 20 rows, last visible position 19 meets 19 >= 20 - 1.
                if (hasNextPage && pageNum <= totalPage) {
                    if (lastVisibleItem >= totalItemCount - 1) {
                        if (visibleItemCount > 0) {
                            pageNum += 1;
                            isRefreshMode = false;
                            // Cleared until the next response reports its paging state, so further
                            // scroll state changes do not request the same page again.
                            hasNextPage = false;
                            presenter.loadPointRecordPage(pageNum);
                            adapter.addFooter();
                            // Scrolls to the end so the footer just added is in view while the
                            // page loads.
                            recycler.scrollToPosition(adapter.getItemCount());
                        }
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the filter screen applies; a cancelled filter leaves the list and
        // query as they were.
        if (requestCode == sortRequestCode && resultCode == RESULT_OK) {
            Bundle bundle = data.getBundleExtra("sortParamsBundle");
            if (bundle != null) {
                typeFlag = (String) bundle.get("typeFlag");
                startDate = (String) bundle.get("startDate");
                endDate = (String) bundle.get("endDate");
                // Resetting to page 1 in refresh mode makes the filtered result replace the list
                // rather than be appended.
                pageNum = 1;
                isRefreshMode = true;
                statisticsPresenter.setQueryParams(PrefsHelper.getStoreId(this), typeFlag, startDate, endDate);
                statisticsPresenter.loadPointRecords("1");
                Logger.logInfo(String.format("类型：%1s , 开始时间：%2s , 结束时间：%3s", typeFlag, startDate, endDate));
            }
        }
    }

    @Override
    @OnClick({R.id.emptyViewLL, R.id.empty_view, R.id.rightTV})
    public void onClick(View view) {
        // The base class handles the click first, then the id decides between a reload and opening
        // the filter screen.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.emptyViewLL:
            case R.id.empty_view:
                refreshData();
                break;
            case R.id.rightTV:
                startActivityForResult(new Intent(this, PointStatisticsSortActivity.class), sortRequestCode);
                break;
        }
    }

    protected void refreshData() {
        // Shows the spinner and restarts at page 1 for a tap on either empty view.
        mSwipeRefreshLayout.setRefreshing(true);
        pageNum = 1;
        presenter.loadPointStatisticsPage(pageNum);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        // Refresh mode makes the reloaded page 1 replace the list, even if the last load was an
        // append.
        isRefreshMode = true;
        presenter.loadPointStatisticsPage(pageNum);
    }

    //采用了MVP的架构。我们需要在Activity中持有一个Presenter的实例。他需要添加一个createPresenter方法来进行创建。
    @Override
    protected PointStatisticsPresenter createPresenter() {
        // typeFlag and the dates are still null at this point; setQueryParams returns the
        // presenter, so the chained result is the instance that is stored.
        return statisticsPresenter = new PointStatisticsPresenter(this)
                .setQueryParams(PrefsHelper.getStoreId(this), typeFlag, startDate, endDate);
    }

    @Override
    public void showPage(PageAbleBean<PointStatisticsModel> pageBean) {
        // Stops the spinner, turns off further paging and hides the loading view; refresh mode
        // then shows the empty view with the retry-error text, and append mode removes the footer
        // and shows a snackbar.
        mSwipeRefreshLayout.setRefreshing(false);
        hasNextPage = false;

        loadingLL.setVisibility(View.GONE);
        if (isRefreshMode) {
            mSwipeRefreshLayout.setRefreshing(false);
            showEmptyState(null, getResources().getString(R.string.retry_refresh_error));
        } else {
            adapter.removeFooter();
            Snackbar.make(recyclerView, getString(R.string.retry_refresh_error), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMorePages(PageAbleBean<PointStatisticsModel> pageBean) {
        // Each page resets the paging state, so isNext true with totalPage 5 lets scrolling
        // request pages up to 5.
        hasNextPage = pageBean.isNext();
        totalPage = pageBean.getTotalPage();
        loadingLL.setVisibility(View.GONE);
        if (isRefreshMode) {
            mSwipeRefreshLayout.setRefreshing(false);
            // In refresh mode the whole list is replaced, and an empty result switches to the
            // empty view with the empty-list text.
            adapter.setData(pageBean.getResult());
            adapter.notifyDataSetChanged();
            showEmptyState(pageBean.getResult(), getResources().getString(R.string.retry_refresh_empty));
        } else {
            // In append mode the footer comes out before the new rows are added, so it never sits
            // between old and new rows.
            adapter.removeFooter();
            adapter.addAll(pageBean.getResult());
        }
    }

    // 判断是显示列表还是空视图
    private void showEmptyState(List result, String msg) {
        // Null and empty both count as no data, so a failed load and an empty page show the same
        // empty view, each with its own message.
        if (result != null && !result.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            emptyViewLL.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.setText(msg);
            emptyViewLL.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPageError(String error) {
    }
}
