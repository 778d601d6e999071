/*
 * Shows the result of a member's sign-in: the points given, the member's name and mobile number,
 * and the sign-in count for the month. Every value comes from a GivingValuesModel passed in the
 * launching Intent under the key "GivingValuesModel".
 */
package com.rennofen.store.ui.cashier.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.mvp.model.GivingValuesModel;

/**
 * 签到成功
 */
public class SignSuccessActivity extends BaseActivity {

    @Bind(R.id.resultTV)
    TextView resultTV;

    @Bind(R.id.memberName)
    TextView memberName;
    
    @Bind(R.id.menberMobile)
    TextView menberMobile;

    @Bind(R.id.total_num)
    TextView total_num;

    @Bind(R.id.month_num)
    TextView month_num;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_givingvalues_success;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("签到成功");
        
        // A missing extra gives null, and then the views keep the text the layout sets; an extra
        // of another type would throw ClassCastException at this cast.
        GivingValuesModel givingValuesModel= (GivingValuesModel) getIntent().getSerializableExtra("GivingValuesModel");
        if (givingValuesModel!=null){
            resultTV.setText("获赠"+givingValuesModel.value+"积分");
            memberName.setText(givingValuesModel.memberName);
            menberMobile.setText(givingValuesModel.memberMobile);
            // The monthly sign-in count is written into total_num.
            total_num.setText("本月签到："+givingValuesModel.monthNumber+"次");
        }
    }

    @Override
    @OnClick({R.id.rightTV})
    public void onClick(View v) {
        // The base class handles every click first, including clicks on rightTV.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rightTV:
                break;
            default:
        }
    }
}
