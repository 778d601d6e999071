/*
 * Shows the store's member statistics: a trend chart and four counts. initViews checks the network
 * and asks MemberStatsPresenter for data. The presenter reports back through showMembers or
 * showMemberMessage. Three views act as mutually exclusive panels: rlNoNet, rlError and the
 * scrollView holding the content. Every outcome sets all three, so one panel is visible at a time.
 * drawChart rounds the largest y value up to a leading digit followed by zeros. It then splits
 * that value into ten axis steps before handing the data to MyChart.
 */
package com.rennofen.store.ui.turnover.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.MemberStatsPresenter;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.view.MemberView;
import com.rennofen.store.mvp.model.MemberModel;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.widget.MyChart;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Dect：会员
 */
public class MemberStatsActivity extends BaseMvpActivity<MemberStatsPresenter> implements MemberView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_chart)
    LinearLayout llChart;
    /**
     * rlNoNet, rlError and scrollView are the three alternative panels. Each state change sets all
     * three at once.
     */
    @Bind(R.id.rl_nonet)
    RelativeLayout rlNoNet;
    @Bind(R.id.rl_error)
    RelativeLayout rlError;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tv_total)
    TextView tvTotal;//累计会员
    @Bind(R.id.tv_today)
    TextView tvToday;//今日会员
    @Bind(R.id.tv_seven)
    TextView tvSeven;//7天会员
    @Bind(R.id.tv_thirty)
    TextView tvThirty;//30天会员

    private String memberCountUrl = RetrofitClient.baseUrl() + "storemember/memberCount";
    private OkHttpClient client;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_stats;
    }

    /**
     * Registers with App, sets the title, builds the OkHttp client, and only then starts the first
     * request.
     */
    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("会员统计");

        initClient();

        requestData();
    }

    /**
     * Dect：请求数据
     */
    private void requestData() {
        // When offline, no request is made and only the no-network panel is shown. Tapping
        // tv_nonet runs requestData again.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            rlNoNet.setVisibility(View.VISIBLE);
            rlError.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            return;
        }
        // Loads the trend for the store id read from PrefsHelper, with 0 passed as the fallback.
        // The reply comes back asynchronously through showMembers or showMemberMessage.
        presenter.loadMemberTrend(PrefsHelper.getInt2(this, "store", "storeId", 0));
    }



    /**
     * xm holds the x-axis labels and ym holds the numeric y values as strings. count supplies the
     * total, today, 7-day and 30-day figures, which are appended to an empty string for setText.
     */
    @Override
    public void showMembers(String[] xm, String[] ym, MemberModel.DatasBean count) {
        drawChart(xm,ym);
        Logger.logInfo("zz------ "+count.getCount().getTotalCount());
        tvTotal.setText(count.getCount().getTotalCount()+"");
        Logger.logInfo("cc--------"+tvTotal.getText().toString().trim());
        tvToday.setText(count.getCount().getToDay()+"");
        tvSeven.setText(count.getCount().getSevenDay()+"");
        tvThirty.setText(count.getCount().getMonthDay()+"");

        rlNoNet.setVisibility(View.GONE);
        rlError.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Switches to the error panel without showing errorMsg. Tapping tv_error retries through
     * requestData.
     */
    @Override
    public void showMemberMessage(String errorMsg) {
        rlNoNet.setVisibility(View.GONE);
        rlError.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
    }

    private void initClient() {
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
    }



    /**
     * Builds eleven y-axis labels. Slot 0 is blank and slots 1 to 10 rise in equal steps up to a
     * rounded maximum. For example, a max of 347.5 gives "347", which rounds to "400" with a step
     * of 40. A max of 300 stays at "300" with a step of 30.
     */
    private void drawChart(String[] xm, String[] ym) {
        String[] yu = new String[11];//Y轴坐标
        Double max = findMax(ym);
        // Below 10, the labels are simply "1" to "10", so a max of 9.5 still gets a 10-high axis.
        if (max < 10) {
            //不用整十取整
            for (int i = 0; i < yu.length; i++) {
                if (i == 0) {
                    yu[0] = "";
                } else {
                    yu[i] = "" + i;
                }
            }
        } else {
            //需要整十取整
            String maxText = "" + max.intValue();//整数部分
            // isSecLast becomes true as soon as any digit after the first is non-zero. A value
            // like 300 is already round and is kept as it is.
            boolean isSecLast = false;//判断首位之后是否全为0
            for (int i = 0; i < maxText.length(); i++) {
                String ynm = maxText.charAt(i) + "";
                if (i == 0) {
                } else {
                    if (!ynm.equals("0")) {
                        isSecLast = true;
                        break;
                    }
                }
            }
            String max2 = "";
            if (!isSecLast) {
                //首位之后全为0
                max2 = maxText;
            } else {
                //首位之后不全为0
                max2 = Integer.parseInt(maxText.substring(0, 1)) + 1 + "";
                StringBuilder sb = new StringBuilder(max2 + "");
                for (int i = 0; i < maxText.length() - 1; i++) {
                    sb.append("0");
                }
                max2 = sb + "";
            }
            for (int i = 0; i < yu.length; i++) {
                if (i == 0) {
                    yu[0] = "";
                } else if (i == 10) {
                    yu[10] = max2;
                } else {
                    // max2 always has at least two digits and ends in zero, so max2 / 10 is exact.
                    // Label i equals step times i, for example 40 * 3 = "120".
                    yu[i] = Integer.parseInt(max2) / 10 * (i) + "";
                }
            }
        }
        // The list holds color resource ids, not resolved color values.
        List<Integer> colors = new ArrayList<>();
        colors.add(R.color.orange_f5d493);
        colors.add(R.color.gray_1a);
        // Clearing the container first means a reload replaces the old chart instead of stacking a
        // second one.
        llChart.removeAllViews();
        MyChart myChart = new MyChart(this, xm, yu, ym, colors);
        llChart.addView(myChart);
    }

    /**
     * Parses each string as a double and keeps the largest. The first element is the starting
     * value, so an empty array throws at args[0], and a non-numeric entry throws
     * NumberFormatException.
     */
    public static Double findMax(String[] args) {
        Double max = Double.parseDouble(args[0]);
        for (int i = 0; i < args.length; i++) {
            if (Double.parseDouble(args[i]) > max)
                max = Double.parseDouble(args[i]);
        }
        return max;
    }

    @Override
    @OnClick({R.id.title_return, R.id.rl_next,R.id.tv_nonet,R.id.tv_error})
    public void onClick(View view) {
        // The back arrow calls clearAppData, and rl_next opens the member list. Both retry buttons
        // rerun requestData, which checks the network again.
        switch (view.getId()) {
            case R.id.title_return:
                clearAppData();
                break;
            case R.id.rl_next:
                openActivity(MemberStatsListActivity.class);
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as the title's back arrow. Returning true consumes the
        // event, so the default finish does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected MemberStatsPresenter createPresenter() {
        return new MemberStatsPresenter(this);
    }
}
