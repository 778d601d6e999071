/*
 * Lets staff award points to the member named by the memberId extra. A tap on the submit button
 * runs giveIntegral, which checks the input and sends the store id, member id and entered amount
 * through StoreApi on an IO thread. On success it opens GivingValuesSuccessActivity with the
 * returned data, finishes itself and posts a bus event so the scan screen closes too. On failure
 * it only shows the error message.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.mvp.model.GivingValuesModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.RxBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GivingValuesActivity extends BaseActivity {

    @Bind(R.id.submitBT)
    Button submitBT;

    @Bind(R.id.integralValueET)
    EditText integralValueET;

    /**
     * Read once in initViews; an empty value makes the submit button do nothing.
     */
    private String memberId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_givingvalues;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("扫一扫送积分");

        memberId = (String) getIntent().getSerializableExtra("memberId");

        submitBT.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.submitBT://送积分
                giveIntegral(memberId);
                break;
        }
    }

    private void giveIntegral(String memberId) {
        // A missing member id returns silently, while an empty or whitespace-only amount prompts
        // the user. The amount is trimmed, so " 50 " is sent as "50".
        if (TextUtils.isEmpty(memberId)) return;
        if (TextUtils.isEmpty(integralValueET.getText().toString().trim())) {
            Toast.makeText(this, "请输入积分", Toast.LENGTH_SHORT).show();
            return;
        }

        // The stored store id is parsed as a decimal int, so it must hold digits only; the amount
        // is passed on as the trimmed string, without parsing.
        RetrofitClient.getRetrofit()
                .create(StoreApi.class)
                .giveIntegral(Integer.parseInt(PrefsHelper.getStoreId(this)), memberId, integralValueET.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<Response<GivingValuesModel>>() {
                    @Override
                    public void onResult(Response<GivingValuesModel> result) {

                        Intent intent = new Intent(GivingValuesActivity.this, GivingValuesSuccessActivity.class);
                        intent.putExtra("GivingValuesModel", result.getDatas());
                        startActivity(intent);
                        // This form screen is finished so that going back from the success screen
                        // does not return to it.
                        GivingValuesActivity.this.finish();

                        //关闭扫一扫页面
                        RxBus.getInstance().send("EVENT_FINISH_CAPTURE", true);
                    }

                    @Override
                    public void showError(String errorMsg) {
                        Toast.makeText(GivingValuesActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
