/*
 * Lets a store withdraw money to its bank card from one of two balances, picked with two tabs. The
 * two available amounts arrive as fragment arguments, and the store's withdrawal info is loaded
 * through the presenter, which calls back showWithdrawals. That callback switches between a
 * bank-card panel and a prompt to authenticate or add a card. A text watcher trims input to two
 * decimals and shows the fee as the user types. Submit checks the amount against the selected
 * balance and calls a different presenter method per tab, and a successful result closes the
 * activity with a result code.
 */
package com.rennofen.store.ui.turnover.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.PresenterFragment;
import com.rennofen.store.presenter.WithdrawalsPresenter;
import com.rennofen.store.view.WithdrawalsView;
import com.rennofen.store.mvp.model.WithdrawalsModel;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.util.Logger;
import com.rennofen.store.ui.apps.activity.HTMLNoTitleActivity;
import com.rennofen.store.ui.store.activity.SetStoreAuthActivity;
import com.rennofen.store.widget.transform.CircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 提现到银行卡页面
 */
public class WithdrawalsPersonFragment extends PresenterFragment<WithdrawalsPresenter> implements WithdrawalsView {
    @Bind(R.id.et_money)
    EditText etMoney;
    /**
     * Null until the first showWithdrawals callback; the tv_auth click checks for this before
     * reading it.
     */
    WithdrawalsModel model;
    private Double maxAmount;
    private String amountText = "0.00";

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
    @Bind(R.id.tv_null)
    TextView tv_null;
    @Bind(R.id.tv_hint)
    TextView tv_hint;
    @Bind(R.id.tv_dd)
    TextView tv_dd;
    @Bind(R.id.tv_kd)
    TextView tv_kd;
    @Bind(R.id.ll_dd)
    LinearLayout ll_dd;
    @Bind(R.id.ll_kd)
    LinearLayout ll_kd;
    @Bind(R.id.tv_dd_text)
    TextView tv_dd_text;
    @Bind(R.id.tv_kd_text)
    TextView tv_kd_text;
    @Bind(R.id.tv_auth)
    TextView tv_auth;

    /**
     * Both stay 0 if the fragment was created without arguments, which makes submit report there
     * is nothing to withdraw.
     */
    double availableConvenienceMoney;
    double availableStoreMoney;

