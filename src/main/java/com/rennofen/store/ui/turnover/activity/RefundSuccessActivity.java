/*
 * Shows the refund result after a successful refund. The title return, the tv_return control and
 * the back key all leave the same way. They finish this activity, close any TxFlowDetailsActivity
 * instances and then open TxFlowActivity.
 */
package com.rennofen.store.ui.turnover.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseActivity;

/**
 * 退款结果
 */
public class RefundSuccessActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_success;
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("退款结果");

        // Sets the application's background flag once the result screen is shown.
        App.getInstance().setInBackground(true);
    }

    @Override
    @OnClick({R.id.title_return, R.id.tv_return})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.title_return:
                // This screen is finished before the details screens are closed and the list is
                // opened, so none of them stay on the activity stack behind TxFlowActivity.
                App.getInstance().finishCurrentActivity();
                App.getInstance().closeActivitiesOf(TxFlowDetailsActivity.class);
                openActivity(TxFlowActivity.class);
                break;
            case R.id.tv_return:
                App.getInstance().finishCurrentActivity();
                App.getInstance().closeActivitiesOf(TxFlowDetailsActivity.class);
                openActivity(TxFlowActivity.class);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key's down event takes the same exit as the two buttons and is consumed, while
        // other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            App.getInstance().finishCurrentActivity();
            App.getInstance().closeActivitiesOf(TxFlowDetailsActivity.class);
            openActivity(TxFlowActivity.class);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
