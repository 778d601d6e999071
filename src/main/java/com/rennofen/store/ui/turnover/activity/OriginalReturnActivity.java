/*
 * Shows a refund screen built on CalculatorView. initViews sets the confirm label, registers this
 * activity as the calculator's ResultListener and passes in the key labels. The back key and the
 * title arrow both end in clearAppData.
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
import com.rennofen.store.callback.ResultListener;
import com.rennofen.store.widget.calculator.CalculatorView;

/**
 * Dect:原路退回
 */
public class OriginalReturnActivity extends BaseActivity implements ResultListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.calculator)
    CalculatorView calculatorView;

    /**
     * These are the key labels passed to CalculatorView.setKeys. keys has eight entries and
     * digitKeys has six.
     */
    private String[] keys = {"7", "8", "9", "C", "4", "5", "6", "X"};
    private String[] digitKeys = {"1", "2", "3", "00", "0", "."};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_original_return;
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("原路退回");

        // setResultListener registers this activity, so the calculator reports through onSuccess
        // and onFailure below.
        calculatorView.setTvText("确认退款");
        calculatorView.setResultListener(this);
        calculatorView.setKeys(keys, digitKeys);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @OnClick({R.id.title_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                clearAppData();
                break;
        }
    }

    @Override
    public void onSuccess(String id) {
    }

    @Override
    public void onFailure(String errorMsg) {

    }
}
