/*
 * Entry screen for store verification. initViews starts two independent requests on an io thread
 * and handles their results on the main thread. The cloud-auth response decides whether ll_idInfo
 * is visible, and the member-qualification response does the same for ll_storeInfo. Taps open
 * personal verification for a result, or enterprise verification with openActivity.
 */
package com.rennofen.store.ui.store.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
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
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.StringUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  门店认证   入口
 */

public class SetStoreAuthActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_idInfo)
    LinearLayout ll_idInfo;
    @Bind(R.id.ll_storeInfo)
    LinearLayout ll_storeInfo;
    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("门店认证");
        // Cloud-auth status controls the ID row. Errors and completion do nothing, so on failure
        // the row keeps its layout visibility.
        RetrofitClient.getRetrofit().create(StoreApi.class).getCloudAuthInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Response<IdMenberInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Response<IdMenberInfo> idMenberInfoResponse) {
                // A null data payload leaves the row as it is. A verified result hides the row,
                // and an unverified result shows it.
                if(idMenberInfoResponse.getDatas()!=null){
                    if (idMenberInfoResponse.getDatas().isVerify()){
                        ll_idInfo.setVisibility(View.GONE);
                    }else {
                        ll_idInfo.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // The qualification request is independent of the cloud-auth request, and its result
        // controls only ll_storeInfo.
        RetrofitClient.getRetrofit().create(StoreApi.class).getMemberQualificationInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Response<IdMenberInfo>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Response<IdMenberInfo> response) {
                if(response.getDatas()!=null){
                    if (response.getDatas().isVerify()){
                        ll_storeInfo.setVisibility(View.GONE);
                    }else {
                        ll_storeInfo.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent paramIntent) {
        super.onActivityResult(requestCode, resultCode, paramIntent);
        if (requestCode == 0){
            if (!StringUtils.isEmpty(paramIntent.getStringExtra("change"))){
                if("success".equals((paramIntent.getStringExtra("change")))){
                    Logger.logInfo("zzzzzzzzzzz");
                }
            }
        }
    }
    @OnClick({R.id.title_return, R.id.ll_auth_personal, R.id.ll_auth_enterprise})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_return:// 返回上页
                clearAppData();
                break;
            case R.id.ll_auth_personal:// 个人认证
                // Started for a result with request code 1.
                Intent intent=new Intent(this,BindIdCardActivity.class);
                startActivityForResult(intent,1);
                break;
            case R.id.ll_auth_enterprise:// 企业认证
                // Enterprise verification is opened without asking for a result.
                openActivity(BindStoreActivity.class);
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent paramKeyEvent) {
        // Hardware back calls clearAppData like the title button and returns true to consume the
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK && paramKeyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, paramKeyEvent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_storeset_auth;
    }


}
