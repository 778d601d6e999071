/*
 * Screen for entering a new phone number: after an 11-character check it passes the trimmed number
 * on to the SMS verification screen, and the title return button simply finishes it.
 */
package com.rennofen.store.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.util.ClickUtils2;

/**
 * 类说明：修改手机号
 */

public class UpdateMobileActivity extends BaseActivity {

    @Bind(R.id.et_mobile)
    EditText et_mobile;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updatemobile;
    }

    @Override
    protected void initViews() {
        super.initViews();
        App.getInstance().pushActivity(this);
        tvTitle.setText("修改手机号");
    }

    @Override
    @OnClick({R.id.title_return, R.id.tv_update})
    public void onClick(View v) {
        // Taps that ClickUtils2 flags as too fast for this view id are dropped before either
        // action runs.
        if (ClickUtils2.isFastDoubleClick(v.getId()))
            return;
        switch (v.getId()) {
            case R.id.tv_update://下一步,验证短信
                // Only the length is checked after trimming, so any 11 characters pass; 10
                // characters, for example, show the toast and open nothing.
                if(et_mobile.getText().toString().trim().length() != 11){
                    showToast("请输入完整手机号");
                    return;
                }
                Intent intent = new Intent(this,UpdateMobileToSMSActivity.class);
                // This screen stays open underneath the SMS screen.
                intent.putExtra("mobile",et_mobile.getText().toString().trim());
                startActivity(intent);

                break;
            case R.id.title_return:
                finish();
                break;
        }
    }


}
