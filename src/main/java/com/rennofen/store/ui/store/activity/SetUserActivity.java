/*
 * Account-settings screen: it shows the masked mobile number, the nickname and the current
 * payment-verification mode, and routes row taps to logout, a customer-service call, nickname
 * editing, the payment-mode picker, and the password and mobile screens. loadPayType fetches the
 * mode into payTypeModel, verifyType and havePassword. The picker dialog and
 * SettingPayPasswordActivity report choices back over the RxBus event EVENT_PAYTYPE_RESULT, which
 * this screen turns into either a setPayType request or a navigation. After a successful
 * setPayType, loadPayType runs again so the label and flags follow the server. The subscription is
 * opened in initViews and released in onDestroy.
 */
package com.rennofen.store.ui.store.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.mvp.model.PayTypeModel;
import com.rennofen.store.retrofit.ResultSubscriber;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.ui.login.MobileInfoActivity;
import com.rennofen.store.ui.login.NewLoginActivity;
import com.rennofen.store.ui.login.UpdatePwdActivity;
import com.rennofen.store.ui.store.fragment.PayTypeDialogFragment;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.ClickUtils2;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.RxBus;
import com.rennofen.store.util.RxBusSubscriber;
import com.rennofen.store.util.StringUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;


/**
 * **************************************************************
 * 类描述:账号设置
 ***************************************************************
 */