    /**
     * Pass amounts through arguments rather than fields so initView can read them back after the
     * system recreates the fragment.
     */
    public static WithdrawalsPersonFragment newInstance(double availableConvenienceMoney, double availableStoreMoney) {
        WithdrawalsPersonFragment fragment = new WithdrawalsPersonFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("availableMoneyConvenience", availableConvenienceMoney);
        bundle.putDouble("availableMoneyStore", availableStoreMoney);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Store id comes from preferences, falling back to 0 if none is saved; called from both
     * initView and onResume so the panels refresh on return from the card or auth screens.
     */
    private void requestStoreInfo() {
        presenter.loadWithdrawals(PrefsHelper.getInt2(getActivity(), "store", "storeId", 0));
    }

    /**
     * Sets result code 1 with "change" = "1" before finishing so the calling activity can tell a
     * withdrawal went through.
     */
    @Override
    public void showWithdrawalsResult(WithdrawalsModel model) {
        showToast(model.getMsg());
        Intent intent = new Intent();
        intent.putExtra("change", "1");
        getActivity().setResult(1, intent);
        App.getInstance().finishCurrentActivity();
    }

    /**
     * 1 means the first tab (ll_dd, convenience balance) and 2 the second (ll_kd, store balance);
     * it starts at 1 to match the hint initView shows.
     */
    int selectedTab = 1;

    @Override
    @OnClick({R.id.ll_dd, R.id.ll_kd, R.id.tv_auth, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_dd:
                // The two tab cases are mirror images: the selected tab gets the dark background
                // and highlight colours, the other is reset to white with grey text.
                selectedTab = 1;
                ll_dd.setBackgroundResource(R.drawable.shape_4e536c_top_10);
                tv_dd_text.setTextColor(getResources().getColor(R.color.color_ffc73c));
                tv_dd.setTextColor(getResources().getColor(R.color.color_ffc73c));
                ll_kd.setBackgroundResource(R.drawable.shape_ffffff_top_10);
                tv_kd_text.setTextColor(getResources().getColor(R.color.color_333333));
                tv_kd.setTextColor(getResources().getColor(R.color.gray_99));
                // The hint always shows the balance of the tab just selected, so it must be
                // updated together with selectedTab.
                tv_hint.setText("最多可转出" + availableConvenienceMoney + "元");
                break;
            case R.id.ll_kd:
                selectedTab = 2;
                ll_dd.setBackgroundResource(R.drawable.shape_ffffff_top_10);
                tv_dd_text.setTextColor(getResources().getColor(R.color.color_333333));
                tv_dd.setTextColor(getResources().getColor(R.color.gray_99));
                ll_kd.setBackgroundResource(R.drawable.shape_4e536c_top_10);
                tv_kd_text.setTextColor(getResources().getColor(R.color.color_ffc73c));
                tv_kd.setTextColor(getResources().getColor(R.color.color_ffc73c));
                tv_hint.setText("最多可转出" + availableStoreMoney + "元");
                break;
            case R.id.tv_auth:
                // With a loaded model whose bank number is null or empty, the user is sent to the
                // web page to add a card; with no model yet or a card on file, the authentication
                // screen opens instead.
                if (model != null && (model.getDatas().get(0).getBusiness().getBankNum() == null || model.getDatas().get(0).getBusiness().getBankNum().equals(""))) {
                    HTMLNoTitleActivity.openUrl(getActivity(), "https://store.example/store/bankCard");
                } else {
                    openActivity(SetStoreAuthActivity.class);
                }
                break;
            case R.id.tv_submit:
                // Checks run in a fixed order: empty input, zero balance, under 1 yuan, then above
                // the balance; only input passing all four reaches the presenter.
                if (StringUtils.isEmpty(etMoney.getText().toString().trim())) {
                    showToast("请输入提现金额");
                } else {
                    // Tab 1 calls auditWithdrawal and tab 2 approveWithdrawal, each with the store
                    // id, the trimmed amount text and the saved mobile number.
                    if (selectedTab == 1) {
                        Double hasCash1 = Double.parseDouble(etMoney.getText().toString().trim());
                        if (availableConvenienceMoney == 0) {
                            showToast("无可提现金额");
                        } else if (hasCash1 < 1) {
                            showToast("提现金额不能小于 1 元");
                        } else if ((availableConvenienceMoney - hasCash1) < 0) {
                            showToast("可提现金额不得大于" + availableConvenienceMoney + "元");
                        } else {
                            presenter.auditWithdrawal(PrefsHelper.getInt2(getActivity(), "store", "storeId", 0), etMoney.getText().toString().trim(), PrefsHelper.getString2(getActivity(), "USER", "mobile"));
                        }
                    } else {
                        Double hasCash1 = Double.parseDouble(etMoney.getText().toString().trim());
                        if (availableStoreMoney == 0) {
                            showToast("无可提现金额");
                        } else if (hasCash1 < 1) {
                            showToast("提现金额不能小于 1 元");
                        } else if ((availableStoreMoney - hasCash1) < 0) {
                            showToast("可提现金额不得大于" + availableStoreMoney + "元");
                        } else {
                            presenter.approveWithdrawal(PrefsHelper.getInt2(getActivity(), "store", "storeId", 0), etMoney.getText().toString().trim(), PrefsHelper.getString2(getActivity(), "USER", "mobile"));
                        }
                    }

                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        requestStoreInfo();
    }

    @Override
    protected WithdrawalsPresenter createPresenter() {
        return new WithdrawalsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_withdrawals;
    }

    /**
     * Reads the arguments, fills both tab labels and the initial hint for tab 1, attaches the
     * input watcher, then triggers the first info load.
     */
    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            availableConvenienceMoney = bundle.getDouble("availableMoneyConvenience");
            availableStoreMoney = bundle.getDouble("availableMoneyStore");
            tv_dd.setText("(￥" + availableConvenienceMoney + ")");
            tv_kd.setText("(￥" + availableStoreMoney + ")");
            tv_hint.setText("最多可转出" + availableConvenienceMoney + "元");
        }
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Runs on every edit; calling setText from here re-enters this method with the
            // corrected text.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 最多保留两位小数
                if (s.toString().contains(".")) {
                    // Trims to two decimal places: for "12.345" the dot is at 2 and the length is
                    // 6, so 6 - 1 - 2 = 3 is over 2 and the text becomes subSequence(0, 5),
                    // "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etMoney.setText(s);
                        etMoney.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor placed after it at position 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etMoney.setText(s);
                    etMoney.setSelection(2);
                }
                // Leaves the fee unchanged while only "." or "0." is typed, so no fee is computed
                // from an incomplete number.
                if (s.toString().equalsIgnoreCase(".") || s.toString()
                        .equalsIgnoreCase("0.")) {
                    return;
                }
                if (!TextUtils.isEmpty(s.toString())) {
                    // The fee rate is 0.6% by default and 3% when the saved storeEntryTypeBLD flag
                    // is true: entering 100 shows 0.6 or 3.0 before formatting.
                    boolean storeEntryTypeBLD = PrefsHelper.getBoolean2(getActivity(), "USER", "storeEntryTypeBLD", false);
                    double serviceCharge = Double.parseDouble(s.toString()) * 0.006;
                    if (storeEntryTypeBLD) {
                        serviceCharge = Double.parseDouble(s.toString()) * 0.03;
                    }
                    Logger.logInfo("---手续费:" + serviceCharge);
                    serviceChargeTV.setText(String.format("手续费：¥%s", StringUtils.formatMoney(serviceCharge)));
                } else {
                    // Clearing the field resets the fee display to zero.
                    serviceChargeTV.setText("手续费：¥0.00");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        requestStoreInfo();
        super.initView(view);
    }

    @Override
    public void showWithdrawalsMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Every branch reads the first entry of getDatas(), so the list must hold at least one entry.
     */
    @Override
    public void showWithdrawals(WithdrawalsModel model) {
        // Cached so the tv_auth click can later check whether a bank card is on file.
        this.model = model;
        // Business type "3" shows only the authentication panel, whatever card data is present.
        if ("3".equals(model.getDatas().get(0).getBusiness().getType())) {
            rlAuth.setVisibility(View.VISIBLE);
            rlSuccess.setVisibility(View.GONE);
        } else {
            // A non-empty bank number shows the card panel with a circular bank icon, falling back
            // to the default image when it cannot load.
            if (model.getDatas().get(0).getBusiness().getBankNum() != null && !model.getDatas().get(0).getBusiness().getBankNum().equals("")) {
                Glide.with(this).load(model.getDatas().get(0).getBusiness().getBankIoc()).apply(new RequestOptions()
                        .placeholder(R.drawable.amez_head)
                        .fallback(R.drawable.amez_head)
                        .transform(new CircleTransform(getActivity())))
                        .into(ivBankIoc);
                // getMaxAmount must hold a parseable number here, since parseDouble throws
                // otherwise.
                maxAmount = Double.parseDouble(model.getDatas().get(0).getBusiness().getMaxAmount());
                tvBankName.setText(model.getDatas().get(0).getBusiness().getBankName() + "(" + model.getDatas().get(0).getBusiness().getBankNum() + ")");
                tvUserName.setText(model.getDatas().get(0).getBusiness().getCashPeople());
                rlAuth.setVisibility(View.GONE);
                rlSuccess.setVisibility(View.VISIBLE);
            } else {
                // With no card on file the same authentication panel is reused, relabelled to
                // prompt adding a card.
                tv_null.setText("您尚未添加银行卡,请先添加银行卡");
                tv_auth.setText("去添加");
                rlAuth.setVisibility(View.VISIBLE);
                rlSuccess.setVisibility(View.GONE);
            }

        }
    }
}
