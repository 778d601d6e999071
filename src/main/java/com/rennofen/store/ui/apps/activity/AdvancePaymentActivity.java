/*
 * Runs an advance-payment screen where the customer enters a name and an 11-digit mobile, picks a
 * consumption type and accepts the agreement. The presenter then fetches an order number, and the
 * screen hands it to an external cashier app for payment. Two startActivityForResult round trips
 * share onActivityResult and are told apart by request code. One fills terminalCode from merchant
 * info at start-up; the other receives the payment result and uploads it as form parts. Payment
 * types arrive asynchronously through showPaymentTypes and are cached, while orderNo keeps the
 * last fetched number for failure reports.
 */
package com.rennofen.store.ui.apps.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.AdvancePaymentPresenter;
import com.rennofen.store.view.AdvancePaymentView;
import com.rennofen.store.mvp.model.AdvancePaymentOrderNumber;
import com.rennofen.store.mvp.model.AdvancePaymentTypeBean;
import com.rennofen.store.util.DatePickerUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import okhttp3.MultipartBody;

public class AdvancePaymentActivity extends BaseMvpActivity<AdvancePaymentPresenter> implements AdvancePaymentView {

    @Bind(R.id.consumeTypeTV)
    TextView consumeTypeTV;
    @Bind(R.id.nameTV)
    EditText nameTV;
    @Bind(R.id.mobileTV)
    EditText mobileTV;
    @Bind(R.id.protocolCB)
    CheckBox protocolCB;

    /**
     * Id of the chosen type, set only in the type dialog. It is not cleared after a payment, which
     * is why submit also checks the visible label.
     */
    private String consumeTypeId;
    /**
     * Last order number accepted by showOrderNumber, reused when the cashier reports a failure
     * without an amount.
     */
    private String orderNo;
    /**
     * Stays null until the presenter delivers types; while it is null, tapping the type row
     * reloads the types instead of opening the dialog.
     */
    private ArrayList<AdvancePaymentTypeBean> consumeTypeList;
    private ArrayList<String> consumeTypeNames = new ArrayList<>();

    /**
     * Starts empty and is filled only by a successful merchant-info reply; it is the fallback when
     * a payment reply carries no terminal code.
     */
    private String terminalCode = "";
    /**
     * The two request codes must differ so that onActivityResult can route each reply to the right
     * branch.
     */
    private static final int PAY_REQUEST_CODE = 10008;
    private static final int MERCHANT_INFO_REQUEST_CODE = 10009;

