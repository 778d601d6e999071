/*
 * Collects a phone number, sends it to the server to register or look up the member, then asks the
 * server whether that member still needs sign authorization. Control runs from the button's click
 * listener through requestSignAuthorize into checkMemberAuthorized. Each step is a Retrofit call
 * run on the IO scheduler and handled on the main thread. A successful check only reports that the
 * member is already authorized; the error path with code -15 opens SignAuthorizeInfoActivity with
 * the member model and closes this screen.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.SignAuthorizeModel;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.ResultException;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 只有输入手机号和点击授权键
 */
public class NewSignAuthorizeActivity extends BaseActivity {


    @Bind(R.id.et_authorize)
    EditText et_authorize;
    @Bind(R.id.btn_authorize)
    Button btn_authorize;

    /**
     * The layout must contain the et_authorize and btn_authorize ids that the binder requires.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_newauthorize_info;
    }

    /**
     * Called only after the click listener has trimmed and validated the phone; the returned model
     * is not shown but handed straight to the authorization check.
     */
    private void requestSignAuthorize(String phone) {
        showMessageWithFlag("加载中...", true);
        RetrofitClient.getRetrofit()
                .create(StoreApi.class)
                .registerMember(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<Response<SignAuthorizeModel>>() {
                    @Override
                    public void onResult(Response<SignAuthorizeModel> response) {
                        //判断是否用过，
                        checkMemberAuthorized(response.getDatas());
                    }

                    @Override
                    public void showError(String msg) {
                        hideLoading();
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();
                    }
                });

    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("签到授权");
        // Input is trimmed before the checks, so spaces alone count as empty; empty and non-mobile
        // input each end with a toast and no request.
        btn_authorize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = et_authorize.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                } else if (!StringUtils.isMobile(phone)) {
                    showToast("请输入正确的手机号码");
                } else {
                    requestSignAuthorize(phone);
                }
            }
        });
    }

    /**
     * 检查是否需要授权
     */
    private void checkMemberAuthorized(final SignAuthorizeModel model) {
        // The loading indicator is shown again for this second request; onCompleted and onError
        // each hide it.
        showMessageWithFlag("加载中...", true);
        RetrofitClient.getRetrofit()
                .create(StoreApi.class)
                .checkZxSignAuth(model.memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<Object>>() {

                    // Reaching onNext means the server accepted the check, which this screen
                    // treats as already authorized: it only shows a toast and stays open.
                    @Override
                    public void onNext(Response<Object> response) {
                        ToastUtils.show("该用户已授权,无需重新授权");
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideLoading();
                        // Server errors arrive as ResultException; code -15 is the one case that
                        // proceeds to the info screen, and any other code shows the server's
                        // message.
                        if (throwable instanceof ResultException) {
                            ResultException resultException = (ResultException) throwable;
                            if (resultException.getErrCode() == -15) {
                                //可以正常授权的时候才跳转 SignAuthorizeInfoActivity
                                Intent intent = new Intent(NewSignAuthorizeActivity.this, SignAuthorizeInfoActivity.class);
                                // The model is passed whole under the "GivingValuesModel" key, so
                                // the receiving activity must read that key; finish() then removes
                                // this screen from the back stack.
                                intent.putExtra("GivingValuesModel", model);
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtils.show(resultException.getMsg());
                            }
                        } else if (throwable.getMessage() != null && throwable.getMessage().indexOf("Unable to resolve host \"api.service.example\": No address associated with hostname") > -1) {
                            ToastUtils.show("网络异常，请检查网络连接");
                        } else {
                            ToastUtils.show(throwable.getMessage());
                        }
                    }
                });
    }
}
