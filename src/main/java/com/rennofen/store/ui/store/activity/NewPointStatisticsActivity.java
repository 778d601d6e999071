/*
 * Shows a store's points history: a points balance, a paged list in a SmartRefreshLayout and a
 * filter panel laid over the list. initViews fetches the balance straight from StoreApi, asks the
 * presenter for page 1, then builds the filter panel and two date pickers. Results return through
 * the PagedView2 callbacks. pageIndex, totalPages, hasNextPage and isRefreshing are shared by the
 * refresh listener, the filter and these callbacks, and isRefreshing decides whether a result
 * replaces or extends the list. Applying a filter pushes type and dates into the presenter's query
 * params and reloads from page 1.
 */
package com.rennofen.store.ui.store.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.adapter.NewPointStatisticsAdapter;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.PointStatisticsPresenter;
import com.rennofen.store.view.PagedView2;
import com.rennofen.store.mvp.model.PageAbleBean;
import com.rennofen.store.mvp.model.PointStatisticsModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.SignInProbabilityParentModel;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.Logger;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.widget.stickylistheaders.StickyListHeadersListView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的积分历史页面
 */
public class NewPointStatisticsActivity extends BaseMvpActivity<PointStatisticsPresenter> implements SwipeRefreshLayout.OnRefreshListener, PagedView2<PointStatisticsModel> {