    @Override
    protected AdvancePaymentPresenter createPresenter() {
        return new AdvancePaymentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advance_payment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("消费信息确认");

        try {
            SimpleDateFormat.getInstance().parse("");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //向收银应用获取商户信息，结果在onActivityResult中返回
        Intent intent = new Intent("com.plutuspay.cashier.open.ACTION_MER_INFO");
        // The merchant-info request goes out before the types load, and its reply only overwrites
        // terminalCode when it reports success with a non-empty code.
        intent.putExtra("show_loading", true);
        startActivityForResult(intent, MERCHANT_INFO_REQUEST_CODE);

        presenter.loadPaymentTypes();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A payment reply without data is ignored entirely, so nothing is uploaded for it.
        if (PAY_REQUEST_CODE == requestCode && data != null) {
            String amount = data.getStringExtra("amount");

            // Each optional extra falls back when it is missing or empty: merchant code and name
            // fall back to an empty string, and terminal code falls back to the one from merchant
            // info.
            String orgCode = "";
            if (!TextUtils.isEmpty(data.getStringExtra("merchantCode"))) {
                orgCode = data.getStringExtra("merchantCode");
            }

            //未返回终端号时使用商户信息中的终端号
            String mercCode = terminalCode;
            if (!TextUtils.isEmpty(data.getStringExtra("terminalCode"))) {
                mercCode = data.getStringExtra("terminalCode");
            }

            String mercName = "";
            if (!TextUtils.isEmpty(data.getStringExtra("merchantName"))) {
                mercName = data.getStringExtra("merchantName");
            }

            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // These four parts are sent for every payment reply, and amount becomes an empty
            // string when it is absent.
            builder.addFormDataPart("amount", amount == null ? "" : amount).addFormDataPart("merchantCode", orgCode).addFormDataPart("terminalCode", mercCode).addFormDataPart("merchantName", mercName);

            // The success extra is compared as text. "true" reports status 2 with the cashier's
            // order number and raw trade time, and "false" reports status 3 or 4. Any other value
            // adds no status part, leaves the form filled, and still uploads.
            if ("true".equalsIgnoreCase(data.getStringExtra("success"))) {
                builder.addFormDataPart("dealStatus", "2").addFormDataPart("orderNo", data.getStringExtra("outOrderNo")).addFormDataPart("tradeTime", data.getStringExtra("tradeTime"));

                // Both the button and the dismiss listener clear the form, so however the dialog
                // closes, the next customer starts from empty fields.
                Dialog dialog = new AlertDialog.Builder(this).setTitle("温馨提示").setMessage(String.format("%s成功消费 %s 元", nameTV.getText().toString(), amount)).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        nameTV.setText("");
                        mobileTV.setText("");
                        consumeTypeTV.setText("");
                    }
                }).create();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        nameTV.setText("");
                        mobileTV.setText("");
                        consumeTypeTV.setText("");
                    }
                });
                dialog.show();
            } else if ("false".equalsIgnoreCase(data.getStringExtra("success"))) {
                // On failure with an empty amount, status 4 reports this screen's own order
                // number. With an amount, status 3 sends the cashier's outOrderNo and a trade time
                // passed through DatePickerUtil.formatDate.
                if (TextUtils.isEmpty(amount)) {
                    builder.addFormDataPart("dealStatus", "4").addFormDataPart("orderNo", orderNo);
                } else {
                    builder.addFormDataPart("dealStatus", "3").addFormDataPart("orderNo", data.getStringExtra("outOrderNo")).addFormDataPart("tradeTime", DatePickerUtil.formatDate(data.getStringExtra("tradeTime")));
                }

                // Clearing the type label forces a fresh type choice before the next submit,
                // because submit checks the label as well as the id.
                nameTV.setText("");
                mobileTV.setText("");
                consumeTypeTV.setText("");
            }

            // The upload runs for every payment reply that has data, whatever the outcome.
            presenter.uploadFiles(builder.build().parts());

        } else if (requestCode == MERCHANT_INFO_REQUEST_CODE) {
            // Merchant info is read with the capitalised key TerminalCode and a boolean success
            // extra, unlike the payment reply, which uses string extras.
            if (data != null && data.getBooleanExtra("success", false) && !TextUtils.isEmpty(data.getStringExtra("TerminalCode"))) {
                terminalCode = data.getStringExtra("TerminalCode");
            }
        }
    }

    @Override
    public void showOrderNumber(AdvancePaymentOrderNumber orderNo) {
        // Hides the loading message that submit showed, before either error toast or the payment
        // launch.
        hideLoading();
        if (orderNo == null) {
            Toast.makeText(this, "获取订单号异常，请检查网络设置后重试", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(orderNo.getOrderNo())) {
            Toast.makeText(this, "获取订单号异常，请检查网络设置后重试", Toast.LENGTH_SHORT).show();
            return;
        }

        // Kept for the status 4 report in onActivityResult.
        this.orderNo = orderNo.getOrderNo();

        //调起收银应用支付
        Intent goPayIntent = new Intent("com.plutuspay.cashier.open.ACTION_PAY");
        // onActivityResult later reads an outOrderNo extra from the payment reply for statuses 2
        // and 3.
        goPayIntent.putExtra("outOrderNo", orderNo.getOrderNo());
        goPayIntent.putExtra("accessId", "YOUR_ACCESS_ID");

        startActivityForResult(goPayIntent, PAY_REQUEST_CODE);
    }

    @Override
    public void showPaymentTypes(ArrayList<AdvancePaymentTypeBean> list) {
        // Only caches the list; the dialog opens on the next tap of the type row.
        this.consumeTypeList = list;
    }

    @Override
    public void showLoadError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTypeError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showOrderError(String msg) {
        // Unlike the other two error callbacks, this one also hides the loading message shown by
        // submit.
        hideLoading();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A value of -1 leaves no item checked on the first open. Afterwards the dialog pre-checks the
     * last choice, even after a payment has cleared the label.
     */
    private int selectedTypeIndex = -1;

    private void showConsumeTypeDialog(final ArrayList<AdvancePaymentTypeBean> types) {
        // The names are rebuilt on each open so they line up index by index with types, which the
        // click handler relies on.
        consumeTypeNames.clear();
        for (AdvancePaymentTypeBean type : types) {
            consumeTypeNames.add(type.getText());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("选择消费类型");
        builder.setSingleChoiceItems(consumeTypeNames.toArray(new String[consumeTypeNames.size()]), selectedTypeIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Picking an item records the index, id and label together, then closes the
                // dialog.
                selectedTypeIndex = i;
                consumeTypeId = types.get(i).getId();
                consumeTypeTV.setText(consumeTypeNames.get(i));
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    @OnClick({R.id.consumeTypeLL, R.id.protocolTV, R.id.submitBT})
    public void onClick(View v) {
        // The base class handles the click first.
        super.onClick(v);
        int viewId = v.getId();
        switch (viewId) {
            case R.id.protocolTV:
                // Tapping the agreement text toggles the checkbox as well.
                protocolCB.toggle();
                break;
            case R.id.consumeTypeLL:
                if (consumeTypeList == null) {
                    presenter.loadPaymentTypes();
                } else {
                    showConsumeTypeDialog(consumeTypeList);
                }
                break;
            case R.id.submitBT:
                String name = nameTV.getText().toString().trim();
                String mobile = mobileTV.getText().toString().trim();

                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(this, "请输入电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the length is checked, after trimming the ends. For example, "1380013800"
                // (10 characters) is rejected, while any 11-character entry passes.
                if (mobile.length() != 11) {
                    Toast.makeText(this, "请输入正确的电话号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both the id and the label must be present.
                if (TextUtils.isEmpty(consumeTypeId) || TextUtils.isEmpty(consumeTypeTV.getText().toString().trim())) {
                    Toast.makeText(this, "请选择消费类型", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!protocolCB.isChecked()) {
                    Toast.makeText(this, "请同意消费协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The loading message stays until showOrderNumber or showOrderError hides it.
                showMessageWithFlag("操作中...", false);
                presenter.loadOrderNumber(consumeTypeId, name, mobile);
                break;
        }
    }

}
