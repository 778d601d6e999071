/*
 * Withdrawal page: initView attaches a live fee calculation to the amount field and asks the
 * presenter for the store's withdrawal data, using the storeId saved in preferences.
 * showWithdrawals keeps the maximum amount as both text and a number. On submit, the amount is
 * checked against that balance before presenter.rejectWithdrawal is called. A successful result
 * sets the activity result and finishes the current activity.
 */
package com.rennofen.store.ui.turnover.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.PresenterFragment;
import com.rennofen.store.mvp.model.WithdrawalsModel;
import com.rennofen.store.presenter.WithdrawalsPresenter;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.view.WithdrawalsView;
import com.rennofen.store.ui.store.activity.SetStoreAuthActivity;

/**
 * 提现页面
 */
public class WithdrawalsStoreFragment extends PresenterFragment<WithdrawalsPresenter> implements WithdrawalsView {

    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.tv_bankName)
    TextView tvBankName;
    @Bind(R.id.tv_userName)
    TextView tvUserName;
    @Bind(R.id.iv_bankIoc)
    ImageView ivBankIoc;
    @Bind(R.id.rl_auth)
    RelativeLayout rlAuth;
    @Bind(R.id.rl_success)
    RelativeLayout rlSuccess;
    @Bind(R.id.serviceChargeTV)
    TextView serviceChargeTV;
    /**
     * Null until showWithdrawals gets a business entry; submit refuses to continue while it is
     * null.
     */
    private Double availableBalance;
    /**
     * Kept as text so submit can compare it with "0.00".
     */
    private String balanceText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_withdrawals_store;
    }

    @Override
    protected void initView(View view) {
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Double.parseDouble cannot parse a lone ".", so these partial inputs leave the
                // fee text at its last value.
                if (s.toString().equalsIgnoreCase(".") || s.toString().equalsIgnoreCase("0.")) {
                    return;
                }
                if (!TextUtils.isEmpty(s.toString())) {
                    double mon = Double.parseDouble(s.toString());
                    // For example, 100.6 gives 100.6 / 1.006 = 100, then 100 * 6 / 1000 = 0.6.
                    double fees = (mon / 1.006) * 6 / 1000;
                    Logger.logInfo("手续费:" + fees);
                    serviceChargeTV.setText(String.format("手续费：¥%s", StringUtils.formatMoney(fees)));
                } else {
                    // An empty field resets the fee to zero.
                    serviceChargeTV.setText("手续费：¥0.00");
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {

            }
        });
        requestStoreInfo();
        super.initView(view);
    }

    @Override
    protected WithdrawalsPresenter createPresenter() {
        return new WithdrawalsPresenter(this);
    }

    private void requestStoreInfo() {
        // Falls back to 0 when no store ID has been saved.
        int storeId = PrefsHelper.getInt(getActivity(), "store", "storeId", 0);
        presenter.loadWithdrawals(storeId);
    }

    @OnClick({R.id.tv_auth, R.id.tv_submit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_auth:
                openActivity(SetStoreAuthActivity.class);
                break;
            case R.id.tv_submit:
                if (StringUtils.isEmpty(etMoney.getText().toString().trim())) {
                    showToast("请输入提现金额");
                    return;
                }
                Double amount = Double.parseDouble(etMoney.getText().toString().trim());
                // The balance is checked before the amount, so with no data the user sees "无可提现金额"
                // whatever was typed.
                if (availableBalance == null || "0.00".equals(balanceText)) {
                    showToast("无可提现金额");
                    return;
                }
                // For example, 0.5 is rejected here.
                if (amount < 1) {
                    showToast("提现金额不能小于 1 元");
                    return;
                }
                // With a balance of 50.0 and an amount of 60, the difference is -10 and the
                // message shows "50.0元".
                if (availableBalance - amount < 0) {
                    showToast("可提现金额不得大于" + availableBalance + "元");
                    return;
                }
                int storeId = PrefsHelper.getInt(getActivity(), "store", "storeId", 0);
                // The amount is sent as the trimmed text the user typed, not as the parsed number.
                presenter.rejectWithdrawal(
                        storeId,
                        etMoney.getText().toString().trim(),
                        PrefsHelper.getString(getActivity(), "USER", "mobile"),
                        "1");
                break;
            default:
                break;
        }

    }

    @Override
    public void showWithdrawals(WithdrawalsModel withdrawals) {
        // Only the first entry of datas is read.
        WithdrawalsModel.DatasBean bean = withdrawals.getDatas().get(0);
        // Without business data the fields keep their old values, which are null on the first
        // load.
        if (bean.getBusiness() == null) {
            return;
        }
        balanceText = bean.getBusiness().getMaxAmount();
        availableBalance = Double.parseDouble(balanceText);
    }

    @Override
    public void showWithdrawalsResult(WithdrawalsModel withdrawalsModel) {
        showToast(withdrawalsModel.getMsg());
        Intent intent = new Intent();
        intent.putExtra("change", "1");
        // Result code 1 with the extra change = "1" is what the calling activity receives before
        // this one finishes.
        getActivity().setResult(1, intent);
        App.getInstance().finishCurrentActivity();
    }

    @Override
    public void showWithdrawalsMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
