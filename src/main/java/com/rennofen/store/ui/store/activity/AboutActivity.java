/*
 * Shows the store's about page: version name, customer service phone and hours, a messaging alias,
 * and an official site name and address. initViews fills the static text and starts
 * loadVersionInfo, which fetches the details in the background and fills the views on the main
 * thread, keeping the result in versionInfo. Tapping the phone number asks for the call permission
 * and then for a confirmation before dialing the number held in versionInfo. The two agreement
 * rows open web pages, and both the title return button and the back key call clearAppData.
 */
package com.rennofen.store.ui.store.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.VersionInfoModel;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.ui.apps.activity.HTMLNoTitleActivity;
import com.rennofen.store.util.WindowUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  关于我们
 */

public class AboutActivity extends BaseActivity{

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.tv_mobile)
    TextView tvMobile;

    @Bind(R.id.tv_time)
    TextView tvTime;

    @Bind(R.id.versionTV)
    TextView versionTV;

    @Bind(R.id.tv_WeixinAlias)
    TextView tv_WeixinAlias;

    @Bind(R.id.tv_OfficialName)
    TextView tv_OfficialName;

    @Bind(R.id.tv_tv_OfficialUrl)
    TextView tv_tv_OfficialUrl;

    /**
     * Stays null until loadVersionInfo receives data; the phone click reads the number to dial
     * from it.
     */
    VersionInfoModel versionInfo;

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("关于我们");
        // Prefixes the version name with v, so a version name 2.1.0 shows as v2.1.0.
        versionTV.setText(String.format("v%s", WindowUtils.getVersionName(this)));
        loadVersionInfo();
    }

    @Override
    @OnClick({R.id.tv_mobile,R.id.title_return,R.id.rl_protocol,R.id.rl_privacy})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_mobile://拨打电话
                // Before the server reply arrives there is no number to dial, so the tap does
                // nothing.
                if (versionInfo == null){
                    return;
                }
                callCustomerService();
                break;
            case R.id.title_return:
                clearAppData();
                break;
            case R.id.rl_privacy:
                HTMLNoTitleActivity.openUrl(v.getContext(),"https://shop-service.example/store/privacy");
                break;
            case R.id.rl_protocol:
                HTMLNoTitleActivity.openUrl(v.getContext(),"https://shop-service.example/store/protocol");
                break;
        }
    }

    private void callCustomerService() {
        // The dial happens only after the permission result reaches onNext, and then only if the
        // user also confirms in the dialog.
        RxPermissions.getInstance(this).request(Manifest.permission.CALL_PHONE)
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            new AlertDialog.Builder(AboutActivity.this).setTitle("温馨提示")
                                    .setMessage( "确定拨打 "+ versionInfo.aboutUsCustomerServiceTel+" ?")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent();
                                            // ACTION_CALL places the call directly instead of
                                            // opening the dialer, and it needs the CALL_PHONE
                                            // permission requested above.
                                            intent.setAction("android.intent.action.CALL");
                                            // Builds the tel: URI from the same versionInfo number
                                            // that the dialog message showed.
                                            intent.setData(Uri.parse(String.format("tel:%s",versionInfo.aboutUsCustomerServiceTel)));
                                            startActivity(intent);
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).create().show();
                        } else {
                            new AlertDialog.Builder(AboutActivity.this)
                                    .setMessage("该程序需要打电话权限，否则无法正常运行")
                                    .setPositiveButton(android.R.string.ok, null).create().show();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of the back key is taken over; returning true consumes it, so the
        // default back handling in super does not run for it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadVersionInfo() {
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // which the view updates in onNext require.
        RetrofitClient.getRetrofit().create(StoreApi.class)
                .getAppVersionInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<VersionInfoModel>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onNext(Response<VersionInfoModel> response) {
                        // An empty payload leaves versionInfo and every view as they were.
                        if (response.getDatas() == null){
                            return;
                        }
                        versionInfo = response.getDatas();
                        tv_WeixinAlias.setText(response.getDatas().aboutUsWeixinAlias);
                        tvMobile.setText(response.getDatas().aboutUsCustomerServiceTel);
                        tvTime.setText(response.getDatas().aboutUsCustomerServiceTime);
                        // 格式为 "名称,网址"
                        String[] urls = response.getDatas().aboutUsOfficialWebsiteUrl.split(",");
                        if (urls.length >= 2){
                            tv_OfficialName.setText(urls[0]);
                            tv_tv_OfficialUrl.setText(urls[1]);
                        }
                    }
                });
    }
}
