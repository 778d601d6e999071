/*
 * Submits a point transfer for a member, guarded by an SMS code. initViews shows a loading message
 * and asks the presenter for transfer info; showTransfer stores the returned model, which supplies
 * the point ceiling, the member mobile and the member id used later. The code button asks the
 * presenter to send a code, and when onTransferDone runs it stays disabled through a sixty-second
 * countdown. The transfer button checks both inputs and submits a multipart form through the
 * presenter, which reports back through the show* callbacks.
 */
package com.rennofen.store.ui.cashier.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.IntegralTransferPresenter;
import com.rennofen.store.view.IntegralTransferView;
import com.rennofen.store.mvp.model.IntegralTransferModel;
import com.rennofen.store.util.PrefsHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

public class IntegralTransferActivity extends BaseMvpActivity<IntegralTransferPresenter> implements IntegralTransferView, TextWatcher {

    @Bind(R.id.pointET)
    EditText pointET;
    @Bind(R.id.smsAuthCodeET)
    EditText smsAuthCodeET;
    @Bind(R.id.mobileTV)
    TextView mobileTV;
    @Bind(R.id.getCodeBT)
    Button getCodeBT;

    /**
     * Null until showTransfer receives data; the code and transfer handlers read the mobile number
     * and member id from it.
     */
    private IntegralTransferModel integralModel;

    /**
     * Kept so that onDestroy can stop the countdown and its UI updates once the screen is gone.
     */
    private Disposable countdownDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_transfer;
    }

    @Override
    protected IntegralTransferPresenter createPresenter() {
        return new IntegralTransferPresenter(this);
    }

    /**
     * Stays 0 until showTransfer parses memberIntegral, so any positive entry typed before then
     * triggers the warning.
     */
    private double maxTransferPoint;

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("积分转账");
        showMessageWithFlag("积分查询中...",true);
        // The loading message stays up until showTransfer or showTransferWarning calls
        // hideLoading.
        presenter.loadTransferInfo(PrefsHelper.getStoreId(this));
        pointET.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit and only warns; the entry is neither trimmed nor blocked. For
        // example, with a maximum of 120, typing 1, 3, 0 warns only at "130". Text such as "."
        // that fails to parse is ignored.
        if(TextUtils.isEmpty(s.toString()))return;
        try {
            if(Double.parseDouble(s.toString())>maxTransferPoint){
                Toast.makeText(this,String.format("可转入积分不能大于%s",maxTransferPoint),Toast.LENGTH_SHORT).show();
            }
        } catch (NumberFormatException e) {
            return;
        }
    }



    @Override
    public void showTransfer(IntegralTransferModel integralModel) {
        // A null model means the info could not be loaded, so the screen closes. Otherwise
        // memberIntegral must parse as a number; for example, "120.5" sets the ceiling to 120.5
        // and also appears in the input hint.
        if(integralModel==null){
            Toast.makeText(this,"获取积分失败，请检查网络设置后重试",Toast.LENGTH_SHORT).show();
            finish();
        }else{
            this.integralModel = integralModel;
            maxTransferPoint = Double.parseDouble(integralModel.memberIntegral);
            pointET.setHint(String.format("最多可转入%s积分",integralModel.memberIntegral));
            mobileTV.setText(String.format("发送验证码到当前账号(%s)",integralModel.memberMobile));
        }
        hideLoading();
    }



    @Override
    public void showTransferInfo(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTransferWarning(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
        hideLoading();
    }

    /**
     * Unlike showTransferWarning, this closes the screen and does not hide the loading message
     * itself.
     */
    @Override
    public void showTransferError(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showTransferMessage(String message) {

    }

    @Override
    public void onTransferDone() {
        Toast.makeText(this,"验证码已发送至您手机上，请留意查看",Toast.LENGTH_SHORT).show();
        // interval(0, 1s) emits 0 at once and then once a second, take(60) stops after the
        // sixtieth value, and map turns each tick into seconds left. Tick 0 becomes 59 and the
        // last tick, 59, becomes 0, so the label counts from 59 down to 0 over about a minute.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(new Function<Long, Object>() {
                    @Override
                    public Long apply(Long aLong) {
                        return 59 - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Object o) {
                        // Each remaining-seconds value is formatted into the login_mobile_time
                        // string resource.
                        getCodeBT.setText(getString(R.string.login_mobile_time, o));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // The button was disabled in onClick before the code request, and only the
                        // end of the countdown re-enables it.
                        getCodeBT.setEnabled(true);
                        getCodeBT.setText("发送验证码");
                    }

                });
    }



    @Override
    protected void onDestroy() {
        // Disposing stops further ticks from touching the views of a destroyed activity.
        if(countdownDisposable!=null&&!countdownDisposable.isDisposed()){
            countdownDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    @OnClick({R.id.getCodeBT,R.id.transferBT})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.getCodeBT:
                // Ignored until transfer info with a mobile number has loaded. Disabling the
                // button first prevents a second request while this one is pending.
                if(integralModel==null||TextUtils.isEmpty(integralModel.memberMobile))return;
                getCodeBT.setEnabled(false);
                presenter.sendVerifyCode(integralModel.memberMobile);
                break;
            case R.id.transferBT:
                // Both inputs are trimmed and must be non-empty; the amount is not checked against
                // the maximum here.
                String pointStr = pointET.getText().toString().trim();
                if(TextUtils.isEmpty(pointStr)){
                    Toast.makeText(this,"请输入转入积分",Toast.LENGTH_SHORT).show();
                    return;
                }
                String smsAuthCodeStr = smsAuthCodeET.getText().toString().trim();
                if(TextUtils.isEmpty(smsAuthCodeStr)){
                    Toast.makeText(this,"请输入验证码",Toast.LENGTH_SHORT).show();
                    return;
                }

                showMessageWithFlag("正在转入积分...",true);

                // The five fields go out as multipart form parts. The member id and mobile come
                // from the loaded model, not from user input.
                MultipartBody.Builder builder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("amezMemberId",integralModel.amezMemberId)
                        .addFormDataPart("storeId",PrefsHelper.getStoreId(this))
                        .addFormDataPart("quantity",pointStr)
                        .addFormDataPart("mobile",integralModel.memberMobile)
                        .addFormDataPart("smsAuthCode",smsAuthCodeStr);
                // submitTransfer receives only the list of parts, not a built request body.
                presenter.submitTransfer(builder.build().parts());



                break;
        }
    }
}
