/*
 * Confirms a finished point award by showing the amount and the member name from the
 * GivingValuesModel extra, and offers a toolbar link to the point statistics screen.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.mvp.model.GivingValuesModel;
import com.rennofen.store.ui.store.activity.PointStatisticsActivity;

public class GivingValuesSuccessActivity extends BaseActivity {

    @Bind(R.id.resultTV)
    TextView resultTV;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_givingvalues_success;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("积分已送出");

        ((TextView) findViewById(R.id.rightTV)).setText("积分统计");

        GivingValuesModel model = (GivingValuesModel) getIntent().getSerializableExtra("GivingValuesModel");
        // With no model, the result text keeps whatever the layout defines; value fills the first
        // %s and memberName the second.
        if (model != null)
            resultTV.setText(String.format("已成功发放 %s 积分给 %s ，提醒用户去星选商城积分专区兑换商品吧！", model.value, model.memberName));

    }

    @Override
    @OnClick({R.id.rightTV})
    public void onClick(View v) {
        // Runs the base handling before dispatching on the view id; only rightTV is bound to this
        // method.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rightTV:
                startActivity(new Intent(this, PointStatisticsActivity.class));
                break;
        }
    }
}
