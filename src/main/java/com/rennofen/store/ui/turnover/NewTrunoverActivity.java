/*
 * Shows a store's turnover, adding a convenience-store figure and a parcel-locker figure for each
 * total, and opens detail screens filtered by date range. initViews sets the title bar, subscribes
 * to a refresh event, shows the withdrawals entry only for the "boss" login, then calls loadData.
 * The presenter answers through showTrunoverDatas on success or showNewTrunoverMessage on failure,
 * which switch the no-network and error panels. onClick handles retries, date-range links and
 * withdrawal, and a withdrawal result with "change" equal to "1" triggers a reload. The bus
 * subscription lives from initViews until onDestroy.
 */
package com.rennofen.store.ui.turnover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.mvp.model.NewTrunoverModel;
import com.rennofen.store.presenter.TurnoverPresenter2;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.RxBusSubscriber;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.util.ToastUtils;
import com.rennofen.store.view.NewTrunoverView;
import com.rennofen.store.ui.turnover.activity.TxFlowActivity;
import com.rennofen.store.ui.turnover.activity.WithdrawalsActivity;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import rx.functions.Action1;

/**
 * 门店流水
 */
public class NewTrunoverActivity extends BaseMvpActivity<TurnoverPresenter2> implements NewTrunoverView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.title_return)
    RelativeLayout rlReturn;
    @Bind(R.id.rl_nonet)
    RelativeLayout rlNoNet;
    @Bind(R.id.rl_error)
    RelativeLayout rlError;


    @Bind(R.id.tv_totalCount)
    TextView tv_totalCount;
    @Bind(R.id.tv_kd_totalCount)
    TextView tv_kd_totalCount;
    @Bind(R.id.tv_dd_totalCount)
    TextView tv_dd_totalCount;

    @Bind(R.id.tv_availableMoney)
    TextView tv_availableMoney;
    @Bind(R.id.tv_cashMoney)
    TextView tv_cashMoney;

    @Bind(R.id.tv_toDay)
    TextView tv_toDay;
    @Bind(R.id.tv_sevenDay)
    TextView tv_sevenDay;
    @Bind(R.id.tv_monthDay)
    TextView tv_monthDay;

    @Bind(R.id.tv_withdrawals)
    LinearLayout tv_withdrawals;

    /**
     * Both formatters produce day-only dates such as 2024-03-05; dateFormat formats start dates
     * and overTimeFormat formats end dates.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat overTimeFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Refreshed at each click, so date links use the day of the click even if the screen stays
     * open past midnight.
     */
    private Date today = new Date();//当前时间
    /**
     * Created in initViews and released in onDestroy, so onDestroy expects initViews to have run.
     */
    private RxBusSubscriber rxBus;

    @Override
    protected void initViews() {
        super.initViews();

        tvTitle.setText("门店流水");
        rlReturn.setVisibility(View.VISIBLE);
        rlReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rxBus = new RxBusSubscriber();
        // A true payload reloads straight away with the stored store id (0 if none is saved),
        // without the network check that loadData performs.
        rxBus.subscribe("EVENT_REFRESH_TRUNOVER", new Action1<Boolean>() {
            @Override
            public void call(Boolean data) {
                if (data){
                    presenter.loadTurnover(PrefsHelper.getInt2(NewTrunoverActivity.this, "store", "storeId", 0),true);
                }
            }
        });

        // Login flag must be exactly "boss" for the withdrawals entry to appear; an empty or
        // missing flag hides it.
        if (!StringUtils.isEmpty(PrefsHelper.getLoginFlag(this))&&PrefsHelper.getLoginFlag(this).equals("boss")){
            tv_withdrawals.setVisibility(View.VISIBLE);
        }else{
            tv_withdrawals.setVisibility(View.GONE);
        }

        loadData();
    }

    /**
     * Offline, no request is made: a toast is shown and the no-network panel replaces the error
     * panel until the user taps its retry text.
     */
    private void loadData() {
        if (NetworkUtils.isConnected(this)){
            presenter.loadTurnover(PrefsHelper.getInt2(this, "store", "storeId", 0),true);
        }else{
            ToastUtils.show("网络未连接");
            rlNoNet.setVisibility(View.VISIBLE);
            rlError.setVisibility(View.GONE);
        }
    }



    @Override
    public void showNewTrunoverMessage(String msg) {
        showToast(msg);
        rlNoNet.setVisibility(View.GONE);
        rlError.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trunover_new;
    }

    @Override
    protected TurnoverPresenter2 createPresenter() {
        return new TurnoverPresenter2(this);
    }
    /**
     * Subtracts dayNum from the day of the year and lets Calendar normalise the result, so on 3
     * January getDateBefore(7) sets day -4, which becomes 27 December of the previous year. It
     * reads the current clock, not the today field.
     */
    public String getDateBefore(int dayNum) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - dayNum);
        Date yesterday = calendar.getTime();
        return dateFormat.format(yesterday);
    }
    @Override
    public void showTrunoverDatas(NewTrunoverModel.DatasBean data) {
        rlNoNet.setVisibility(View.GONE);
        rlError.setVisibility(View.GONE);

        // Kept for the withdrawal screen, which receives the two available amounts from it.
        datasBean = data;
        tv_kd_totalCount.setText(data.getStore().getTotalCount() + "");//快递柜总收入
        tv_dd_totalCount.setText(data.getConvenience().getTotalCount() + "");

        // Each pair is added as BigDecimal built from Double.toString so decimal amounts sum
        // exactly: 0.1 and 0.2 give 0.3 rather than the 0.30000000000000004 a plain double sum
        // prints.
        tv_totalCount.setText(new BigDecimal(Double.toString(data.getConvenience().getTotalCount())).add(new BigDecimal(Double.toString(data.getStore().getTotalCount()))) + "");//总收入

        tv_availableMoney.setText(new BigDecimal(Double.toString(data.getConvenience().getAvailableMoney())).add(new BigDecimal(Double.toString(data.getStore().getAvailableMoney()))) + "");//可提现
        tv_cashMoney.setText(new BigDecimal(Double.toString(data.getConvenience().getCashMoney())).add(new BigDecimal(Double.toString(data.getStore().getCashMoney()))) + "");

        tv_toDay.setText("￥ " + new BigDecimal(Double.toString(data.getConvenience().getToDay())).add(new BigDecimal(Double.toString(data.getStore().getToDay()))));//今日
        tv_sevenDay.setText("￥ " + new BigDecimal(Double.toString(data.getConvenience().getSevenDay())).add(new BigDecimal(Double.toString(data.getStore().getSevenDay()))));//近7天
        tv_monthDay.setText("￥ " + new BigDecimal(Double.toString(data.getConvenience().getMonthDay())).add(new BigDecimal(Double.toString(data.getStore().getMonthDay()))));//近30天
    }

    /**
     * Null until the first successful load; a withdrawal opened before that starts without the
     * amount extras.
     */
    NewTrunoverModel.DatasBean datasBean;
    //点击事件
    @OnClick({R.id.tv_nonet,R.id.tv_error,R.id.tv_flowStatistics, R.id.tv_withdrawals, R.id.rl_today, R.id.rl_sevenDays, R.id.rl_thirtyDays})
    @Override
    public void onClick(View view) {
        // Also reached through the binder's listeners, so the seven ids here must match those it
        // registers.
        today = new Date();
        switch (view.getId()) {
            case R.id.tv_nonet:
                loadData();
                break;
            case R.id.tv_error:
                loadData();
                break;
            case R.id.tv_flowStatistics: //流水统计
                // Opens the flow screen without any date extras.
                openActivity(TxFlowActivity.class);
                break;
            case R.id.rl_today: //今日
                // Today's link passes only a start date with no end date and, unlike the other two
                // ranges, skips the fast-click check.
                Intent intentT = new Intent(NewTrunoverActivity.this, TxFlowActivity.class);
                Bundle b = new Bundle();
                b.putString("startTime", dateFormat.format(today));
                intentT.putExtras(b);
                startActivity(intentT);
                break;
            case R.id.rl_sevenDays: //近七天
                openTxFlow(getDateBefore(7));
                break;
            case R.id.rl_thirtyDays: //近30天
                openTxFlow(getDateBefore(30));
                break;
            case R.id.tv_withdrawals: //提现
                // Staff accounts get a no-permission toast and the screen is not opened.
                if (PrefsHelper.isStaff(this)) {
                    Toast.makeText(this, "对不起，您没操作权限! ", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(NewTrunoverActivity.this, WithdrawalsActivity.class);
                if (datasBean!=null){
                    intent.putExtra("availableMoneyConvenience", datasBean.getConvenience().getAvailableMoney());//可提现便利店
                    intent.putExtra("availableMoneyStore", datasBean.getStore().getAvailableMoney());//可提现快递柜
                }
                // Request code 1 is the one onActivityResult checks before reloading.
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * Passes startTime as the range start and today as its end; for the seven-day link on 10 March
     * the range is 3 March to 10 March.
     */
    private void openTxFlow(String startTime) {
        // Drops a tap judged too soon after the previous one, so repeated taps do not stack up
        // copies of the flow screen.
        if (ClickUtils.isFastClick()) return;
        Intent intent = new Intent(NewTrunoverActivity.this, TxFlowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("startTime", startTime);
        bundle.putString("overTime", overTimeFormat.format(today));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Reloads only when the withdrawal screen returned the extra "change" set to "1"; any
            // other result, or a null intent, leaves the figures as they were.
            if (data != null && !StringUtils.isEmpty(data.getStringExtra("change")) && "1".equals(data.getStringExtra("change"))) {
                Logger.logInfo("refresh-------------------- ");
                loadData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes from the refresh event so it no longer calls into this finished activity's
        // presenter.
        rxBus.release();
    }
}
