/*
 * Shows a paged list of store members, with pull-to-refresh, load-more and a filter screen.
 * requestData sends the current page, page size and filter values to MemberPresenter. The
 * presenter answers through showMembers, onMembersEmpty or showMembersMessage. The pageIndex,
 * isRequesting, isLoadingMore and hasMore fields carry state between a request and its callback.
 * They decide whether results replace the list or are appended to it. Four alternative panels
 * cover the no-data, no-network, error and list states.
 */
package com.rennofen.store.ui.turnover.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.adapter.MemberAdapter;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.MemberPresenter;
import com.rennofen.store.view.MyMemberView;
import com.rennofen.store.mvp.model.MyMemberModel;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.widget.SwipeRefreshView;

import java.util.List;

/**
 *会员统计
 */
public class MemberStatsListActivity extends BaseMvpActivity<MemberPresenter> implements MyMemberView, SwipeRefreshLayout.OnRefreshListener, SwipeRefreshView.OnLoadMoreListener, AdapterView.OnItemClickListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.refreshLayout)
    SwipeRefreshView mSwipeRefreshLayout;
    @Bind(R.id.rl_nodata)
    RelativeLayout rlNoData;
    @Bind(R.id.rl_nonet)
    RelativeLayout rlNoNet;
    @Bind(R.id.rl_error)
    RelativeLayout rlError;
    @Bind(R.id.rl_ellipsis)
    RelativeLayout rlEllipsis;
    @Bind(R.id.fl_title)
    FrameLayout flTitle;
    private MemberAdapter adapter;
    /**
     * pageIndex starts at 1. It is reset to 1 by refresh and new filters, and incremented only by
     * onLoadMore.
     */
    private int pageIndex = 1;
    private static final int PAGE_SIZE = 10;
    /**
     * isRequesting is true only for swipe refresh or load-more, so the callback knows which
     * spinner to stop. The first load, retries and filter results leave it false.
     */
    private boolean isRequesting = false;
    private boolean isLoadingMore = false;//是不是上拉加载更多
    private boolean hasMore = true;//是否有下一页的标记
    /**
     * The filter values start empty and are replaced from MemberScreenActivity's result. They are
     * then sent with every later page request.
     */
    private String filterTime = "";
    private String filterStartTime = "";
    private String filterEndTime = "";
    private String filterName = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_stats_list;
    }

    /**
     * Wires the adapter and the refresh and load-more listeners before the first request, so the
     * callbacks can update the list.
     */
    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("会员统计");

        adapter = new MemberAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadMoreListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.gplus_colors));
        listView.setOnItemClickListener(this);

        // Shows the overflow control that opens the filter and export menu.
        rlEllipsis.setVisibility(View.VISIBLE);

        requestData();
    }

    /**
     * hasMore is stored first so that the next onLoadMore can refuse to fetch past the last page.
     */
    @Override
    public void showMembers(List<MyMemberModel> list, boolean hasMore) {
        this.hasMore = hasMore;
        // A load-more appends the page and stops the bottom loader. A refresh replaces the items
        // and stops the top spinner.
        if (isRequesting) {
            if (isLoadingMore) {
                adapter.addAll(list);
                mSwipeRefreshLayout.setLoading(false);
            } else {
                adapter.setItems(list);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } else {
            // Outside a swipe or load-more, for example on the first load or after a filter, the
            // list is replaced.
            adapter.setItems(list);
            rlError.setVisibility(View.GONE);
            rlNoData.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            rlNoNet.setVisibility(View.GONE);
        }
        // The flags are cleared and the list panel is shown whichever branch ran.
        isRequesting = false;
        isLoadingMore = false;
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        rlNoNet.setVisibility(View.GONE);
        rlNoData.setVisibility(View.GONE);
        rlError.setVisibility(View.GONE);
    }

    /**
     * Switches to the error panel and stops both spinners. errorMsg is not shown.
     */
    @Override
    public void showMembersMessage(String errorMsg) {
        // After a failed load-more, pageIndex goes back to 1. The next request then starts from
        // the first page instead of retrying the failed one.
        if (isLoadingMore) pageIndex = 1;
        isRequesting = false;
        isLoadingMore = false;
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setLoading(false);
        mSwipeRefreshLayout.setVisibility(View.GONE);
        rlNoData.setVisibility(View.GONE);
        rlNoNet.setVisibility(View.GONE);
        rlError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMembersWarning(String warningMsg) {
    }

    /**
     * An empty result shows the no-data panel. Tapping tv_nodata calls requestData with the
     * current page and filters.
     */
    @Override
    public void onMembersEmpty() {
        isRequesting = false;
        isLoadingMore = false;
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setLoading(false);
        rlNoData.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setVisibility(View.GONE);
        rlNoNet.setVisibility(View.GONE);
        rlError.setVisibility(View.GONE);
    }

    /**
     * Request code 1 matches the filter screen started from the popup menu. Only a result whose
     * "reSearch" extra is "1" applies the new filters and reloads from page 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (data != null) {
                if (!StringUtils.isEmpty(data.getStringExtra("reSearch")))
                    if ("1".equals(data.getStringExtra("reSearch"))) {
                        filterTime = data.getStringExtra("time");
                        filterStartTime = data.getStringExtra("startTime");
                        filterEndTime = data.getStringExtra("endTime");
                        filterName = data.getStringExtra("name");
                        pageIndex = 1;
                        Logger.logInfo("time-------" + filterTime);
                        Logger.logInfo("startTime-------" + filterStartTime);
                        Logger.logInfo("endTime-------" + filterEndTime);
                        Logger.logInfo("searchName-------" + filterName);
                        requestData();
                    }
            }
        }
    }

    /**
     * Each of the three retry buttons reruns requestData, which checks the network before anything
     * else.
     */
    @Override
    @OnClick({R.id.title_return, R.id.rl_ellipsis, R.id.tv_nodata, R.id.tv_nonet, R.id.tv_error})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                clearAppData();
                break;
            case R.id.rl_ellipsis:
                showPopupMenu(rlEllipsis);
                break;
            case R.id.tv_nodata:
                requestData();
                break;
            case R.id.tv_nonet:
                requestData();
                break;
            case R.id.tv_error:
                requestData();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Dect：请求数据
     */
    private void requestData() {
        // Offline, only the no-network panel is shown and no request is sent.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            rlNoData.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            rlNoNet.setVisibility(View.VISIBLE);
            rlError.setVisibility(View.GONE);
            return;
        }
        // The arguments are the store id read from PrefsHelper, with fallback 0, then the page
        // number, the page size of 10, the start and end times, the time filter and the name
        // filter.
        presenter.loadMemberStats(PrefsHelper.getInt2(this, "store", "storeId", 0), pageIndex, PAGE_SIZE, filterStartTime, filterEndTime, filterTime, filterName);
    }

    /**
     * Offline, the spinner started by the swipe is stopped here, because no callback will arrive
     * to stop it.
     */
    @Override
    public void onRefresh() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            rlError.setVisibility(View.GONE);
            rlNoData.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            rlNoNet.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        isLoadingMore = false;
        isRequesting = true;
        // A refresh always goes back to page 1. showMembers then replaces the list, because
        // isLoadingMore is false.
        pageIndex = 1;
        requestData();
    }

    /**
     * Moves to the next page only when the network is up and the last response reported more data.
     */
    @Override
    public void onLoadMore() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            rlError.setVisibility(View.GONE);
            rlNoData.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            rlNoNet.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setLoading(false);
            return;
        }
        // With no further page, a toast is shown and the loader is stopped without a request.
        if (!hasMore) {
            showToast("暂无更多数据");
            mSwipeRefreshLayout.setLoading(false);
            return;
        }
        isLoadingMore = true;
        isRequesting = true;
        // For example, from page 2 the request asks for page 3 with 10 rows. If it fails,
        // showMembersMessage resets pageIndex to 1.
        pageIndex++;
        requestData();
    }

    @Override
    protected MemberPresenter createPresenter() {
        return new MemberPresenter(this);
    }

    /**
     * Builds the overflow menu anchored on the given view.
     */
    private void showPopupMenu(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.inflate(R.menu.member_sort_menu);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.filtrateMN:
                        // The request code 1 here must match the check in onActivityResult, or
                        // filter results are ignored.
                        startActivityForResult(new Intent(MemberStatsListActivity.this, MemberScreenActivity.class), 1);
                        break;
                    case R.id.exportMN:
                        // Opens the export screen with the extra "flag" set to "0".
                        Intent intent = new Intent(MemberStatsListActivity.this, TxFlowExportActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("flag", "0");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
                // Returning false reports the item as not handled, although the chosen action has
                // already started.
                return false;
            }
        });
        popup.show();
    }
}
