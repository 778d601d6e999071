/*
 * Cash-payment screen for one order. On start it reads the amount due ("num") and an order JSON
 * from the intent, then asks CashierPresenter to create the order. The presenter reports back
 * through showQRCode, showCashier and the other CashierView callbacks. CalculatorView feeds the
 * amount received in through onInputChanged and onSubmit, and this screen shows the change owed.
 * Once orderCreated is true, back, title_return and tv_right all ask before calling
 * presenter.confirmPay. Paid results open the sign or result screen with request code 0, and
 * onActivityResult passes a "clean" result back up the chain.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.CashierPresenter;
import com.rennofen.store.view.CashierView;
import com.rennofen.store.mvp.model.CashierModel;
import com.rennofen.store.mvp.model.QRCodeModel;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.RxBusSubscriber;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.widget.calculator.CalculatorView;
import com.rennofen.store.widget.calculator.CalculatorListener;

import java.text.DecimalFormat;
import rx.functions.Action1;


public class CashierActivity extends BaseMvpActivity<CashierPresenter> implements CalculatorListener, CashierView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.calculatorView)
    CalculatorView calculatorView;
    @Bind(R.id.tvShouldNum)
    TextView tvShouldNum;
    @Bind(R.id.tvRealyNum)
    TextView tvRealyNum;
    @Bind(R.id.tvChange)
    TextView tvChange;
    @Bind(R.id.tv_right)
    TextView tvRight;

    /**
     * Amount due as a plain decimal string. It comes only from the "num" extra and is parsed in
     * onSubmit and onInputChanged to compare against the amount received.
     */
    private String shouldNum;
    private DecimalFormat decimalFormat;

    private String orderSn;
    private QRCodeModel qrCodeModel;
    private String paymentId;
    /**
     * Set true once the presenter reports the order in showQRCode and reset by showOrderError.
     * While it is false, leaving the screen just clears data. While it is true, leaving needs a
     * confirmation dialog.
     */
    private boolean orderCreated = false;
    /**
     * Holds the subscription to EVENT_ACTIVITY_FINISH, which CashierResultActivity sends through
     * RxBus so that this screen closes. It is released in onDestroy.
     */
    private RxBusSubscriber eventSubscriber;
    String realyNum = "";
    private String typeMethod;
    /**
     * Received amount minus amount due, kept from the last input change. Only positive values are
     * shown as change.
     */
    Double changeAmount;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cashier;
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("现金收款");
        tvRight.setText(("作废"));
        tvRight.setVisibility(View.VISIBLE);
        calculatorView.setListener(this);
        calculatorView.setTvText("收款完成");
        Bundle bundle = getIntent().getExtras();
        if (null != bundle && bundle.containsKey("num")) {
            // Drops the first character of the extra and keeps the rest, so a six-character value
            // yields its last five characters.
            shouldNum = bundle.getString("num").substring(1, bundle.getString("num").length());
            Logger.logInfo("shouldNum--------" + shouldNum);
        }
        if (null != bundle && bundle.containsKey("json")) {
            String json = bundle.getString("json");
            // Without a connection the order is never requested, so orderCreated stays false and
            // qrCodeModel stays null, and onSubmit then does nothing.
            if (!NetworkUtils.isConnected(this)) {
                showToast("网络未连接");
            } else {
                presenter.generateQrCode(json);
            }
        }
        if (null != bundle && bundle.containsKey("paymentId")) {
            paymentId = bundle.getString("paymentId");
        }
        if (null != bundle && bundle.containsKey("TYPE_METHOD")){
            typeMethod = bundle.getString("TYPE_METHOD");
        }
        tvChange.setText("0.00");
        // The "##0.00" pattern always prints two decimals and at least one integer digit; 0.5
        // formats as "0.50".
        decimalFormat = new DecimalFormat("##0.00");
        calculatorView.setClearMode();
        eventSubscriber = new RxBusSubscriber();
        // When the event arrives, the screen finishes; the Boolean payload is ignored.
        eventSubscriber.subscribe("EVENT_ACTIVITY_FINISH", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                finish();
            }
        });

    }

    @Override
    public void showOrderError(String message) {
        showToast(message);
        // After a failed order, leaving the screen no longer asks for confirmation.
        orderCreated = false;
        clearAppData();
    }

    @Override
    public void showPayWarning(String message) {

    }

    @Override
    public void showPayMessage(String message) {
        showToast(message);
    }

    @Override
    public void showQRCodeRefresh(QRCodeModel qrCode) {

    }

    @Override
    @OnClick({R.id.title_return, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                // With no order yet, leaving simply clears data. Once an order exists, the user
                // must confirm before confirmPay(orderSn, paymentId) runs, and cancelling the
                // dialog keeps the screen open.
                if (!orderCreated) {
                    clearAppData();
                } else {
                    // If ClickUtils.isFastClick() reports true, the tap is ignored so that the
                    // dialog is not stacked.
                    if (ClickUtils.isFastClick()){
                        return;
                    }
                    new AlertDialog.Builder(this).setMessage("是否作废该单据?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            presenter.confirmPay(orderSn, paymentId);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    }).create().show();
                }
                break;
            case R.id.tv_right:
                if (!orderCreated) {
                    // Unlike title_return, this path also sets a result with clean=yes, so the
                    // caller that started this screen can react to it.
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("clean", "yes");
                    this.setResult(0, resultIntent);
                    clearAppData();
                } else {
                    if (ClickUtils.isFastClick()){
                        return;
                    }
                    new AlertDialog.Builder(this).setMessage("是否作废该单据?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            presenter.confirmPay(orderSn, paymentId);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    }).create().show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the startActivityForResult calls in showQRCode and showCashier. A
        // clean=yes result from those screens is passed on to this screen's caller before data is
        // cleared.
        if (requestCode == 0) {
            if (null != data) {
                if (!StringUtils.isEmpty(data.getStringExtra("clean")) && "yes".equals(data.getStringExtra("clean"))) {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("clean", "yes");
                    this.setResult(0, resultIntent);
                    clearAppData();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventSubscriber.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed in every branch, so the system never handles it here. With an order, it
        // shows the same confirmation as the title buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!orderCreated) {
                clearAppData();
                return true;
            } else {
                if (ClickUtils.isFastClick()){
                    return true;
                }
                new AlertDialog.Builder(this).setMessage("是否作废该单据?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        presenter.confirmPay(orderSn, paymentId);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }).create().show();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSubmit() {
        // The received amount must be at least the amount due. For example, 80 received against
        // 85.50 due gives -5.5, which shows the shortfall toast, while 85.50 against 85.50 gives 0
        // and goes ahead.
        if (StringUtils.isEmpty(tvRealyNum.getText().toString().trim())) {
            showToast("请输入实收金额");
        } else {
            realyNum = tvRealyNum.getText().toString().trim();
            if (!(Double.parseDouble(realyNum) - Double.parseDouble(shouldNum) < 0.0)){
                // Payment is only sent once showQRCode has stored the order model, and it uses
                // that model's order number together with the entered amount.
                if (null != qrCodeModel) {
                    presenter.loadCashier(qrCodeModel.getDatas().getOrderSn(), tvRealyNum.getText().toString().trim());
                }
            }else {
                showToast("实收金额不足");
            }
        }
    }

    @Override
    public void onInputChanged(String input, String amount) {
        // An empty amount resets both displays to "0.00", and the change is then worked out from
        // that zero.
        if (StringUtils.isEmpty(amount)) {
            tvRealyNum.setText("0.00");
            tvChange.setText("0.00");
        } else {
            tvRealyNum.setText(amount);
        }

        // Change is worked out from the displayed received amount. For example, 100 received
        // against 85.5 due gives 14.5, shown as "14.50"; zero or a negative result shows "0.00".
        changeAmount = Double.parseDouble(tvRealyNum.getText().toString().trim()) - Double.parseDouble(shouldNum);
        if (changeAmount > Double.valueOf(0)){
            tvChange.setText(""+decimalFormat.format(changeAmount));
        }else {
            tvChange.setText("0.00");
        }

    }

    /**
     * When the calculator reports a timeout, the screen does the same as voiding an uncreated
     * order: it returns clean=yes and clears data.
     */
    @Override
    public void onTimeout() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("clean", "yes");
        this.setResult(0, resultIntent);
        clearAppData();
    }

    @Override
    protected CashierPresenter createPresenter() {
        return new CashierPresenter(this);
    }

    @Override
    public void showQRCode(QRCodeModel qrCode) {
        Logger.logInfo("zzzzzzzzz");
        // The order now counts as created, so exit paths need confirmation from here on.
        orderCreated = true;
        // Response code 600001 skips cash entry. The screen goes straight to the sign or result
        // screen with money "0.00", choosing which one from the stored USER/sign flag.
        if (qrCode.getCode() == 600001) {
            Intent goIntent;
            if (PrefsHelper.getBoolean2(CashierActivity.this, "USER", "sign", false)) {
                goIntent = new Intent(this, SignActivity.class);
            } else {
                goIntent = new Intent(this, CashierResultActivity.class);
            }
            App.getInstance().setAppReady(true);
            Bundle bundle = new Bundle();
            bundle.putString("money", "0" + ".00");
            bundle.putString("TYPE_METHOD",typeMethod);
            goIntent.putExtras(bundle);
            startActivityForResult(goIntent, 0);
            clearAppData();
        } else {
            if (null == qrCode) {
                return;
            }
            // For the normal case, the order number and model are kept for onSubmit and
            // confirmPay, and both displays start at the order's total amount.
            orderSn = qrCode.getDatas().getOrderSn();
            qrCodeModel = qrCode;
            tvShouldNum.setText(qrCode.getDatas().getTotalAmount());
            tvRealyNum.setText(qrCode.getDatas().getTotalAmount());
        }

    }

    /**
     * Called after loadCashier succeeds. It opens the sign screen if the USER/sign preference is
     * true and the result screen otherwise, passing the total and typeMethod so that the next
     * screen knows where to return.
     */
    @Override
    public void showCashier(CashierModel cashier) {
        Intent goIntent;
        if (PrefsHelper.getBoolean2(CashierActivity.this, "USER", "sign", false)) {
            goIntent = new Intent(this, SignActivity.class);
        } else {
            goIntent = new Intent(this, CashierResultActivity.class);
        }
        App.getInstance().setAppReady(true);
        Bundle bundle = new Bundle();
        Logger.logInfo("total---------- " + cashier.getTatolAmount());
        bundle.putString("money", cashier.getTatolAmount());
        bundle.putString("TYPE_METHOD",typeMethod);
        goIntent.putExtras(bundle);
        // Started with request code 0 so that onActivityResult can pass its clean result on.
        startActivityForResult(goIntent, 0);
        clearAppData();
    }
}
