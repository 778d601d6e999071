/*
 * Collects a customer's name, phone, region and street address to ship the product count passed in
 * the Intent, optionally gated by an SMS code, and submits it as a multipart order. Typing an
 * 11-digit phone asks the presenter to check the number, and the callbacks showRetry, showWarning
 * and hideLoading2 show or hide the code row and set smsVerificationRequired, which submit reads.
 * Submit validates the fields in order, builds an OrlistatOrdersRequestBody and opens OrderDialog,
 * which reports back through onSubmit to send the form parts with uploadGoods. showEmptyData opens
 * the shipment record screen, posts a finish event on RxBus and closes this one.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.GlideApp;
import com.rennofen.store.R;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.mvp.model.DataNullModel;
import com.rennofen.store.mvp.model.OrlistatOrdersRequestBody;
import com.rennofen.store.presenter.OrlistatPresenter;
import com.rennofen.store.view.DataNullView2;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.RxBus;
import com.rennofen.store.widget.dialog.AddressPickerDialog;
import com.rennofen.store.widget.dialog.OrderDialog;
import com.rennofen.store.widget.transform.RoundCornerTransform;
import com.google.gson.Gson;

import okhttp3.MultipartBody;

/**
 * @description 出货确认
 */
public class OrlistatShipmentConfirmActivity extends BaseMvpActivity<OrlistatPresenter> implements DataNullView2, OrderDialog.SubmitListener, TextWatcher {
    /**
     * Only read on submit: when true, getCodeET must be filled and its text is sent as
     * smsAuthCode. showRetry and showWarning set it, and hideLoading2 clears it.
     */
    private boolean smsVerificationRequired = false;//是否需要短信校验
    @Bind(R.id.selectAddressLL)
    LinearLayout selectAddressLL;
    @Bind(R.id.verificationLL)
    LinearLayoutCompat verificationLL;
    @Bind(R.id.bossNameET)
    TextView bossNameET;
    @Bind(R.id.storeAddressDetailsTV)
    TextView storeAddressDetailsTV;
    @Bind(R.id.phoneNumberTV)
    TextView phoneNumberTV;
    @Bind(R.id.storeAddressTwoDetailsET)
    TextView storeAddressTwoDetailsET;
    @Bind(R.id.remarkET)
    EditText remarkET;
    @Bind(R.id.clientMobileEV)
    EditText clientMobileEV;
    @Bind(R.id.getCodeET)
    EditText getCodeET;
    @Bind(R.id.submitBT)
    Button submitBT;
    @Bind(R.id.getCodeBT)
    Button getCodeBT;
    @Bind(R.id.countTV)
    TextView countTV;
    @Bind(R.id.productIconIV)
    ImageView productIconIV;

    /**
     * Item count from the "count" extra, 0 when absent; it is sent as productAmount.
     */
    private int productCount;
    /**
     * Region ids from the address picker, kept as strings for the form; they stay null until an
     * address is picked.
     */
    private String provinceId;
    private String cityId;
    private String areaId;

