/*
 * Shows a member card passed as the "VIPCardModel" extra for editing. Name, discount and
 * instructions are filled once in initViews, and the grade is picked in a dialog from the
 * gradeList string array. The remark is edited in GetCommonInfoActivity and comes back under
 * request code 1004. The save button only shows a toast; nothing is written back to the card.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.mvp.model.Remarks;
import com.rennofen.store.mvp.model.VIPCardModel;

public class EditGradeCardActivity extends BaseActivity {
    @Bind(R.id.cardNameTV)
    TextView cardNameTV;    // 会员卡名
    @Bind(R.id.cardDiscountTV)
    TextView cardDiscountTV;    // 优惠方案
    @Bind(R.id.gradeTV)
    TextView gradeTV;   // 等级
    @Bind(R.id.remarkTV)
    TextView remarkTV;  // 备注

    private VIPCardModel vipCard;

    private String[] gradeNames;    //等级表
    private ArrayAdapter gradeAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_grade_card;
    }

    @Override
    protected void initViews() {
        super.initViews();

        setupToolbar("编辑等级卡");

        TextView rightTV = (TextView) findViewById(R.id.rightTV);
        rightTV.setOnClickListener(this);

        rightTV.setText("保存");

        // May be null when the extra is absent; showCardInfo then leaves the fields as laid out.
        vipCard = (VIPCardModel) getIntent().getSerializableExtra("VIPCardModel");
        gradeNames = getResources().getStringArray(R.array.gradeList);
        // Built over the same gradeNames array the dialog indexes, so the clicked position maps
        // straight to a name.
        gradeAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, gradeNames);
        findViewById(R.id.remarkLL).setOnClickListener(this);
        findViewById(R.id.gradeLL).setOnClickListener(this);

        showCardInfo(vipCard);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-empty message replaces the remark; an empty or cancelled result keeps the
        // current text.
        if (requestCode == 1004 && resultCode == RESULT_OK) {
            String message = data.getStringExtra("message");
            if (!TextUtils.isEmpty(message)) {
                remarkTV.setText(message);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rightTV:
                Toast.makeText(this, "save the information", Toast.LENGTH_SHORT).show();
                break;
            case R.id.gradeLL:  // 选择等级
                new AlertDialog.Builder(this)
                        .setAdapter(gradeAdapter, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                gradeTV.setText(gradeNames[which]);
                            }
                        }).create().show();
                break;
            case R.id.remarkLL: // 备注
                Intent intent = new Intent(this, GetCommonInfoActivity.class);
                Remarks remarks = new Remarks();
                remarks.setTitle("备注");
                // The current remark, if any, becomes the hint and setText(true) marks that text
                // exists; otherwise the default prompt is the hint.
                remarks.setHint(!TextUtils.isEmpty(remarkTV.getText().toString().trim()) ?
                        remarkTV.getText().toString().trim() : "请输入备注");
                intent.putExtra("Remarks", remarks);
                if (!TextUtils.isEmpty(remarkTV.getText().toString().trim())) {
                    remarks.setText(true);
                }
                startActivityForResult(intent, 1004);
                break;
        }
    }


    private void showCardInfo(VIPCardModel vipCard) {

        // The grade is not filled from the card, so gradeTV keeps its layout text until a grade is
        // picked.
        if (vipCard == null) return;
        cardDiscountTV.setText(vipCard.getMemberCardDiscount());
        cardNameTV.setText(vipCard.getMemberCardName());
        remarkTV.setText(vipCard.getInstructions());
    }
}
