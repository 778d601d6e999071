/*
 * Lets the user edit one member's name and hands the result back to the screen that opened this
 * one. The screen opens with the name from the "StoreMemberModel" extra filled in and the cursor
 * placed at its end. The toolbar's right text saves: blank input is rejected with a toast, and any
 * other input is returned as the "memberName" extra with RESULT_OK before the screen finishes. The
 * clear icon empties the field.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.mvp.model.StoreMemberModel;

public class VIPInfoBasicInfoNameActivity extends BaseActivity {
    @Bind(R.id.memberNameTV)
    EditText memberNameTV;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vipinfo_basic_name;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("会员姓名");
        TextView tv = (TextView) findViewById(R.id.rightTV);
        tv.setText("保存");
        tv.setOnClickListener(this);

        findViewById(R.id.clearIV).setOnClickListener(this);

        showKeyboardDelayed(memberNameTV);
        // If the extra is absent, the model is null and showMemberName leaves the field empty.
        StoreMemberModel model = (StoreMemberModel) getIntent().getSerializableExtra("StoreMemberModel");
        showMemberName(model);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rightTV:
                // The check uses the trimmed text, so "   " is rejected. The text returned below
                // is not trimmed, so " A " passes and comes back with its spaces.
                if (TextUtils.isEmpty(memberNameTV.getText().toString().trim())) {
                    Toast.makeText(VIPInfoBasicInfoNameActivity.this, "请输入有效姓名.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The class set on this Intent does not decide where the result goes. setResult
                // delivers it to whichever activity started this one for a result.
                Intent intent = new Intent(VIPInfoBasicInfoNameActivity.this, VIPInfoBasicInfoActivity.class);
                intent.putExtra("memberName", memberNameTV.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.clearIV:
                memberNameTV.setText("");
                break;
        }
    }

    private void showMemberName(StoreMemberModel model) {
        if (model == null) {
            return;
        }
        memberNameTV.setText(model.getMemberName());
        // This puts the cursor after the last character. For example, a three-character name puts
        // it at position 3.
        memberNameTV.setSelection(model.getMemberName().length());
    }
}
