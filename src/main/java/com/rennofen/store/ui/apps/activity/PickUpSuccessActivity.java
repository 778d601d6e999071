/*
 * Confirms a successful points grant. The screen reads the ScanPickUpBean that
 * PickUpGivingValuesActivity passes under "ScanPickUpBean" and writes its points value and member
 * name into resultTV. The detail button, wired through @OnClick, closes the screen.
 */
package com.rennofen.store.ui.apps.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.mvp.model.ScanPickUpBean;

public class PickUpSuccessActivity extends BaseActivity {
    @Bind(R.id.resultTV)
    TextView resultTV;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_up_success;
    }


    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("提货成功");
        ScanPickUpBean scanPickUpResult = (ScanPickUpBean) getIntent().getSerializableExtra("ScanPickUpBean");
        // Without the extra, resultTV keeps the layout's own text.
        if (scanPickUpResult != null)
            resultTV.setText(String.format("已成功发放 %s 积分给 %s ，提醒用户去示例商城积分专区兑换商品吧！", scanPickUpResult.getIntegralValue(), scanPickUpResult.getMemberName()));
    }

    @Override
    @OnClick(R.id.detailBT)
    public void onClick(View view) {
        // super runs first so base-class clicks are still handled before the detail button is
        // checked.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.detailBT:
                finish();
                break;

        }
    }
}