    @Bind(R.id.list)
    StickyListHeadersListView recyclerView;
    @Bind(R.id.emptyViewLL)
    LinearLayout emptyViewLL;
    @Bind(R.id.loadingLL)
    LinearLayout loadingLL;
    @Bind(R.id.refreshLayout)
    protected SmartRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.empty_view)
    TextView mEmptyView;
    @Bind(R.id.rightTV)
    TextView rightTV;


    @Bind(R.id.tv_integral)
    TextView    tv_integral;

    /**
     * Page last requested; reset to 1 by refresh and filter, and raised only in onLoadMore.
     */
    protected int pageIndex = 1;
    /**
     * Must be set before each request: true makes the next showMorePages replace the adapter data,
     * false makes it append.
     */
    protected boolean isRefreshing = true;
    /**
     * totalPages and hasNextPage come from the last showMorePages and gate onLoadMore; showPage
     * sets hasNextPage to false, which stops further paging.
     */
    private int totalPages;
    private boolean hasNextPage;

    private NewPointStatisticsAdapter adapter;
    /**
     * typeFlag, startDate and endDate are the current filter; they stay null until a filter is
     * applied, and createPresenter passes their values at that time.
     */
    private String typeFlag;
    private String startDate;
    private String endDate;
    /**
     * Holds the instance returned by createPresenter; the filter paths call setQueryParams and
     * loadPointStatistics on it.
     */
    private PointStatisticsPresenter pointStatisticsPresenter;

    /**
     * Inflated once in initViews, then added to and removed from statisticsContainer each time the
     * panel opens or closes.
     */
    private View filterDialogView;


    /**
     * Looked up with findViewById in initViews rather than bound; onClick adds the filter panel
     * into it.
     */
    FrameLayout statisticsContainer;


    /**
     * These views live inside filterDialogView and use this activity as their click listener, so
     * their clicks reach onClick.
     */
    TextView outTV;
    TextView enterTV;
    TextView startTimeTV;
    TextView endTimeTV;
    LinearLayout unBackLayout;
    LinearLayout showDialogLayout;
    Button cancelButton;
    Button sureButton;


    private TimePickerView startTimePicker;
    private TimePickerView endTimePicker;
    /**
     * onActivityResult applies the filter bundle only for a result with this code and RESULT_OK.
     */
    private final int requestCode = 10011;

    /**
     * Type chosen in the filter panel: "enter", "out", or empty for none; tapping the chosen type
     * again clears it.
     */
    String selectedType = "";

    /**
     * Fetches the balance for the store id in PrefsHelper, doing the request on the IO scheduler
     * and delivering on the main thread so tv_integral can be set. The loading message is hidden
     * on result, error and finish alike.
     */
    private void loadIntegral(){

        showMessageWithFlag("加载中...",true);
        RetrofitClient.getRetrofit().create(StoreApi.class)
                .getRandomIntegralListApi(PrefsHelper.getStoreId(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<Response<SignInProbabilityParentModel>>(){

                    @Override
                    public void onResult(Response<SignInProbabilityParentModel>  response) {
                        hideLoading();
                        tv_integral.setText(response.getDatas().getIntegral());
                    }

                    @Override
                    public void showError(String msg) {
                        hideLoading();
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();
                    }
                });

    }
    /**
     * 结束时间选择器
     */
    private void initEndTimePicker() {
        // Year, month and day are enabled and hour, minute and second are off in setType; the
        // chosen day goes into endTimeTV as yyyy-MM-dd.
        endTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endTimeTV.setText(formatDate(date));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true).build();

        // Because of isDialog(true) the picker has a dialog; its container is stretched to full
        // width with no side margins and pinned to the bottom, and the window uses
        // picker_view_slide_anim.
        Dialog mDialog = endTimePicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            endTimePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    private void initAdapter() {
        adapter = new NewPointStatisticsAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setAdapter(adapter);
    }


    /**
     * 开始时间选择器
     */
    private void initStartTimePicker() {
        // Same setup as initEndTimePicker, but the chosen day goes into startTimeTV.
        startTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                startTimeTV.setText(formatDate(date));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true).build();

        Dialog mDialog = startTimePicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            startTimePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    /**
     * The first callback requests the next page only while hasNextPage is set and pageIndex <
     * totalPages, with isRefreshing false so rows are appended; otherwise it calls finishLoadMore() on the
     * layout. The second resets to page 1 with isRefreshing true so the list is replaced.
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // Example: with totalPages 3 and pageIndex already 3, no request is sent and
                // finishLoadMore stops the spinner.
                if (hasNextPage && (pageIndex < totalPages)) {
                    pageIndex++;
                    isRefreshing = false;
                    presenter.reloadPointStatisticsPage(pageIndex);
                } else {
                    mSwipeRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                pageIndex = 1;
                isRefreshing = true;
                presenter.reloadPointStatisticsPage(pageIndex);
            }
        });

    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("我的积分");
        rightTV.setText("筛选");
        // The refresh listener and the adapter are set before the first request, so showMorePages
        // always finds an adapter.
        initRefreshLayout();
        initAdapter();

        loadIntegral();

        // isRefreshing is still true from its initial value, so this first page replaces the list.
        presenter.reloadPointStatisticsPage(1);

        //初始化筛选对话框view
        filterDialogView = getLayoutInflater().inflate(R.layout.dialog_pointstatistics, null);
        // Children are looked up in filterDialogView, not the activity, because the panel is not
        // attached to the screen yet.
        outTV = (TextView) filterDialogView.findViewById(R.id.outTV);
        enterTV = (TextView) filterDialogView.findViewById(R.id.enterTV);
        startTimeTV = (TextView) filterDialogView.findViewById(R.id.tv_start_time);
        endTimeTV = (TextView) filterDialogView.findViewById(R.id.tv_end_time);
        unBackLayout = (LinearLayout) filterDialogView.findViewById(R.id.un_back);
        showDialogLayout = (LinearLayout) filterDialogView.findViewById(R.id.ll_show_dialog);
        cancelButton = (Button) filterDialogView.findViewById(R.id.btn_canten);
        sureButton = (Button) filterDialogView.findViewById(R.id.btn_sure);

        // @OnClick covers only rightTV and the empty views, so these listeners are what bring the
        // panel's clicks to onClick.
        outTV.setOnClickListener(this);
        enterTV.setOnClickListener(this);
        startTimeTV.setOnClickListener(this);
        endTimeTV.setOnClickListener(this);
        unBackLayout.setOnClickListener(this);
        showDialogLayout.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);

        // The layout must contain ll_statistics, or opening the filter fails when onClick adds the
        // panel.
        statisticsContainer = (FrameLayout) findViewById(R.id.ll_statistics);


        // The pickers are built last; the date branches of onClick call show on them.
        initStartTimePicker();
        initEndTimePicker();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_statistics_list_new;
    }

    /**
     * Reached from the empty views: re-enables pull-to-refresh, which showPage turns off, and
     * requests page 1. isRefreshing keeps its last value, so that flag decides how the result is
     * shown.
     */
    protected void reloadData() {
        mSwipeRefreshLayout.setEnableRefresh(true);
        pageIndex = 1;
        presenter.reloadPointStatisticsPage(pageIndex);
    }

    @Override
    public void showPage(PageAbleBean<PointStatisticsModel> pageData) {
        mSwipeRefreshLayout.setEnableRefresh(false);
        hasNextPage = false;
        loadingLL.setVisibility(View.GONE);
        // flag is 2 for a refresh and 4 for a load-more; the switch picks the empty-state path or
        // the Snackbar path.
        int flag = 0;
        if (isRefreshing) {
            flag = 2;
        } else {
            flag = 4;
        }
        switch (flag) {
            case 2:
                mSwipeRefreshLayout.setEnableRefresh(false);
                // Passing null sends updateEmptyState into its empty branch, which hides the list.
                updateEmptyState(null, getResources().getString(R.string.retry_refresh_error));
                break;
            case 4:
                Snackbar.make(recyclerView, getString(R.string.retry_refresh_error), Snackbar.LENGTH_SHORT).show();
                break;
        }

    }

    @Override
    public void showPageError(String errorInfo) {
        // Both spinners are stopped; errorInfo is not shown and the list stays as it was.
        mSwipeRefreshLayout.finishRefresh();
        mSwipeRefreshLayout.finishLoadMore();
    }


    /**
     * 跳转筛选后的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The filter comes in the sortParamsBundle extra under the keys typeFlag, startDate and
        // endDate.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            final Bundle bundle = data.getBundleExtra("sortParamsBundle");
            if (bundle != null) {
                typeFlag = (String) bundle.get("typeFlag");
                startDate = (String) bundle.get("startDate");
                endDate = (String) bundle.get("endDate");
                // Set before loading so the returned page replaces the list; pageIndex is not
                // reset here.
                isRefreshing = true;
                pointStatisticsPresenter.setQueryParams(PrefsHelper.getStoreId(this), typeFlag, startDate, endDate);
                pointStatisticsPresenter.loadPointStatistics("1");
                Logger.logInfo(String.format("类型：%1s , 开始时间：%2s , 结束时间：%3s", typeFlag, startDate, endDate));
            }
        }
    }

    @OnClick(value = {R.id.rightTV, R.id.empty_view, R.id.emptyViewLL})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();

        if (viewId == R.id.empty_view || viewId == R.id.emptyViewLL) {
            reloadData();
        }else if (viewId == R.id.rightTV) {
            // rightTV is disabled while the panel is open, since adding filterDialogView a second
            // time would fail because it already has a parent. Every path that removes the panel
            // enables rightTV again. The type and the dates are cleared before the panel is shown.
            rightTV.setEnabled(false);
            selectedType = "";
            highlightTypeButton(null);
            startTimeTV.setText("");
            endTimeTV.setText("");
            statisticsContainer.addView(filterDialogView);

        }else if (viewId == R.id.tv_start_time) {
            //弹出开始时间选择器
            startTimePicker.show();
        } else if (viewId == R.id.tv_end_time) {
            //弹出结束时间选择器
            endTimePicker.show();
        } else if (viewId == R.id.enterTV) {
            // Tapping the chosen type clears it, and tapping the other type switches to it;
            // highlightTypeButton resets both buttons first, so at most one is highlighted.
            if(selectedType.equals("enter"))
            {
                selectedType = "";
                highlightTypeButton(null);
            }
            else {
                selectedType = "enter";
                highlightTypeButton(enterTV);
            }
        } else if (viewId == R.id.outTV) {
            if(selectedType.equals("out"))
            {
                selectedType = "";
                highlightTypeButton(null);
            }
            else {
                selectedType = "out";
                highlightTypeButton(outTV);
            }

        } else if (viewId == R.id.un_back) {
            //点击遮盖层 dialog 消失
            statisticsContainer.removeView(filterDialogView);
            rightTV.setEnabled(true);
        } else if (viewId == R.id.btn_canten) {
            //点击取消 dialog 消失
            statisticsContainer.removeView(filterDialogView);
            rightTV.setEnabled(true);
        } else if (viewId == R.id.btn_sure) {

            // Dates are compared only when both are filled. If the start day is later than the end
            // day, a toast is shown and the panel stays open. If either date is empty, the filter
            // is applied with an empty string for it.
            if(!startTimeTV.getText().toString().equals("") && !endTimeTV.getText().toString().equals("")){
                if(isStartAfterEnd(startTimeTV.getText().toString(),endTimeTV.getText().toString()))
                {
                    showToast("开始时间不能小于结束时间");
                    return;
                }
                else {
                    //使用同样的接口显示列表数目,和列表详细内容
                    typeFlag = selectedType;
                    startDate = startTimeTV.getText().toString();
                    endDate = endTimeTV.getText().toString();
                    // The query params are set before loadPointStatistics("1") so page 1 uses the
                    // new filter; isRefreshing true makes it replace the list.
                    pointStatisticsPresenter.setQueryParams(PrefsHelper.getStoreId(this), typeFlag, startDate, endDate);
                    isRefreshing = true;
                    pageIndex = 1;
                    pointStatisticsPresenter.loadPointStatistics("1");
                    statisticsContainer.removeView(filterDialogView);
                    rightTV.setEnabled(true);
                }

            }
            else {
                //使用同样的接口显示列表数目,和列表详细内容
                typeFlag = selectedType;
                startDate = startTimeTV.getText().toString();
                endDate = endTimeTV.getText().toString();
                // Same apply sequence as the checked branch, reached when at least one date is
                // empty.
                pointStatisticsPresenter.setQueryParams(PrefsHelper.getStoreId(this), typeFlag, startDate, endDate);
                isRefreshing = true;
                pageIndex = 1;
                pointStatisticsPresenter.loadPointStatistics("1");
                statisticsContainer.removeView(filterDialogView);
                rightTV.setEnabled(true);
            }


        }

    }

    @Override
    public void onRefresh() {
        // SwipeRefreshLayout callback that does the same as the SmartRefreshLayout onRefresh: page
        // 1, replacing the list.
        pageIndex = 1;
        isRefreshing = true;
        presenter.reloadPointStatisticsPage(pageIndex);
    }

    @Override
    protected PointStatisticsPresenter createPresenter() {
        // setQueryParams returns the presenter, so the new instance is both kept in
        // pointStatisticsPresenter and returned; the filter fields are usually still null here.
        return pointStatisticsPresenter = new PointStatisticsPresenter(this).setQueryParams(PrefsHelper.getStoreId(this), typeFlag, startDate, endDate);
    }

    @Override
    public void showMorePages(PageAbleBean<PointStatisticsModel> moreData) {
        // Both spinners are stopped first, whichever request produced this page.
        mSwipeRefreshLayout.finishRefresh();
        mSwipeRefreshLayout.finishLoadMore();

        // Example: after page 2 with isNext true and getTotalPage 5, the next onLoadMore requests
        // page 3.
        hasNextPage = moreData.isNext();
        totalPages = moreData.getTotalPage();
        loadingLL.setVisibility(View.GONE);
        int flag = 0;
        if (isRefreshing) {
            flag = 1;
        } else {
            flag = 3;
        }
        switch (flag) {

            // Refresh: the adapter data is replaced and redrawn, then the empty state is shown if
            // the result is empty. A load-more (case 3) only appends.
            case 1:
                adapter.setDataWithoutRefresh(moreData.getResult());
                adapter.notifyDataSetChanged();
                updateEmptyState(moreData.getResult(), getResources().getString(R.string.retry_refresh_empty));
                break;
            case 3:
                adapter.appendData(moreData.getResult());
                break;
        }


    }

    /**
     * Both null and an empty list hide the list and show both empty views with emptyString; a list
     * with at least one item shows the list and hides them.
     */
    private void updateEmptyState(List result, String emptyString) {
        if (result != null && !result.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            emptyViewLL.setVisibility(View.GONE);

        } else {
            recyclerView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.setText(emptyString);
            emptyViewLL.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Parses both dates as yyyy-MM-dd and compares their millisecond times; equal days return
     * false, so a one-day range is accepted.
     */
    public static boolean isStartAfterEnd(String start,String end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date_start = null;
        Date date_end = null;
        try {
            date_start = format.parse(start);
            date_end = format.parse(end);
        }catch (ParseException e){
            e.printStackTrace();
        }
        return  date_start.getTime() > date_end.getTime();

    }


    //筛选入账出账按钮选择效果
    private void highlightTypeButton(TextView button) {
        // Both type buttons are reset to the default drawable and text color first; a non-null
        // button then gets the highlight drawable and color, while null leaves both unhighlighted.
        outTV.setBackgroundResource(R.drawable.shape_e1e4e6_1);
        outTV.setTextColor(getResources().getColor(R.color.black_222222));

        enterTV.setBackgroundResource(R.drawable.shape_e1e4e6_1);
        enterTV.setTextColor(getResources().getColor(R.color.black_222222));

        if (button == null)
            return;
        button.setBackgroundResource(R.drawable.shape_ffc73c_1);
        button.setTextColor(getResources().getColor(R.color.color_FFFFC73C));
    }

    /**
     * Uses the same yyyy-MM-dd pattern that isStartAfterEnd parses, so picker output can be
     * compared directly.
     */
    private String formatDate(Date date) {
        String message = "choice date millis: " + date.getTime();
        SimpleDateFormat sdf  = new SimpleDateFormat("yyyy-MM-dd");
        String str = sdf.format(date);
        return str;
    }

}
