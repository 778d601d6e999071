/*
 * Looks up a member by phone number and decides whether that member still needs a signing
 * authorization. A tap on the button checks the typed number, registerMember turns it into a
 * member model, and checkZxSignAuth then reports the state. A normal response means the member is
 * already authorized. Error code -15 opens SignAuthorizeInfoActivity with the model and closes the
 * current screen. Both requests run on the io scheduler and deliver their results on the main
 * thread.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.base.PresenterFragment;
import com.rennofen.store.presenter.BasePresenter;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.SignAuthorizeModel;
import com.rennofen.store.retrofit.ResultException;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.ui.cashier.activity.SignAuthorizeInfoActivity;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.util.ToastUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewSignAuthorizeFragment extends PresenterFragment<BasePresenter> {

    @Bind(R.id.et_authorize)
    EditText et_authorize;
    @Bind(R.id.btn_authorize)
    Button btn_authorize;

    /**
     * Kept so that onDestroy can cancel the authorization check; the subscription of the member
     * lookup is not stored.
     */
    private Subscription checkAuthSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newauthorize_info;
    }

    /**
     * No presenter is used; both requests go directly through RetrofitClient.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        btn_authorize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leading and trailing spaces are trimmed before the empty and mobile-number
                // checks. Failing either check shows a toast and sends no request.
                String phone = et_authorize.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                    return;
                } else {
                    if (!StringUtils.isMobileNumber(phone)) {
                        showToast("请输入正确的手机号码");
                        return;
                    }
                }

                fetchAuthorizeInfo(phone);
            }
        });


    }

    /**
     * Creates the fragment with the caller's bundle as its arguments.
     */
    public static NewSignAuthorizeFragment newInstance(Bundle bundle) {

        NewSignAuthorizeFragment fragment = new NewSignAuthorizeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    //获取授权信息
    private void fetchAuthorizeInfo(String phone) {
        // This loading dialog is closed in onFinish or in showError.
        showLoadingWithMessage("加载中...", true);
        RetrofitClient.getRetrofit()
                .create(StoreApi.class)
                .registerMember(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<Response<SignAuthorizeModel>>() {
                    @Override
                    public void onResult(Response<SignAuthorizeModel> model) {
                        // Only the datas payload is passed on, and its memberId keys the second
                        // request.
                        checkAuthorized(model.getDatas());
                    }

                    @Override
                    public void showError(String _errorMsg) {
                        dismissLoadingDialog();
                        showToast(_errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }
                });
    }


    //判断是否授权过
    private void checkAuthorized(final SignAuthorizeModel model) {
        // Shows the loading dialog again for the second request; onCompleted or onError closes it.
        showLoadingWithMessage("加载中...", true);
        checkAuthSubscription = RetrofitClient.getRetrofit()
                .create(StoreApi.class)
                .checkZxSignAuth(model.memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Response<Object>>() {
                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        // A ResultException carries the server's error code; any other throwable
                        // is reported by its message.
                        if (e instanceof ResultException) {
                            ResultException exception = (ResultException) e;
                            //-15 无授权
                            if (exception.getErrCode() == -15) {
                                // The model goes along as the GivingValuesModel extra so the next
                                // screen has the member data. The hosting activity is finished, so
                                // going back does not return to this screen.
                                Intent intent = new Intent(getActivity(), SignAuthorizeInfoActivity.class);
                                intent.putExtra("GivingValuesModel", model);
                                startActivity(intent);
                                getActivity().finish();
                            } else {
                                ToastUtils.show(exception.getMsg());
                            }
                        } else {
                            // A failed lookup of the API host is recognised by its exact message
                            // text and shown as a network error, as is a missing message. Any other message is shown as is.
                            if (e.getMessage() == null || e.getMessage().indexOf("Unable to resolve host \"api.service.example\": No address associated with hostname") > -1) {
                                ToastUtils.show("网络异常，请检查网络连接");
                            } else {
                                ToastUtils.show(e.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onNext(Response<Object> response) {
                        // Any successful response, whatever its body, means the member is already
                        // authorized, and no navigation follows.
                        ToastUtils.show("该用户已授权,无需重新授权");
                    }
                });

    }

    @Override
    public void onDestroy() {
        // Cancels an authorization check that is still running when the fragment is destroyed.
        if (checkAuthSubscription != null && !checkAuthSubscription.isUnsubscribed()) {
            checkAuthSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
