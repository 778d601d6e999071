/*
 * Store turnover screen. It asks the presenter for a seven-day trend for the store id kept in
 * preferences, then fills a chart, the totals and the formatted money amounts, or shows a
 * no-network or error panel instead. The isRefreshing flag is shared between the pull-to-refresh
 * entry points and the result callbacks, which clear it and stop the spinner. Clicks open the
 * withdrawal screen, which reloads on a "change" result of "1", or the flow list with a start time
 * and sometimes an end time. An event-bus subscription reloads on a true event and is released in
 * onDestroy.
 */
package com.rennofen.store.ui.turnover;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.TurnoverPresenter;
import com.rennofen.store.view.TrunoverView;
import com.rennofen.store.mvp.model.TrunoverModel;
import com.rennofen.store.util.RxBusSubscriber;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.ToastUtils;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.ui.turnover.activity.TxFlowActivity;
import com.rennofen.store.ui.turnover.activity.WithdrawalsActivity;
import com.rennofen.store.widget.MyChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * 描述：门店流水
 */

public class TrunoverActivity extends BaseMvpActivity<TurnoverPresenter> implements TrunoverView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * These fields are filled and cleared by the generated view binder, so they must keep package
     * access and their ids.
     */
    @Bind(R.id.ll_chart)        //七日交易记录
            LinearLayout llChart;
    @Bind(R.id.tv_cum)
    TextView tvCum;           //累计交易数字
    @Bind(R.id.tv_unwithdraw)
    TextView tvUnWithdraw;    //未提现
    @Bind(R.id.tv_withdraw)
    TextView tvWithdraw;      //已提现
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.title_return)
    RelativeLayout rlReturn;
    @Bind(R.id.rl_nonet)
    RelativeLayout rlNoNet;
    @Bind(R.id.rl_error)
    RelativeLayout rlError;

    @Bind(R.id.tv_today)
    TextView tvToday;
        @Bind(R.id.tv_seven)
        TextView tvSeven;
        @Bind(R.id.tv_thirty)
        TextView tvThirty;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Set by onRefresh or refresh and passed to the presenter. Every outcome of loadData resets it
     * and stops the spinner.
     */
    private boolean isRefreshing = false;

    private boolean initialized = true;

    private int counter = 0;

    private static final int DEFAULT_VALUE = 0;
    /**
     * Created in initViews and released in onDestroy.
     */
    private RxBusSubscriber rxBus;

    /**
     * dateFormat builds day-only start strings; dateTimeFormat formats the overTime bound.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");   //日期显示格式
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");   //日期显示格式
    /**
     * Refreshed at each click, so the overTime bound sent to the flow list is the time of the
     * click.
     */
    private Date now = new Date();

    @Override
    protected void initViews() {
        super.initViews();
        tvTitle.setText("门店流水");
        rlReturn.setVisibility(View.VISIBLE);
        rlReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The spinner colours come from the gplus_colors integer array resource.
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.gplus_colors));

        rxBus = new RxBusSubscriber();
        // A true event reloads the trend for the stored store id, falling back to 0, and passes
        // true as the refresh argument without touching isRefreshing.
        rxBus.subscribe("EVENT_REFRESH_TRUNOVER", new Action1<Boolean>() {
            @Override
            public void call(Boolean refresh) {
                if (refresh) {
                    presenter.loadSevenDayTrend(
                            PrefsHelper.getInt(TrunoverActivity.this, "store", "storeId", 0), true);
                }
            }
        });

        // The first load comes last, after the refresh listener and the event subscription are in
        // place.
        loadData();
    }

    /**
     * A fast repeat click returns without opening anything. The overTime is whatever now held, and
     * onClick resets now just before calling this.
     */
    private void openFlowList(String startTime) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(this, TxFlowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("startTime", startTime);
        bundle.putString("overTime", dateTimeFormat.format(now));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Offline, the no-net panel is shown, the list and error panel are hidden, and any running
     * spinner is stopped. Online, the presenter is asked with the current refresh flag, and the
     * outcome comes back through showTrunover or showTrunoverMessage.
     */
    private void loadData() {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show("网络未连接");
            rlNoNet.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            rlError.setVisibility(View.GONE);
            if (isRefreshing) {
                mSwipeRefreshLayout.setRefreshing(false);
                isRefreshing = false;
            }
        } else {
            presenter.loadSevenDayTrend(
                    PrefsHelper.getInt(this, "store", "storeId", 0), isRefreshing);
        }
    }

    @Override
    public void showTrunover(String[] dates, String[] trunovers, TrunoverModel.DatasBean dataBean) {
        // The chart is drawn before the text fields are filled.
        renderChart(dates, trunovers);
        tvCum.setText(dataBean.getTotalCount());
        tvToday.setText(dataBean.getToDay());
        tvSeven.setText(dataBean.getSevenDay());
        tvThirty.setText(dataBean.getMonthDay());
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        rlNoNet.setVisibility(View.GONE);
        rlError.setVisibility(View.GONE);
        tvUnWithdraw.setText(dataBean.getAvailableMoney());
        tvWithdraw.setText(dataBean.getCashMoney());
        // The three money fields are read back as raw strings and rewritten as styled text with a
        // yen prefix. The today, seven-day and thirty-day counts stay plain.
        setAmountText(tvCum.getText().toString(), tvCum);
        setAmountText(tvUnWithdraw.getText().toString(), tvUnWithdraw);
        setAmountText(tvWithdraw.getText().toString(), tvWithdraw);
        //下拉刷新
        if (isRefreshing) {
            isRefreshing = false;
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Same effect as onRefresh, for callers outside the swipe gesture.
     */
    public void refresh() {
        isRefreshing = true;
        loadData();
    }


    @Override
    public void showTrunoverMessage(String msg) {
        // Shows the message, then only the error panel; its retry view calls loadData again.
        showToast(msg);
        rlNoNet.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.GONE);
        rlError.setVisibility(View.VISIBLE);
        //下拉刷新
        if (isRefreshing) {
            mSwipeRefreshLayout.setRefreshing(false);
            isRefreshing = false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trunover;
    }


    /**
     * bf days are subtracted through DAY_OF_YEAR, and the lenient Calendar rolls past the year
     * start. On day 3, subtracting 7 gives day -4, which becomes December 27 of the previous year.
     * Only the date part is formatted.
     */
    public String getDateBefore(int bf) {
        Calendar ca = Calendar.getInstance();
        ca.set(Calendar.DAY_OF_YEAR, ca.get(Calendar.DAY_OF_YEAR) - bf);
        Date date = ca.getTime();
        String dateStr = dateFormat.format(date);
        return dateStr;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the withdrawal screen. The reload happens only when that screen
        // returns the extra "change" equal to "1".
        if (requestCode == 1) {
            if (data != null && !StringUtils.isEmpty(data.getStringExtra("change"))) {
                if ("1".equals(data.getStringExtra("change"))) {
                    Logger.logDebug("refresh-------------------- ");
                    loadData();
                }
            }
        }
    }


    @OnClick({R.id.tv_withdrawals, R.id.tv_flowStatistics,
            R.id.rl_today, R.id.rl_sevenDays, R.id.rl_thirtyDays, R.id.tv_nonet, R.id.tv_error})
    @Override
    public void onClick(View v) {
        // now is reset before dispatch, so the today start and the overTime both use the moment of
        // this click.
        now = new Date();
        switch (v.getId()) {
            case R.id.tv_withdrawals:
                // Staff users get a toast and never reach the withdrawal screen.
                if (PrefsHelper.isStaff(this)) {
                    Toast.makeText(this, "对不起，您没操作权限! ", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivityForResult(new Intent(this, WithdrawalsActivity.class), 1);
                break;
            case R.id.tv_flowStatistics:
                openActivity(TxFlowActivity.class);
                break;
            case R.id.tv_nonet:
            case R.id.tv_error:
                loadData();
                break;
            // Today builds its intent directly, so unlike the 7 and 30 day cases it skips the
            // fast-click check and sends no overTime.
            case R.id.rl_today: {
                Intent intent = new Intent(this, TxFlowActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("startTime", dateFormat.format(now) + " " + "00:00:00");
                intent.putExtras(bundle);
                startActivity(intent);
            }
            break;
            case R.id.rl_sevenDays:
                // The start is midnight seven days back; if the click falls on day 100 of the
                // year, the start is day 93 at 00:00:00.
                openFlowList(getDateBefore(7) + " " + "00:00:00");
                break;
            case R.id.rl_thirtyDays:
                openFlowList(getDateBefore(30) + " " + "00:00:00");
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the subscription stops bus events from reloading this screen after destroy.
        rxBus.release();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        isRefreshing = true;
        loadData();
    }

    /**
     * Builds 11 y-axis labels with an empty label at index 0, then replaces the chart view. The
     * axis top comes from maxValue(trunovers).
     */
    private void renderChart(String[] dates, String[] trunovers) {
        String[] ylabels = new String[11];
        Double maxtrunover = maxValue(trunovers);
        // The maximum is truncated to an int before the axis top is chosen.
        int temp=maxtrunover.intValue();

        String max="";
        // A maximum of at least 10 is rounded up to the next leading digit. 3456.7 gives temp
        // 3456, a nonzero digit after the first sets flag, and the top becomes "4000". 3000 has
        // only zeros after its first digit and stays "3000". 95 becomes "100".
        if(temp>=10){
            String str=""+temp;
            boolean flag=false;
            // round up to the next leading digit unless all following digits are zero
            for(int i=0;i<str.length();i++){
                String num="";
                if(i!=0) {
                    num = "" + str.charAt(i);
                }
                if(i!=0 && !num.equals("0")){
                    flag=true;
                    break;
                }
            }
            if(flag){
                int one= Integer.parseInt(str.substring(0,1))+1;
                String oneNum=""+one;
                StringBuilder stringBuilder=new StringBuilder(oneNum);
                for(int i=0;i<(str.length()-1);i++){
                    stringBuilder.append("0");
                }
                max=""+stringBuilder;
            }else{
                max=""+temp;
            }

            // The step is the top divided by 10 in integer division. "4000" gives labels "", 400,
            // 800 up to 3600, then "4000" at index 10.
            int num=10;
            int num1=Integer.parseInt(max)/num;
            for (int i = 0; i < ylabels.length; i++) {
                if(i==0){
                    ylabels[0]="";
                }else if(i==10){
                    ylabels[10]=max;
                }else {
                    ylabels[i]=""+(num1*i);
                }
            }
        }else{
            // A maximum below 10 uses fixed labels 1 through 10 after the empty first label.
            for (int i = 0; i < ylabels.length; i++) {
                if(i==0){
                    ylabels[0]="";
                }else {
                    ylabels[i]=""+i;
                }
            }
        }

        List<Integer> colours = new ArrayList<>();
        colours.add(R.color.orange_f5d493);
        colours.add(R.color.gray_1a);

        // Old views are removed first, so a refresh replaces the chart instead of adding a second
        // one.
        llChart.removeAllViews();
        MyChart myChart = new MyChart(TrunoverActivity.this, dates, ylabels, trunovers, colours);
        llChart.addView(myChart);
    }

    @Override
    protected TurnoverPresenter createPresenter() {
        return new TurnoverPresenter(this);
    }

    /**
     * Starts from the first element, so an empty array throws, and any entry that is not a number
     * throws NumberFormatException. Index 0 is compared again, which has no effect on the result.
     */
    public static Double maxValue(String[] strings) {
        Double max = Double.parseDouble(strings[0]);
        for (int i = 0; i < strings.length; i++) {
            if (Double.parseDouble(strings[i]) > max)
                max = Double.parseDouble(strings[i]);
        }
        return max;
    }

    /**
     * 钱显示法向, 小数点后部分缩写
     *
     * @param amount
     */
    private void setAmountText(String amount, TextView tv) {
        // The yen sign at position 0 gets the small style. Digits before the first dot get the big
        // style, and the dot and decimals get the small style. For "123.45", index is 3, so "123"
        // covers 1 to 4 and ".45" covers 4 to 7, shifted by one for the sign. With no dot, index
        // stays 0, so the big range starts and ends at 1.
        SpannableString strString = new SpannableString("¥" + amount);
        strString.setSpan(new TextAppearanceSpan(this, R.style.trunover_tv_small), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int index = 0;
        for (int i = 0; i < amount.length(); i++) {
            String str = "" + amount.charAt(i);
            if (".".equals(str)) {
                index = i;
                break;
            }
        }
        strString.setSpan(new TextAppearanceSpan(this, R.style.trunover_tv_big), 1, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        strString.setSpan(new TextAppearanceSpan(this, R.style.trunover_tv_small), index + 1, amount.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(strString, TextView.BufferType.SPANNABLE);
    }
}
