/*
 * First step of registering a member: collects a phone number, checks it, and opens
 * AddVIPStep2Activity with that number. The number is passed under the "phoneNumber" extra, and
 * this step finishes itself.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseActivity;

/**
 * 去登记会员 步骤一 输入手机号
 */

public class AddVIPStep1Activity extends BaseActivity {

    @Bind(R.id.phoneET)
    AppCompatEditText phoneET;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_vip1;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("新增会员");
        findViewById(R.id.nextBT).setOnClickListener(this);
        // The phone field is registered for clicks, but onClick has no case for its id, so those
        // clicks reach only super.onClick.
        phoneET.setOnClickListener(this);

        phoneET.setSelection(0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.nextBT:
                String phone = phoneET.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Only the length is checked here: any 11 characters after trimming pass, whether
                // or not they are digits.
                if (phone.length() != 11) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent(this, AddVIPStep2Activity.class);
                intent.putExtra("phoneNumber", phone);
                startActivity(intent);
                // Finishing here removes step one from the back stack, so pressing back in step
                // two does not return to this screen.
                finish();
                break;
        }
    }
}