public class SetUserActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_nickName)
    TextView tvName;
    @Bind(R.id.tv_payType)
    TextView tv_payType;

    /**
     * These are filled only by loadPayType. Until its first response arrives, havePassword is
     * false, verifyType is 0 and payTypeModel is null, and the pay-type row checks for that null
     * before opening the picker.
     */
    boolean havePassword;
    int verifyType;
    PayTypeModel payTypeModel;

    /**
     * Created in initViews and released in onDestroy, so onDestroy relies on initViews having run.
     */
    private RxBusSubscriber eventSubscriber;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_user;
    }

    @Override
    protected void initViews() {
        super.initViews();
        App.getInstance().pushActivity(this);

        tvTitle.setText("账号设置");
        // Masks the stored mobile as its first three characters, four asterisks, then characters 7
        // to 10; for example 12345678901 becomes 123****8901. The stored value must have at least
        // 11 characters, or substring throws.
        tvMobile.setText(PrefsHelper.getString2(this,"USER","mobile").substring(0,3) + "****" +
                PrefsHelper.getString2(this,"USER","mobile").substring(7,11));

        // An empty stored bossName shows the placeholder 暂未设置 (not set yet) instead.
        if (!StringUtils.isEmpty(PrefsHelper.getString2(this,"USER","bossName")))
            tvName.setText(PrefsHelper.getString2(this,"USER","bossName"));
        else
            tvName.setText("暂未设置");
        loadPayType();
        eventSubscriber = new RxBusSubscriber();
        // Payload codes: 0 asks the server to switch to SMS verification. 1 opens
        // ValidationPayPassWordActivity when a pay password already exists, or otherwise
        // PayPasswordSmsActivity to set one first. Any other value, such as the 2 sent by
        // SettingPayPasswordActivity after a password is saved, asks the server to switch to
        // password verification (type 1).
        eventSubscriber.subscribe("EVENT_PAYTYPE_RESULT", new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                if (integer == 0){//短信验证
                    sendVerifyCode(integer);
                }else if (integer == 1){//密码
                    if (havePassword){
                        startActivity(new Intent(SetUserActivity.this,
                                ValidationPayPassWordActivity.class));
                    }else {
                        startActivity(new Intent(SetUserActivity.this,
                                PayPasswordSmsActivity.class));
                    }
                }else { //设置密码
                    sendVerifyCode(1);
                }
            }
        });
    }

    @OnClick({R.id.title_return,R.id.tv_exit,R.id.rl_changePwd,R.id.rl_nickName,
            R.id.rl_payType,R.id.rl_mobile,R.id.rl_logoutStore})
    @Override
    public void onClick(View v) {
        // ClickUtils2 filters repeated taps per view id before any branch runs; the nickname row
        // also checks ClickUtils.isFastClick.
        if (ClickUtils2.isFastDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()){
            case R.id.title_return:
                finish();
                break;
            case R.id.tv_exit://退出
                App.getInstance().closeActivitiesOf(NewLoginActivity.class);
                new AlertDialog.Builder(this).setMessage("确定退出登录吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming zeroes the stored bossId and storeId and blanks token and
                        // mobile. It then opens the login screen, broadcasts two finish events for
                        // listening screens, and calls App's finishCurrentActivity twice.
                        PrefsHelper.putInt(SetUserActivity.this,"USER","bossId",0);
                        PrefsHelper.putInt(SetUserActivity.this,"store","storeId",0);
                        PrefsHelper.putString(SetUserActivity.this,"USER","token","");
                        PrefsHelper.putString(SetUserActivity.this,"USER","mobile","");
                        startActivity(new Intent(SetUserActivity.this,NewLoginActivity.class));
                        RxBus.getInstance().send("EVENT_MAINMAIN_ACTIVITY_FINISH",true);
                        RxBus.getInstance().send("EVENT_ACTIVITY_FINISH",true);
                        App.getInstance().finishCurrentActivity();
                        App.getInstance().finishCurrentActivity();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();
                break;
            case R.id.rl_logoutStore:
                // The message embeds the customer-service number from App's version info.
                // Confirming goes through callCustomerService, which needs the CALL_PHONE
                // permission.
                new AlertDialog.Builder(this).setMessage("因账号或门店涉及合作合同或相关协议，" +
                        "需线下解约合同或协议。更多详情请咨询客服！\n客服专线: "
                        + App.getInstance().getVersionInfo().aboutUsCustomerServiceTel)
                        .setPositiveButton("确定拨打", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callCustomerService();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();
                break;
            case R.id.rl_nickName://昵称
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The current nickname is passed as the extra name. Request code 1 is handled in
                // onActivityResult, which rereads bossName from prefs when the result carries
                // change=success.
                Intent intent = new Intent(this,ChangeNameActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("name",tvName.getText().toString().trim());
                intent.putExtras(bundle);
                startActivityForResult(intent,1);
                break;
            case R.id.rl_payType://支付验证方式
                // Staff accounts are refused here, and likewise on the password and mobile rows.
                if (PrefsHelper.isStaff(this)){
                    Toast.makeText(this, "对不起，您没操作权限! ", Toast.LENGTH_SHORT).show();
                    return;
                }
                // payTypeModel stays null until loadPayType succeeds, so the picker never opens
                // without a known current mode.
                if (payTypeModel == null){
                    showToast("支付方式获取失败,请检查网络设置后重试");
                    return;
                }
                // The picker receives the current verifyType, and its selection comes back through
                // the EVENT_PAYTYPE_RESULT handler registered in initViews.
                PayTypeDialogFragment.newInstance(verifyType).show(getSupportFragmentManager(),"");
                break;
            case R.id.rl_changePwd://修改密码
                if (PrefsHelper.isStaff(this)){
                    Toast.makeText(this, "对不起，您没操作权限! ", Toast.LENGTH_SHORT).show();
                    return;
                }
                openActivity(UpdatePwdActivity.class);

                break;
            case R.id.rl_mobile:
                if (PrefsHelper.isStaff(this)){
                    Toast.makeText(this, "对不起，您没操作权限! ", Toast.LENGTH_SHORT).show();
                    return;
                }
                openActivity(MobileInfoActivity.class);
                break;

        }
    }

    /**
     * Requests CALL_PHONE at runtime. On denial only an explanatory dialog is shown; on grant, an
     * ACTION_CALL intent dials the service number directly instead of opening the dialer.
     */
    private void callCustomerService() {
        //申请权限
        RxPermissions.getInstance(this)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!aBoolean) {
                            new AlertDialog.Builder(SetUserActivity.this)
                                    .setMessage("该程序需要打电话权限，否则无法正常运行")
                                    .setPositiveButton(android.R.string.ok, null)
                                    .create()
                                    .show();
                        }else {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            intent.setData(Uri.parse(String.format("tel:%s", App.getInstance()
                                    .getVersionInfo().aboutUsCustomerServiceTel)));
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 0:
                if (!StringUtils.isEmpty(data.getStringExtra("change"))){
                    if ("success".equals(data.getStringExtra("change"))){
                    }
                }
                break;
            // Code 1 is the nickname edit. data is null when the child finishes without setting a
            // result, so it is checked before being read.
            case 1:
                if (data != null) {
                    if ("success".equals(data.getStringExtra("change"))){
                        tvName.setText(PrefsHelper.getString2(this,"USER","bossName"));
                    }
                }
                break;
        }
    }

    //获取账号支付密码设置
    private void loadPayType(){
        // Fetches the verification settings for the stored storeId (0 if none is saved) on the IO
        // scheduler and applies them on the main thread. Errors are swallowed, which leaves the
        // previous values and label in place.
        RetrofitClient.getRetrofit().create(StoreApi.class)
                .getPayType(PrefsHelper.getInt2(this,"store","storeId", 0))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayTypeModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(PayTypeModel payType) {
                        payTypeModel = payType;
                        verifyType = payType.getDatas().getVerifyType();
                        havePassword = payType.getDatas().isHavePassword();
                        // Mode 1 is labelled as pay password; every other value, including 0, is
                        // labelled as SMS code.
                        if (payType.getDatas().getVerifyType() == 1){
                            tv_payType.setText("支付密码");
                        }else{
                            tv_payType.setText("短信验证码");
                        }
                    }
                });
    }

    /**
     * Sends setPayType(storeId, type) to change the verification mode. On success it reloads
     * through loadPayType rather than assuming the requested type; on failure it toasts the server
     * message.
     */
    private void sendVerifyCode(int type){
        RetrofitClient.getRetrofit().create(StoreApi.class)
                .setPayType(PrefsHelper.getInt2(this,"store","storeId",0),type)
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
                loadPayType();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the subscription opened in initViews.
        eventSubscriber.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back-key down event finishes the activity directly and is consumed, so BaseActivity's
        // onKeyDown never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
