/*
 * Shows why a sign-in failed, using the errorMsg string extra, and offers a button that opens the
 * authorization tabs screen and closes this one.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseActivity;

public class SignErrorActivity extends BaseActivity {

    @Bind(R.id.resultTV)
    TextView resultTV;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_error;
    }

    @Override
    protected void initViews() {
        super.initViews();

        setupToolbar("签到失败");

        // A missing extra gives null, which the TextView shows as empty text.
        String msg = getIntent().getStringExtra("errorMsg");
        resultTV.setText(msg);
        findViewById(R.id.btn_authorize).setOnClickListener(this);
    }

    @Override
    @OnClick({R.id.btn_authorize})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_authorize:
                // Finishing after the start leaves this error page off the back stack.
                startActivity(new Intent(this, SignAuthorizeTabActivity.class));
                finish();
                break;
        }
    }
}
