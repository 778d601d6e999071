/*
 * Screen that checks a store's payment password before letting a payment-type change go ahead. The
 * verify button needs at least six characters, then sends the store id and a hashed password to
 * the server. On success it posts a result event on RxBus and closes. The update button goes to
 * the SMS-based password screen instead.
 */
package com.rennofen.store.ui.store.activity;

import android.content.Intent;
import android.view.View;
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
import com.rennofen.store.widget.PayPsdInputView;
import com.blankj.utilcode.util.EncryptUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ValidationPayPassWordActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.input_psd)
    PayPsdInputView inputPsd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paypassword_validation;
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);


        tvTitle.setText("验证支付密码");

    }


    /**
     * The password is trimmed, a fixed suffix is appended, and the result is MD5-hashed to a
     * lowercase hex string before sending, so the raw input never goes out. The request runs on an
     * IO thread, and its result is handled on the main thread.
     */
    private void verifyPayPassword() {
        RetrofitClient.getRetrofit().create(StoreApi.class)
                .verifyPayPassword(PrefsHelper.getInt2(this, "store", "storeId", 0), EncryptUtils.encryptMD5ToString(inputPsd.getText().toString().trim() + "hzml").toLowerCase())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<Object>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onResult(Object data) {
                        // Listeners on the "EVENT_PAYTYPE_RESULT" tag receive the value 2 before
                        // this screen finishes.
                        RxBus.getInstance().send("EVENT_PAYTYPE_RESULT", 2);
                        finish();
                    }

                    @Override
                    public void showError(String errorMsg) {
                        showToast(errorMsg);
                    }
                });

    }

    @Override
    @OnClick({R.id.title_return, R.id.tv_verification, R.id.tv_update})
    public void onClick(View v) {
        // A tap that ClickUtils2 reports as too fast for that view id is dropped before any branch
        // runs, which guards against double verification requests.
        if (ClickUtils2.isFastClick(v.getId()))
            return;
        switch (v.getId()) {
            case R.id.title_return:
                clearAppData();
                break;
            case R.id.tv_verification:
                // The length check runs on the untrimmed text and rejects only input shorter than
                // six characters. Longer input is passed on.
                if (inputPsd.getText().toString().length() < 6) {
                    showToast("请输入6位数字支付密码");
                    return;
                }
                verifyPayPassword();
                break;
            // The next screen gets a "type" extra of 1, and this screen finishes, so going back
            // from there does not return here.
            case R.id.tv_update:
                startActivity(new Intent(ValidationPayPassWordActivity.this, PayPasswordSmsActivity.class)
                        .putExtra("type", 1));
                finish();
                break;
        }
    }
}
