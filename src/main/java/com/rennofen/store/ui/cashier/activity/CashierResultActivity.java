/*
 * Payment-complete screen that shows the collected amount and decides where to go when the user
 * leaves. initViews reads "money" and "TYPE_METHOD" from the intent, styles the verification
 * prompt, and fires two independent StoreApi requests. Their results together control whether the
 * verification banner shows. handleExit uses typeMethod either to return to the gathering or
 * billing screen and broadcast EVENT_ACTIVITY_FINISH, or to hand a clean=yes result back to the
 * caller.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.mvp.model.IdMenberInfo;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.util.RxBus;
import com.rennofen.store.ui.store.activity.SetStoreAuthActivity;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;


public class CashierResultActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_auth)
    TextView tvAuth;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.rl_goauth)
    RelativeLayout rlGoAuth;

    private String money;
    private String typeMethod;

    /**
     * The two results are filled in by separate requests that can finish in either order, so each
     * callback checks both.
     */
    IdMenberInfo memberInfo;
    IdMenberInfo verifyInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cashier_result;
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("完成收款");
        Bundle bundle = getIntent().getExtras();
        if (null != bundle && bundle.containsKey("money")) {
            money = bundle.getString("money");
            // The amount is shown exactly as passed, after the currency sign; CashierActivity
            // sends "0.00" for the 600001 response code.
            tvMoney.setText("¥" + money);
        }
        if (null != bundle && bundle.containsKey("TYPE_METHOD")) {
            typeMethod = bundle.getString("TYPE_METHOD");
        }

        SpannableString spannableString = new SpannableString("完成认证方可进行门店账户资金提现，立即认证>>");
        // The prompt text is 23 characters long: characters 0 to 18 get the gray style and 19 to
        // 22, the last four, get the orange style.
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.cashier_gray), 0, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.cashier_orange), 19, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAuth.setText(spannableString, TextView.BufferType.SPANNABLE);
        RetrofitClient.getRetrofit().create(StoreApi.class).getCloudAuthInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<IdMenberInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(Response<IdMenberInfo> response) {
                        memberInfo = response.getDatas();
                        // The banner shows only when both results are present and at least one is
                        // not verified. If either is missing, including before the second response
                        // arrives, it is hidden, and the later callback settles the final state.
                        if (memberInfo != null && verifyInfo != null) {
                            if (memberInfo.isVerify() && verifyInfo.isVerify()) {
                                rlGoAuth.setVisibility(View.GONE);
                            }else {
                                rlGoAuth.setVisibility(View.VISIBLE);
                            }
                        }else {
                            rlGoAuth.setVisibility(View.GONE);
                        }
                    }
                });
        RetrofitClient.getRetrofit().create(StoreApi.class).getMemberQualificationInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<IdMenberInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // On a failed request the stored value stays null, so the other callback hides
                    // the banner.
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(Response<IdMenberInfo> response) {
                        verifyInfo = response.getDatas();
                        if (memberInfo != null && verifyInfo != null) {
                            if (memberInfo.isVerify() && verifyInfo.isVerify()) {
                                          rlGoAuth.setVisibility(View.GONE);
                            }else {
                                rlGoAuth.setVisibility(View.VISIBLE);
                            }
                        }else {
                            rlGoAuth.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    @OnClick({R.id.title_return, R.id.tv_auth, R.id.tv_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                // Both the title back button and tv_return leave through handleExit, just like the
                // hardware back key.
                handleExit();
                break;
            case R.id.tv_auth:
                openActivity(SetStoreAuthActivity.class);
                break;
            case R.id.tv_return:
                handleExit();
                break;

        }
    }

    /**
     * Returns clean=yes to the starting activity, which CashierActivity.onActivityResult checks
     * under request code 0 to clear its own data too.
     */
    private void finishWithClean() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("clean", "yes");
        this.setResult(0, resultIntent);
        clearAppData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == event.ACTION_DOWN) {
            handleExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * With a known typeMethod, the screen reopens the gathering or billing screen and finishes.
     * Any non-empty typeMethod, even an unknown one, sends EVENT_ACTIVITY_FINISH so that
     * CashierActivity closes. With no typeMethod, it hands a clean result back instead.
     */
    private void handleExit() {
        if (!TextUtils.isEmpty(typeMethod)) {
            if ("TYPE_GATHERING".equalsIgnoreCase(typeMethod)) {
                startActivity(new Intent(this, GatheringActivity.class));
                finish();
            } else if ("TYPE_GOODS_GATHERING".equalsIgnoreCase(typeMethod)) {
                startActivity(new Intent(this, BillingActivity.class));
                finish();
            }
            //用于关闭收款界面
            RxBus.getInstance().send("EVENT_ACTIVITY_FINISH",true);
        }else {
            finishWithClean();
        }
    }
}
