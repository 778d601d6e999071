/*
 * Shows the points top-up screen: initViews registers the activity with the App instance and sets
 * the title. The return view and the hardware back key both lead to clearAppData from
 * BaseActivity.
 */
package com.rennofen.store.ui.store.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseActivity;

public class IntegralAddActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("积分充值");
    }

    @OnClick(R.id.title_return)
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Only title_return is bound to this method, so this is the one branch that runs.
        if (viewId == R.id.title_return) {// 返回
            clearAppData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a BACK key-down is handled here; returning true keeps the superclass from acting on
        // that press, and every other key goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() ==
                KeyEvent.ACTION_DOWN) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by BaseActivity; it must hold tv_title and title_return for the binder.
        return R.layout.activity_integral_add;
    }
}
