/*
 * Shows a paged list of a store's transaction flows, with pull-to-refresh, load-more, item detail
 * screens and a filter and export menu. loadData asks TxFlowPresenter2 for one page, and the
 * presenter answers through showFlows, showFlowsMessage or onFlowsEmpty. The pageIndex,
 * isRequesting, isLoadMore and hasNextPage fields are shared by the request and callback methods:
 * they decide whether a result appends or replaces the list, and which of four panels is shown
 * (list, no data, no network, error). Filter values come from the screen started for request code
 * 1 and are read back in onActivityResult.
 */
package com.rennofen.store.ui.turnover.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.PopupMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.adapter.TxFlowAdapter;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.TxFlowPresenter2;
import com.rennofen.store.view.TxFlowView;
import com.rennofen.store.mvp.model.MyTxFlowModel;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.widget.SwipeRefreshView;

import java.util.List;

/**
 * 交易流水
 */
public class TxFlowActivity extends BaseMvpActivity<TxFlowPresenter2> implements AdapterView.OnItemClickListener, TxFlowView,
        SwipeRefreshLayout.OnRefreshListener, SwipeRefreshView.OnLoadMoreListener {
    /**
     * Sent as the page size with every request from loadData.
     */
    private static final int PAGE_SIZE = 10;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.refreshLayout)
    SwipeRefreshView mSwipeRefreshLayout;
    private TxFlowAdapter adapter;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    //无网页面
    @Bind(R.id.rl_nonet)
    RelativeLayout rlNoNet;
    //无数据页面
    @Bind(R.id.rl_nodata)
    RelativeLayout rlNoData;
    //请求错误
    @Bind(R.id.rl_error)
    RelativeLayout rlError;
    //更多菜单
    @Bind(R.id.rl_ellipsis)
    RelativeLayout rlEllipsis;
    @Bind(R.id.fl_title)
    FrameLayout flTitle;
    /**
     * One-based page number for the next request. Refresh, retry, return from background and a new
     * filter set it back to 1; load-more raises it, and a failed or empty load-more lowers it
     * again.
     */
    private int pageIndex = 1;
    //会员id
    private String memberId;
    /**
     * A non-empty value makes loadData query by memberId and keeps the more-options menu hidden.
     */
    private String flag;
    //正在请求
    private boolean isRequesting = false;
    //是否在加载
    private boolean isLoadMore = false;
    //是否有下一页
    private boolean hasNextPage = true;
    /**
     * The filter fields default to empty strings until the filter screen returns values; startTime
     * and endTime may also be preset from the intent extras.
     */
    private String filterType = "";
    private String filterState = "";
    private String startTime = "";
    private String endTime = "";
    private String orderSn = "";


    private void loadData() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // With a flag (the member screen's), the list is loaded by member id; with no flag, it
            // is loaded by the filter fields and the popup menu is shown.
            if (StringUtils.isNotEmpty(flag)) { //按会员id加载
                // The store id is read from the "store" preferences under "storeId", with 0 when
                // it is absent.
                presenter.loadFlowsSimple(PrefsHelper.getInt(TxFlowActivity.this, "store", "storeId", 0), pageIndex, PAGE_SIZE, memberId);
            } else { //按筛选条件加载交易流水
                presenter.loadFlows(PrefsHelper.getInt(TxFlowActivity.this, "store", "storeId", 0), pageIndex, PAGE_SIZE, filterType, filterState,
                        startTime, endTime, orderSn, isRequesting);
            }
        } else {
            // Without a network no request is made; only the no-network panel stays visible, and
            // its retry button calls loadData again.
            rlNoData.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            rlNoNet.setVisibility(View.VISIBLE);
            rlError.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews() {
        // Registers this activity with the App instance.
        App.getInstance().pushActivity(this);
        tvTitle.setText("交易流水");

        Bundle extras = getIntent().getExtras();
        if (null != extras && extras.containsKey("startTime")) {
            startTime = extras.getString("startTime");
        }
        // The extra named overTime fills endTime.
        if (null != extras && extras.containsKey("overTime")) {
            endTime = extras.getString("overTime");
        }

        //设置下拉加载监听
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadMoreListener(this);
        //设置颜色变化
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.gplus_colors));
        adapter = new TxFlowAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // memberId and flag must be read before the menu check and loadData below, because both
        // branch on flag.
        memberId = getIntent().getStringExtra("memberId"); //会员id
        flag = getIntent().getStringExtra("flag");

        if (StringUtils.isEmpty(flag)) {
            rlEllipsis.setVisibility(View.VISIBLE);
        }
        loadData();
    }

    @Override
    public void showFlows(List<MyTxFlowModel> items, boolean hasFlowsNext) {
        // Stored on every success so that the next onLoadMore can decline without a request.
        hasNextPage = hasFlowsNext;//是否有下一页
        // isRequesting is true only after refresh or load-more. Example: with page 1 shown,
        // onLoadMore sets pageIndex to 2 and isLoadMore to true, so the page 2 items are appended
        // and the load spinner stops. A refresh replaces the items and stops the refresh spinner.
        if (isRequesting) { //如果正在请求
            if (isLoadMore) {  //如果正在加载更多，添加流水列表
                adapter.addAll(items);
                mSwipeRefreshLayout.setLoading(false);
            } else {  //如果正在下拉刷新，设置流水列表
                adapter.setItems(items);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } else {
            // Initial load, retry, filter and return from background arrive with isRequesting
            // false, so the list is replaced.
            adapter.setItems(items);
            rlError.setVisibility(View.GONE);
            rlNoData.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            rlNoNet.setVisibility(View.GONE);
        }
        // Both flags are cleared and the list panel is shown whichever path ran above.
        isRequesting = false;
        isLoadMore = false;
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        rlNoNet.setVisibility(View.GONE);
        rlNoData.setVisibility(View.GONE);
        rlError.setVisibility(View.GONE);
    }

    @Override
    public void showFlowsWarning(String warning) {
    }

    @Override
    public void showFlowsMessage(String message) {
        Logger.logInfo("fail------------");
        // Clears the request flags as the success path does. A failed load-more steps back a page
        // and keeps the list; otherwise the error page is shown in place of the list.
        isRequesting = false;
        // Example: a load-more for page 3 fails, pageIndex drops back to 2, so the next load-more
        // asks for page 3 again.
        if (isLoadMore) {
            isLoadMore = false;
            pageIndex--;
            mSwipeRefreshLayout.setLoading(false);
            return;
        }
        isLoadMore = false;
        mSwipeRefreshLayout.setVisibility(View.GONE);
        rlNoData.setVisibility(View.GONE);
        rlNoNet.setVisibility(View.GONE);
        rlError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFlowsEmpty() {
        // An empty result clears the request flags. An empty load-more steps back a page and keeps
        // the list; otherwise the no-data page is shown.
        isRequesting = false;
        if (isLoadMore) {
            isLoadMore = false;
            pageIndex--;
            mSwipeRefreshLayout.setLoading(false);
            return;
        }
        isLoadMore = false;
        // Stops the refresh spinner before the list view is hidden behind the no-data panel.
        mSwipeRefreshLayout.setRefreshing(false);
        rlNoData.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setVisibility(View.GONE);
        rlNoNet.setVisibility(View.GONE);
        rlError.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one the filter menu item uses. The result code is not checked; a
        // new search runs only when the returned reSearch extra equals "1".
        if (requestCode == 1) {
            if (null != data) {
                if (StringUtils.isNotEmpty(data.getStringExtra("reSearch")) && "1".equals(data.getStringExtra("reSearch"))) {
                    //重新搜索
                    filterType = data.getStringExtra("type");
                    filterState = data.getStringExtra("state");
                    startTime = data.getStringExtra("startTime");
                    endTime = data.getStringExtra("endTime");
                    orderSn = data.getStringExtra("orderSn");
                    // Filter results start again from the first page, and isRequesting is false,
                    // so showFlows replaces the old list.
                    pageIndex = 1;
                    Logger.logInfo("type--------  " + filterType);
                    Logger.logInfo("state--------  " + filterState);
                    Logger.logInfo("startTime--------  " + startTime);
                    Logger.logInfo("endTime--------  " + endTime);
                    Logger.logInfo("orderSn--------  " + orderSn);
                    loadData();
                }
            }

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tx_flow;
    }

    @Override
    protected TxFlowPresenter2 createPresenter() {
        return new TxFlowPresenter2(this);
    }

    @Override
    @OnClick({R.id.title_return, R.id.tv_nodata, R.id.tv_nonet, R.id.tv_error, R.id.rl_ellipsis})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_return:  //点击左上角返回
                // The title's return button and the back key both go through clearAppData.
                clearAppData();
                break;
            // The retry buttons reload from the first page. isRequesting is false, so the result
            // replaces the list.
            case R.id.tv_nodata:
                pageIndex = 1;
                loadData(); //重新加载
                break;
            case R.id.tv_nonet:
                pageIndex = 1;
                loadData(); //重新加载
                break;
            case R.id.tv_error:
                pageIndex = 1;
                loadData();
                break;
            case R.id.rl_ellipsis:
                showPopupMenu(rlEllipsis);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tap is ignored when ClickUtils.isFastClick reports true.
        if (!ClickUtils.isFastClick()) {
            // The item comes from the list's adapter at the tapped position. Its ids and type are
            // passed to the detail screen as strings built with + "", while billType is passed as
            // an int.
            MyTxFlowModel txFlowModel = (MyTxFlowModel) parent.getAdapter().getItem(position);
            Intent intent = new Intent(this, TxFlowDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", txFlowModel.getConsumptionId() + "");
            bundle.putString("type", txFlowModel.getConsumptionTypeId() + "");
            bundle.putString("consumptiontype", txFlowModel.getConsumptionType() + "");
            bundle.putInt("billType", txFlowModel.getBillType());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed on its down event (true is returned), so the default back
        // handling does not run and clearAppData handles leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onRefresh() {
        Logger.logInfo("刷新-----------");
        // isRequesting is set before loadData so that showFlows takes the refresh path and stops
        // the spinner. Without a network no callback will come, so the spinner is stopped here.
        if (NetworkUtils.isNetworkAvailable(this)) {
            isLoadMore = false;
            isRequesting = true;
            pageIndex = 1;
            loadData();
        } else {
            rlError.setVisibility(View.GONE);
            rlNoData.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            rlNoNet.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onResume() {
        // The App's shared background flag is cleared here, so a return from background triggers
        // one reload from page 1, which replaces the list.
        if (App.getInstance().isInBackground()) {
            App.getInstance().setInBackground(false);
            pageIndex = 1;
            loadData();
        }
        super.onResume();
    }

    @Override
    public void onLoadMore() {
        Logger.logInfo("加载-----------");
        if (NetworkUtils.isNetworkAvailable(this)) {
            // With no next page, a toast is shown and the spinner stops; pageIndex is unchanged
            // and no request is made.
            if (hasNextPage) {
                isLoadMore = true;
                isRequesting = true;
                // The page number is raised before loadData so that the presenter receives the
                // next page; a failed or empty result lowers it again.
                pageIndex++;
                loadData();
            } else {
                showToast("暂无更多数据");
                mSwipeRefreshLayout.setLoading(false);
            }
        } else {
            rlError.setVisibility(View.GONE);
            rlNoData.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            rlNoNet.setVisibility(View.VISIBLE);
            // The load spinner is stopped here, since no request is sent and no callback will stop
            // it; pageIndex is left as it was.
            mSwipeRefreshLayout.setLoading(false);
        }
    }

    //更多选项
    public void showPopupMenu(View view) {
        // The popup is anchored to the ellipsis view. Export opens its screen directly, and filter
        // opens the screen whose result comes back to onActivityResult under request code 1.
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.inflate(R.menu.menu_tx_flow);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.exportMN:  //导出
                        startActivity(new Intent(TxFlowActivity.this, TxFlowExportActivity.class));
                        break;
                    case R.id.filtrateMN:  //筛选
                        startActivityForResult(new Intent(TxFlowActivity.this, TxFlowScreenActivity.class), 1);
                        break;
                }
                return false;
            }
        });
        popupMenu.show();
    }
}