    @Override
    public void showLoading2() {
        // Only toasts that the code was sent; the code row's visibility is left to showRetry,
        // showWarning and hideLoading2.
        Toast.makeText(this, "验证码已发送至您手机上，请留意查看", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading2() {
        // Hides the code row and drops the SMS requirement, so a later submit leaves smsAuthCode
        // null and onSubmit adds no code part.
        verificationLL.setVisibility(View.GONE);
        smsVerificationRequired = false;
    }

    @Override
    public void showRetry() {
        verificationLL.setVisibility(View.VISIBLE);
        smsVerificationRequired = true;
    }

    @Override
    public void showFailure(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWarning(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // Every warning is toasted, but only one whose text contains the needs-verification phrase
        // also reveals the code row and turns on the SMS requirement; a null or empty message only
        // gets the toast.
        if (!TextUtils.isEmpty(msg) && msg.contains("该手机需要验证")) {
            verificationLL.setVisibility(View.VISIBLE);
            smsVerificationRequired = true;
        }
    }

    @Override
    public void showEmptyData(DataNullModel attr) {
        // Runs the exit path: shows the message, opens the record list, posts
        // EVENT_FINISH_ORLISTAT_SHIPMENT with true and finishes this activity.
        Toast.makeText(this, attr.getMsg(), Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this, OrlistatShipmentRecordActivity.class));
        RxBus.getInstance().send("EVENT_FINISH_ORLISTAT_SHIPMENT", true);
        finish();
    }


    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("精品出货");
        Intent intent = getIntent();
        // A missing extra gives 0, so countTV reads x0; a count of 3 reads x3.
        productCount = intent.getIntExtra("count", 0);
        countTV.setText(String.format("x%s", productCount));

        // The activity is its own TextWatcher, so each edit of the phone field reaches
        // onTextChanged below.
        clientMobileEV.addTextChangedListener(this);

        // The product image is a fixed drawable resource, drawn with corners rounded by 15 and
        // with image_empty shown until it loads.
        GlideApp.with(this)
                .load("android.resource://com.rennofen.store/drawable/2131231129")
                .placeholder(R.drawable.image_empty)
                .transform(new RoundCornerTransform(this, 15))
                .into(productIconIV);
    }

    @Override
    @OnClick({R.id.selectAddressLL, R.id.getCodeBT, R.id.submitBT})
    public void onClick(View v) {
        // The base class sees the click first; the switch only handles the three bound ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.selectAddressLL:
                // The picker reports names and ids. The ids are kept for the form, the names are
                // joined with dashes for display, and streetId is not used.
                final AddressPickerDialog dialog = new AddressPickerDialog(this, new AddressPickerDialog.OnAddressSelectedListener() {
                    @Override
                    public void onAddressSelected(String provinceName, String cityName, String areaName, int provinceId, int cityId, int areaId, int streetId) {
                        OrlistatShipmentConfirmActivity.this.provinceId = String.valueOf(provinceId);
                        OrlistatShipmentConfirmActivity.this.cityId = String.valueOf(cityId);
                        OrlistatShipmentConfirmActivity.this.areaId = String.valueOf(areaId);
                        // This dashed text is what submit checks for a region and later strips;
                        // picking A, B and C shows A-B-C.
                        storeAddressDetailsTV.setText(String.format("%s-%s-%s", provinceName, cityName, areaName));
                    }
                }, R.style.auth_dialog);
                showBottomDialog(dialog);
                break;
            case R.id.getCodeBT:
                String phone = clientMobileEV.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请填写收货人手机号");
                    return;
                }

                // Length is counted after trimming only the ends, so a 10-digit entry is rejected
                // here and no request is made.
                if (phone.length() != 11) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // The sending message is shown before the number goes to the presenter, so the
                // wait is visible from the tap.
                showMessageWithFlag("短信发送中...", true);
                presenter.cancelOrder(phone);
                break;
            case R.id.submitBT:

                // Checks run in screen order and stop at the first failure with its own toast:
                // name, phone present, phone length 11, region picked, then street detail.
                String clientName = bossNameET.getText().toString().trim();
                if (TextUtils.isEmpty(clientName)) {
                    Toast.makeText(this, "请输入客户姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                String clientPhone = clientMobileEV.getText().toString().trim();
                if (TextUtils.isEmpty(clientPhone)) {
                    Toast.makeText(this, "请输入客户手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (clientPhone.length() != 11) {
                    Toast.makeText(this, "请输入正确的客户手机号", Toast.LENGTH_SHORT).show();
                    return;
                }

                String access = storeAddressDetailsTV.getText().toString().trim();
                if (TextUtils.isEmpty(access)) {
                    Toast.makeText(this, "请选择客户收货地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                String address = storeAddressTwoDetailsET.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    Toast.makeText(this, "请输入客户收货详细地址", Toast.LENGTH_SHORT).show();
                    return;
                }

                OrlistatOrdersRequestBody param = new OrlistatOrdersRequestBody();
                // The code is copied into the body before its empty check, but an empty code
                // returns here and the body is dropped, so nothing goes out without it.
                if (smsVerificationRequired) {
                    param.smsAuthCode = getCodeET.getText().toString().trim();
                    if (TextUtils.isEmpty(getCodeET.getText().toString().trim())) {
                        Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                String noteInfo = remarkET.getText().toString().trim();

                // Dashes are removed before sending, so A-B-C goes out as ABC, while the ids carry
                // the region separately.
                param.address = access.replace("-", "");
                param.addressDetails = address;
                param.addresseeName = clientName;
                param.addresseeMobile = clientPhone;
                param.productAmount = String.valueOf(productCount);

                param.provinceId = provinceId;
                param.cityId = cityId;
                param.areaId = areaId;

                // An empty remark leaves buyRemark unset, and onSubmit then omits that form part.
                if (!TextUtils.isEmpty(noteInfo))
                    param.buyRemark = noteInfo;
                // Nothing is sent yet: the dialog shows the body, and the upload happens only when
                // it calls onSubmit.
                showConfirmDialog(param);

                break;
        }
    }


    @Override
    protected OrlistatPresenter createPresenter() {
        return new OrlistatPresenter(this);
    }

    /**
     * 提交订单
     */
    @Override
    public void onSubmit(OrlistatOrdersRequestBody param) {

        // Called by OrderDialog through setSubmitListener. It shows progress, then builds a form
        // with the store id from preferences and every required field, adding the remark and SMS
        // code only when non-empty.
        showMessageWithFlag("下单中...", true);
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("storeId", PrefsHelper.getStoreId(this))
                .addFormDataPart("productAmount", param.productAmount)
                .addFormDataPart("addresseeName", param.addresseeName)
                .addFormDataPart("addresseeMobile", param.addresseeMobile)
                .addFormDataPart("address", param.address)
                .addFormDataPart("addressDetails", param.addressDetails)
                .addFormDataPart("provinceId", param.provinceId)
                .addFormDataPart("cityId", param.cityId)
                .addFormDataPart("areaId", param.areaId);
        if (!TextUtils.isEmpty(param.buyRemark)) builder.addFormDataPart("buyRemark", param.buyRemark);
        if (!TextUtils.isEmpty(param.smsAuthCode)) builder.addFormDataPart("smsAuthCode", param.smsAuthCode);
        // Only the list of parts reaches the presenter, not the built body.
        presenter.uploadGoods(builder.build().parts());
        // the SMS code is left out of the log
        String smsAuthCode = param.smsAuthCode;
        param.smsAuthCode = null;
        Logger.logInfo("--------下单啦-" + new Gson().toJson(param));
        // The code is put back so the body passed in is the same after logging as before.
        param.smsAuthCode = smsAuthCode;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orlistat_confirm;
    }

    /**
     * 校验信息窗口
     */
    private void showConfirmDialog(OrlistatOrdersRequestBody param) {
        // A null body shows no dialog.
        if (param != null) {
            OrderDialog dialog = new OrderDialog(this, param, R.style.cartdialog);
            dialog.setSubmitListener(OrlistatShipmentConfirmActivity.this);
            // getWindow may return null, hence the check below. The attributes are changed after
            // show, so the dialog spans the full width at the bottom with the screen behind dimmed
            // to half.
            Window dialogWindow = dialog.getWindow();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
                lp.dimAmount = 0.5f;
                dialogWindow.setAttributes(lp);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit. Each time the text reaches exactly 11 characters, the label shows
        // the number and the presenter gets the trimmed phone and store id, so editing back to 11
        // asks again; any other length hides the code row.
        if (s.toString().length() == 11) {
            phoneNumberTV.setText(String.format("发送验证码到 %s", clientMobileEV.getText().toString().trim()));
            presenter.loadRule(clientMobileEV.getText().toString().trim(), PrefsHelper.getStoreId(this));
            Logger.logInfo("---开始校验手机号");
        } else {
            verificationLL.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
