/*
 * Shows a confirmation screen after points are given out. initViews sets the toolbar title and,
 * when the intent carries a verification model, writes its point value and mobile number into the
 * message text.
 */
package com.rennofen.store.ui.cashier.activity;

import android.widget.TextView;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.mvp.model.BoutiqueVerificationModel;

public class BoutiqueVerificationSuccessActivity extends BaseActivity {
    @Bind(R.id.verifySuccessTV)
    TextView verifySuccessTV;

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("积分已送出");
        BoutiqueVerificationModel verificationModel = (BoutiqueVerificationModel) getIntent().getSerializableExtra("BoutiqueVerificationModel");
        // Without the extra, the message view keeps whatever text the layout gives it.
        if (verificationModel != null){
            verifySuccessTV.setText(String.format("已成功发放 %s 积分给 %s ，提醒用户去示例网店积分专区兑换商品吧！", verificationModel.integralValue, verificationModel.mobile));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boutique_verification_success;
    }
}
