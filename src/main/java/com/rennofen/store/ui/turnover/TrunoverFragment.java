/*
 * Shows a store's income summary: a trend chart, running balances and today, 7-day and 30-day
 * figures, with separate panels for no network and load errors. loadData checks connectivity, then
 * asks the presenter for the trend using the store ID kept in preferences. Results arrive through
 * the TrunoverView callbacks: showTrunover draws the chart and formats amounts, and
 * showTrunoverMessage shows the error panel. The refreshing flag links a pull-to-refresh to
 * whichever path ends the load. Clicks open withdrawal, statistics and transaction-flow screens,
 * passing date ranges built from the click time.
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
import com.rennofen.store.base.PresenterFragment;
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
import com.rennofen.store.ui.turnover.activity.FlowStatsActivity;
import com.rennofen.store.ui.turnover.activity.TxFlowActivity;
import com.rennofen.store.ui.turnover.activity.WithdrawalsActivity;
import com.rennofen.store.widget.MyChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class TrunoverFragment extends PresenterFragment<TurnoverPresenter> implements TrunoverView, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.ll_chart)
    LinearLayout llChart;
    @Bind(R.id.tv_cum)
    TextView tvCum;
    @Bind(R.id.tv_unwithdraw)
    TextView tvUnWithdraw;
    @Bind(R.id.tv_withdraw)
    TextView tvWithdraw;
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

    /**
     * True while a refresh waits for a result; it is passed to the presenter and cleared, with the
     * spinner stopped, on the no-network path, in showTrunoverMessage and in showTrunover.
     */
    private boolean refreshing = false;
    private boolean firstLoad = true;
    private int tabIndex = defaultIndex;
    private static final int defaultIndex = 0;
    /**
     * dayFormat gives the date that start times extend with " 00:00:00"; dateTimeFormat renders
     * the overTime sent to the flow screen.
     */
    private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Refreshed at each click. Today's start date and every overTime come from the time of the
     * click.
     */
    private Date now = new Date();
    /**
     * Created in initView and released in onDestroy, so onDestroy depends on initView having run.
     */
    private RxBusSubscriber rxBus;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trunover;
    }

    /**
     * Opens the transaction-flow screen for the range from startTime up to now; the call is
     * dropped when ClickUtils reports a fast click.
     */
    private void openTxFlow(String startTime){
        if(ClickUtils.isFastClick())return;
        Intent i = new Intent(getActivity(), TxFlowActivity.class);
        Bundle b = new Bundle();
        b.putString("startTime", startTime);
        b.putString("overTime", dateTimeFormat.format(now));
        i.putExtras(b);
        startActivity(i);
    }
    /**
     * With no connection only the no-network panel shows, and a pending refresh is ended here
     * because the presenter is never called. Otherwise the "store" preference's storeId, 0 when
     * unset, goes to the presenter with the refreshing flag.
     */
    private void loadData(){
        if(!NetworkUtils.isConnected(getActivity())){
            ToastUtils.show("网络未连接");
            rlNoNet.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            rlError.setVisibility(View.GONE);
            if(refreshing){
                refreshing = false;
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }else{
            presenter.loadSevenDayTrend(PrefsHelper.getInt(getActivity(),"store","storeId",0), refreshing);
        }
    }
    @Override
    public void showTrunoverMessage(String message) {
        showToast(message);
        rlNoNet.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.GONE);
        rlError.setVisibility(View.VISIBLE);
        if(refreshing){
            mSwipeRefreshLayout.setRefreshing(false);
            refreshing = false;
        }
    }

    /**
     * Moves today's day-of-year back by day. Calendar is lenient by default, so values below 1
     * roll into the prior year: on 3 January with day 7 the field becomes -4 and normalizes to 27
     * December. Only the date is formatted, so the time of day is irrelevant.
     */
    public String getDateDaysAgo(int day){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR)-day);
        Date date = calendar.getTime();
        return dayFormat.format(date);
    }
    /**
     * Same effect as onRefresh, but callable directly; it does not start the spinner itself.
     */
    public void refresh() {
        refreshing = true;
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the withdrawal screen started in onClick; only a "change" extra of
        // exactly "1" triggers a reload.
        if (requestCode ==1 && data != null && !StringUtils.isEmpty(data.getStringExtra("change")) && "1".equals(data.getStringExtra("change"))) {
            Logger.logInfo("refresh-------------------- ");
            loadData();
        }
    }

    @Override
    @OnClick({R.id.tv_withdrawals, R.id.tv_flowStatistics, R.id.rl_today,R.id.rl_sevenDays,R.id.rl_thirtyDays,R.id.tv_nonet,R.id.tv_error})
    public void onClick(View v) {
        // Reset first so the today start date and openTxFlow's overTime both use the moment of
        // this click.
        now = new Date();
        switch (v.getId()) {
            case R.id.tv_withdrawals:
                if (PrefsHelper.isStaff(getActivity())) {
                    Toast.makeText(getActivity(), "对不起，您没操作权限! ", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivityForResult(new Intent(getActivity(), WithdrawalsActivity.class), 1);
                break;
            case R.id.tv_flowStatistics:
                openActivity(FlowStatsActivity.class);
                break;
            case R.id.rl_today:
                // Today's range is sent as a start time only, midnight of the click date; unlike
                // openTxFlow there is no overTime extra and no fast-click check.
                Intent i = new Intent(getActivity(), TxFlowActivity.class);
                Bundle b = new Bundle();
                b.putString("startTime", dayFormat.format(now) + " 00:00:00");
                i.putExtras(b);
                startActivity(i);
                break;
            case R.id.rl_sevenDays:
                // Start is midnight seven calendar days before the click date, e.g. a click on the
                // 10th starts at the 3rd, 00:00:00.
                openTxFlow(getDateDaysAgo(7) + " 00:00:00");
                break;
            case R.id.rl_thirtyDays:
                openTxFlow(getDateDaysAgo(30) + " 00:00:00");
                break;
            case R.id.tv_nonet:
                loadData();
                break;
            case R.id.tv_error:
                loadData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rxBus.release();
    }

    @Override
    public void onRefresh() {
        // The swipe layout starts its own spinner; setting refreshing lets the path that finishes
        // the load stop it.
        refreshing = true;
        loadData();
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        tvTitle.setText("我的收入");
        rlReturn.setVisibility(View.GONE);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.gplus_colors));
        rxBus = new RxBusSubscriber();
        // A true payload reloads with refreshing passed as true, going straight to the presenter
        // without loadData's network check and without setting the refreshing field.
        rxBus.subscribe("EVENT_REFRESH_TRUNOVER", new Action1<Boolean>() {
            @Override
            public void call(Boolean o) {
                if (o) {
                    presenter.loadSevenDayTrend(PrefsHelper.getInt(getActivity(), "store", "storeId", 0), true);
                }
            }
        });
        loadData();
    }

    @Override
    protected TurnoverPresenter createPresenter() {
        return new TurnoverPresenter(this);
    }

    /**
     *画报表图*/
    private void drawChart(String[] xLabels, String[] datas) {

        //Y轴标签
        String[] yLabels = new String[11];
        //y轴刻度
        int y=new Double(maxValue(datas)).intValue();
        // y is the chart's top value, truncated to int. From 10 upward it rounds up to a round
        // scale: if every digit after the first is 0 the value is the top, e.g. 300 gives labels
        // 30, 60 … 300; otherwise the first digit rises by one and the rest become zeros, e.g. 347
        // becomes 400 with labels 40 … 400.
        if(y>=10){
            boolean fv=false;
            for(int i=0;i<(""+y).length();i++){
                if(i!=0&&!((""+(""+y).charAt(i)).equals("0"))){
                    fv=true;
                    break;
                }
            }
            if(!fv){
                for(int j=0;j<yLabels.length;j++){

                    // Slot 0 stays blank, slot 10 gets y exactly, and the others get j times y/10
                    // in integer division.
                    if(j==0)
                        yLabels[0]="";
                    else if(j==10)
                        yLabels[10]=y+"";
                    else
                        yLabels[j]=(y/10*j)+"";
                }
            }else{
                // For 95 this yields "10" plus one zero, so the top becomes 100 and the step 10.
                String yy=(Integer.parseInt((y+"").substring(0, 1))+1)+"";
                StringBuilder sb=new StringBuilder(yy);
                for(int w=0;w<(y+"").length()-1;w++){
                    sb.append("0");
                }
                y=Integer.parseInt(sb+"");
                for(int j=0;j<yLabels.length;j++){
                    if(j==0)
                        yLabels[0]="";
                    else if(j==10)
                        yLabels[10]=y+"";
                    else
                        yLabels[j]=(y/10*j)+"";
                }
            }
        }else{
            // Below 10, including zero or negative maxima, the axis is fixed at 1 to 10.
            for(int j=0;j<yLabels.length;j++){

                if(j==0)
                    yLabels[0]="";
                else
                    yLabels[j]=j+"";
            }
        }


        List<Integer> colors = new ArrayList<Integer>();
        colors.add(R.color.orange_f5d493);
        colors.add(R.color.gray_1a);

        // The old chart is removed first so each load replaces the chart instead of stacking a new
        // one.
        llChart.removeAllViews();
        llChart.addView(new MyChart(getActivity(),xLabels, yLabels, datas, colors));
    }

    /**
     * 获取最大值
     */
    public static Double maxValue(String[] args){
        // Seeded with the first entry, so an empty array throws ArrayIndexOutOfBoundsException and
        // an unparsable entry throws NumberFormatException; negative maxima still come out right.
        Double temp=Double.parseDouble(args[0]);
        for(int i=0;i<args.length;i++){
            if( Double.parseDouble(args[i])>temp){
                temp=Double.parseDouble(args[i]);
            }
        }
        return temp;
    }

    private void setAmountText(String str, TextView textView){
        SpannableString span = new SpannableString("¥"+str);
        span.setSpan(new TextAppearanceSpan(getActivity(), R.style.trunover_tv_small), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // index ends at the first '.' in str.
        int index=0;
        for(int i=0;i<str.length();i++){
            if(".".equals(""+str.charAt(i))){
                index=i;
                break;
            }
        }
        // Offsets shift by one for the ¥ prefix. For "128.50" the text is "¥128.50" and index is
        // 3, so [1,4) "128" is large and [4,7) ".50" small.
        span.setSpan(new TextAppearanceSpan(getActivity(), R.style.trunover_tv_big), 1, index+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new TextAppearanceSpan(getActivity(), R.style.trunover_tv_small), index+1, str.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span, TextView.BufferType.SPANNABLE);
    }
    @Override
    public void showTrunover(String[] xLabels, String[] datas, TrunoverModel.DatasBean data) {
        // Chart first, then raw texts; setAmountText reads the three balance views back, so their
        // setText must come first. The today, 7-day and 30-day figures stay plain.
        drawChart(xLabels, datas);
        tvCum.setText(data.getTotalCount());
        tvToday.setText(data.getToDay());
        tvSeven.setText(data.getSevenDay());
        tvThirty.setText(data.getMonthDay());
        // Content shows and both fallback panels hide, undoing any earlier error or no-network
        // state.
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        rlNoNet.setVisibility(View.GONE);
        rlError.setVisibility(View.GONE);
        tvUnWithdraw.setText(data.getAvailableMoney());
        tvWithdraw.setText(data.getCashMoney());
        setAmountText(tvCum.getText().toString(), tvCum);
        setAmountText(tvUnWithdraw.getText().toString(), tvUnWithdraw);
        setAmountText(tvWithdraw.getText().toString(), tvWithdraw);
        if (refreshing) {
            refreshing = false;
            mSwipeRefreshLayout.setRefreshing(false);
        }
   }
}
