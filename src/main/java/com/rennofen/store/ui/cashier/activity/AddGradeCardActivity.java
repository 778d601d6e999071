/*
 * Screen for creating a grade card: its toolbar has a title and a right-hand text action labelled
 * save, and tapping that action opens GradeCardDetailActivity.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseActivity;

public class AddGradeCardActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_grade_card;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("新建等级卡");
        TextView textView = (TextView) findViewById(R.id.rightTV);
        textView.setOnClickListener(AddGradeCardActivity.this);
        textView.setText("保存");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks on any other view get only the base class handling above.
        if (v.getId() == R.id.rightTV) {
            startActivity(new Intent(this, GradeCardDetailActivity.class));
        }
    }
}
