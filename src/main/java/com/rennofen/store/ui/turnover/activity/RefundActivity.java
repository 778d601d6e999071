/*
 * Runs the refund screen. initViews reads the price and order number from the intent extras, caps
 * the calculator at that price and fills the three amount labels. Each calculator change rewrites
 * the refunded and unrefunded labels. Submitting, or tapping the refund button, parses the amount
 * back out of the refund label and passes it with the order number to the presenter. On success
 * showRefund closes this screen, opens the success screen and posts a refresh event, while the
 * title return and the back key both go to clearAppData.
 */
package com.rennofen.store.ui.turnover.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.RefundPresenter;
import com.rennofen.store.view.RefundView;
import com.rennofen.store.mvp.model.RefundModel;
import com.rennofen.store.util.RxBus;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.widget.calculator.CalculatorListener;
import com.rennofen.store.widget.calculator.CalculatorView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 退款页面
 */
public class RefundActivity extends BaseMvpActivity<RefundPresenter> implements RefundView, CalculatorListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.calculator)
    CalculatorView calculatorView;
    @Bind(R.id.tv_dealMoney)
    TextView tvDealMoney;
    @Bind(R.id.tv_refundMoney)
    TextView tvRefundMoney;
    @Bind(R.id.tv_unRefundMoney)
    TextView tvUnRefundMoney;
    @Bind(R.id.refundBT)
    Button refundBT;

    /**
     * initViews needs a numeric "price" extra, because the empty default would not parse.
     */
    private String price = "";
    private String refundType;
    private String orderSn;

    /**
     * The price rounded to two decimals, for example "12.5" becomes "12.50" and then 12.5. It
     * serves as both the calculator's cap and the base for the unrefunded amount.
     */
    private Double maxRefundAmount = 0.0;

    /**
     * US symbols keep the decimal separator a dot so the formatted text can go back through
     * Double.parseDouble. The pattern gives at least one integer digit and exactly two decimals,
     * so 3 becomes "3.00".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("退款");

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            if (bundle.containsKey("price")) {
                price = bundle.getString("price");
            }

            if (bundle.containsKey("type")) {
                refundType = bundle.getString("type");
            }

            if (bundle.containsKey("orderSn")) {
                orderSn = bundle.getString("orderSn");
            }
        }

        // Format then parse rounds the price to cents before it becomes the calculator's maximum.
        maxRefundAmount = Double.parseDouble(decimalFormat.format(Double.parseDouble(price)));
        calculatorView.setTvText("确认退款");
        //设置键盘监听事件
        calculatorView.setListener(this);
        calculatorView.setClearMode();
        //设置最大输入值（即可退款金额）
        calculatorView.setMax(maxRefundAmount);

        //设置金额
        tvDealMoney.setText(""+price);
        // The screen starts with the full price as the refund and nothing left unrefunded.
        tvRefundMoney.setText("¥"+price);
        tvUnRefundMoney.setText("未退金额：¥0.00");
    }

    @Override
    public void onInputChanged(String oldValue, String newValue) {
        if (!StringUtils.isEmpty(newValue)) {
            tvRefundMoney.setText("¥"+newValue);
            // Double's text for zero is "0.0", so a full refund shows a fixed 0.00. For example,
            // with max 12.5 and input "12.5" the difference is 0.0, while input "10" gives 2.5,
            // shown as "2.50".
            if("0.0".equals("" + (maxRefundAmount - Double.parseDouble(newValue)))){
                tvUnRefundMoney.setText("未退金额：¥0.00");
            }else{
                tvUnRefundMoney.setText("未退金额：¥"+ decimalFormat.format(maxRefundAmount - Double.parseDouble(newValue)));
            }
        } else {
            // Cleared input means nothing is refunded yet, so the whole maximum shows as
            // unrefunded.
            tvRefundMoney.setText("¥0.00");
            tvUnRefundMoney.setText("未退金额：¥"+ decimalFormat.format(maxRefundAmount));
        }
    }

    @Override
    public void onSubmit() {
        // Drops the first character, the "¥" prefix written by the label updates, so "¥12.5"
        // becomes "12.5". The label must keep exactly one leading prefix character for this to
        // parse.
        String value = tvRefundMoney.getText().toString().trim().substring(1, tvRefundMoney.getText().toString().trim().length());
        Double upfundmoneyD = Double.parseDouble(value);
        // The amount goes to the presenter as Double text, so input "10" is sent as "10.0".
        if ("0.0".equals(""+upfundmoneyD)) {
            showToast("请输入大于0的金额");
        } else {
            presenter.loadRefund(orderSn, ""+upfundmoneyD);
        }
    }

    @Override
    public void showRefund(RefundModel refundModel) {
        // This screen finishes first, then the success screen opens, and then the refresh event
        // goes out on RxBus under the key as spelled.
        App.getInstance().finishCurrentActivity();
        openActivity(RefundSuccessActivity.class);
        RxBus.getInstance().send("EVENT_REFRESH_TRUNOVER", Boolean.valueOf(true));
    }


    @Override
    public void showRefundMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showRefundWarning(String msg) {

    }

    @Override
    @OnClick({R.id.title_return, R.id.refundBT})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.title_return:
                // Both the title return and the back key take this same exit.
                clearAppData();
                break;
            case R.id.refundBT:
                // Parses the shown amount the same way as onSubmit and, if above zero, sends it to the
                // presenter.
                String value = tvRefundMoney.getText().toString().trim().substring(1, tvRefundMoney.getText().toString().trim().length());
                Double aDouble = Double.parseDouble(value);
                if ("0.0".equals(""+aDouble)) {
                    showToast("请输入大于0的金额");
                    break;
                }
                presenter.loadRefund(orderSn, ""+aDouble);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is consumed here, and every other key goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected RefundPresenter createPresenter() {
        // The presenter gets this activity as its RefundView, so its results come back through
        // showRefund and showRefundMessage.
        return new RefundPresenter(this);
    }
}
