/*
 * Displays a grade card passed in as the VIPCardModel extra and offers three actions. The toolbar
 * edit link opens the same model in EditGradeCardActivity, the grade row opens a picker built from
 * the gradeList array, and the join row opens VIPManagerActivity. A grade picked in the dialog
 * only changes the gradeTV text, so the card model and the edit screen's input stay unaffected.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.mvp.model.VIPCardModel;

public class GradeCardDetailActivity extends BaseActivity {

    @Bind(R.id.cardDateTV)
    TextView cardDateTV;
    @Bind(R.id.cardDiscountTV)
    TextView cardDiscountTV;
    @Bind(R.id.cardNameTV)
    TextView cardNameTV;
    @Bind(R.id.remarkTV)
    TextView remarkTV;
    @Bind(R.id.gradeTV)
    TextView gradeTV;

    /**
     * gradeArray and gradeAdapter are built from the same array, so the dialog's position index
     * maps straight into gradeArray.
     */
    private String[] gradeArray;
    private ArrayAdapter gradeAdapter;
    private VIPCardModel cardModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grade_card_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("等级卡");

        TextView rightTV = (TextView) findViewById(R.id.rightTV);
        rightTV.setOnClickListener(this);
        rightTV.setText("编辑");

        findViewById(R.id.gradeLL).setOnClickListener(this);
        findViewById(R.id.joinVIPLL).setOnClickListener(this);

        cardModel = (VIPCardModel) getIntent().getSerializableExtra("VIPCardModel");
        gradeArray = getResources().getStringArray(R.array.gradeList);
        gradeAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, gradeArray);
        showCardInfo(cardModel);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rightTV:
                Intent intent = new Intent(this, EditGradeCardActivity.class);
                intent.putExtra("VIPCardModel", cardModel);
                startActivity(intent);
                break;
            case R.id.gradeLL://等级
                new AlertDialog.Builder(this).setAdapter(gradeAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's position; for example, tapping the third row
                        // shows gradeArray[2].
                        gradeTV.setText(gradeArray[which]);
                    }
                }).create().show();
                break;
            case R.id.joinVIPLL://加入VIP
                startActivity(new Intent(this, VIPManagerActivity.class));
                break;
        }
    }

    /**
     * A null model leaves every text view with its layout content. gradeTV is never filled from
     * the model, and cardDateTV shows the card grade, not a date.
     */
    private void showCardInfo(VIPCardModel cardModel) {
        if (cardModel == null) return;
        cardDateTV.setText(String.format("卡项等级:%s", cardModel.getCardGrade()));
        cardDiscountTV.setText(cardModel.getMemberCardDiscount());
        cardNameTV.setText(cardModel.getMemberCardName());
        remarkTV.setText(cardModel.getInstructions());
    }
}
