/*
 * Shows one withdrawal record. initViews takes the cash id from the intent's "id" extra and calls
 * loadData, which checks the network and asks WithdrawalDetailPresenter for that record. The
 * result comes back through the WithdrawalsHistoryDetailsView callbacks, which either fill the
 * record fields and show the scroll view or show the error panel. Exactly one of the error panel,
 * no-network panel and scroll view is visible after every branch here. The retry texts rerun
 * loadData, and the return button and back key call clearAppData().
 */
package com.rennofen.store.ui.turnover.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.WithdrawalDetailPresenter;
import com.rennofen.store.view.WithdrawalsHistoryDetailsView;
import com.rennofen.store.mvp.model.WithdrawalsHistoryDetailsModel;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.ToastUtils;

public class WithdrawalsHistoryDetailsActivity extends BaseMvpActivity<WithdrawalDetailPresenter> implements WithdrawalsHistoryDetailsView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_error)
    RelativeLayout rlError;
    @Bind(R.id.rl_noNet)
    RelativeLayout rlNoNet;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_shouxufei)
    TextView tvShouxufei;
    @Bind(R.id.tv_feilv)
    TextView tvFeilv;
    @Bind(R.id.tv_startTime)
    TextView tvStartTime;
    @Bind(R.id.tv_peopleName)
    TextView tvPeopleName;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_shoukuanzhanghu)
    TextView tvShoukuanzhanghu;
    @Bind(R.id.tv_kaihuyinhang)
    TextView tvKaihuyinhang;
    @Bind(R.id.tv_kaihudiqu)
    TextView tvKaihudiqu;
    @Bind(R.id.tv_state)
    TextView tvState;

    /**
     * Holds the id extra as a string. loadData parses it on every call, so it must be a decimal
     * integer such as "42", which is the form the history list sends.
     */
    private String cashId;

    @Override
    protected WithdrawalDetailPresenter createPresenter() {
        return new WithdrawalDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawals_history_details;
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("提现详情");
        Bundle bundle = this.getIntent().getExtras();
        // Without the "id" extra there is nothing to load, so the error panel is shown directly
        // and no request is made.
        if (bundle != null && bundle.containsKey("id")) {
            cashId = bundle.getString("id");
            loadData();
        } else {
            rlError.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            rlNoNet.setVisibility(View.GONE);
        }
    }

    private void loadData() {
        // When offline, only the no-network panel stays visible and the presenter is not called.
        // That panel's retry text comes back here.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show("网络未连接");
            rlError.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            rlNoNet.setVisibility(View.VISIBLE);
        } else {
            presenter.loadWithdrawalDetail(Integer.parseInt(cashId));
        }
    }

    @Override
    public void showWithdrawalDetails(WithdrawalsHistoryDetailsModel model) {
        // The amount gets a fixed label and the ¥ sign in front, and the handling rate gets a %
        // suffix, so a rate of 0.6 shows as "0.6%".
        tvMoney.setText("收入：¥" + model.getDatas().getCashAmount());
        tvShouxufei.setText(String.valueOf(model.getDatas().getHandlingFee()));
        tvFeilv.setText(model.getDatas().getHandlingRate() + "%");
        // Concatenating with "" turns each value into its string form, whatever its type.
        tvStartTime.setText("" + model.getDatas().getApplyTime());
        tvPeopleName.setText("" + model.getDatas().getApplyName());
        tvMobile.setText("" + model.getDatas().getApplyMobile());
        tvShoukuanzhanghu.setText("" + model.getDatas().getAccount());
        tvKaihuyinhang.setText("" + model.getDatas().getBank());
        tvKaihudiqu.setText("" + model.getDatas().getArea());
        // Only state 1 gets the first label. Every other value, including unexpected codes, shows
        // the second.
        if (1 == model.getDatas().getState()) {
            tvState.setText("提现中");
        } else {
            tvState.setText("已提现");
        }
        rlError.setVisibility(View.GONE);
        rlNoNet.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWithdrawalDetailMessage(String msg) {
        rlError.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        rlNoNet.setVisibility(View.GONE);
    }

    @OnClick({R.id.title_return, R.id.tv_error, R.id.tv_nonet})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                clearAppData();
                break;
            case R.id.tv_error:
                loadData();
                break;
            case R.id.tv_nonet:
                loadData();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
