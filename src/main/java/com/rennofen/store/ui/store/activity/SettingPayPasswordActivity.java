/*
 * Screen where the owner enters a pay password twice and submits it. The intent extra type picks
 * the request: 0 or absent calls setPayPassword, and any other value calls updatePayPassword. Both
 * send the storeId and a lowercased MD5 digest of the trimmed entry joined with a fixed suffix. On
 * success either path posts 2 on EVENT_PAYTYPE_RESULT, which SetUserActivity turns into a request
 * to switch verification to password mode, and then the screen closes.
 */
package com.rennofen.store.ui.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.util.ClickUtils2;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.RxBus;
import com.blankj.utilcode.util.EncryptUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * **************************************************************
 * 类描述: 设置支付密码
 ***************************************************************
 */
public class SettingPayPasswordActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.et_passwordTwo)
    EditText et_passwordTwo;

    /**
     * Copied from the launching intent in initViews; the default 0 selects a first-time set.
     */
    int passwordType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paypassword_setting;
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("设置支付密码");
        passwordType = getIntent().getIntExtra("type",0);
    }


    @OnClick({R.id.title_return,R.id.tv_verification})
    @Override
    public void onClick(View v) {
        if (ClickUtils2.isFastDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()){
            case R.id.title_return:
                clearAppData();
                break;
            case R.id.tv_verification:
                // Checks run in order: either field blank, then the first field shorter than 6
                // characters, then the trimmed entries differing. For example, 12345 twice fails
                // the length check, and 123456 with 123457 fails the match check. Only the first
                // field's length is tested; the match check then forces the second field to agree.
                if (et_password.getText().toString().trim().equals("") ||
                        et_passwordTwo.getText().toString().trim().equals("")){
                    showToast("请输入6位数字支付密码");
                    return;
                }
                if (et_password.getText().toString().length() < 6){
                    showToast("请输入6位数字支付密码");
                    return;
                }
                if (!et_password.getText().toString().trim().equals(et_passwordTwo.getText().
                        toString().trim())){
                    showToast("两次输入不一致");
                    return;
                }

                if (passwordType != 0){
                    //修改支付密码
                    modifyPayPassword();
                }else {
                    //设置支付密码
                    setPayPassword();
                }
                break;
        }
    }

    /**
     * The digest is the trimmed text plus a fixed suffix, hashed and lowercased. modifyPayPassword
     * builds it the same way, so both requests carry the same digest for the same entry.
     */
    private void setPayPassword() {
        RetrofitClient.getRetrofit().create(StoreApi.class)
                .setPayPassword(PrefsHelper.getInt2(this, "store", "storeId", 0),
                EncryptUtils.encryptMD5ToString(et_password.getText().toString().trim() + "hzml").toLowerCase())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<Object>() {
            @Override
            public void onFinish() {
            }

            @Override
            public void showError(String errorMessage) {
                showToast(errorMessage);
            }

            @Override
            public void onResult(Object object) {
                // Payload 2 falls into SetUserActivity's else branch, which calls setPayType with
                // type 1.
                RxBus.getInstance().send("EVENT_PAYTYPE_RESULT", 2);
                finish();
            }
        });

    }

    /**
     * Same as setPayPassword except that it calls the updatePayPassword endpoint; it is chosen
     * when the launching intent carried a nonzero type.
     */
    private void modifyPayPassword() {
        RetrofitClient.getRetrofit().create(StoreApi.class)
                .updatePayPassword(PrefsHelper.getInt2(this, "store", "storeId", 0),
                EncryptUtils.encryptMD5ToString(et_password.getText().toString().trim() + "hzml").toLowerCase())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<Object>() {
            @Override
            public void onFinish() {
            }

            @Override
            public void showError(String errorMessage) {
                showToast(errorMessage);
            }

            @Override
            public void onResult(Object object) {
                RxBus.getInstance().send("EVENT_PAYTYPE_RESULT", 2);
                finish();
            }
        });
    }


}
