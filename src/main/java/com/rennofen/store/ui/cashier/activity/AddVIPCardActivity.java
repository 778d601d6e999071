/*
 * Screen for creating a member card: the user enters a name and discount, edits the usage notes in
 * a separate screen, and saves. initViews wires the toolbar save button and the notes row to
 * onClick. onActivityResult writes the notes returned for request 1004 into instructionsTV, which
 * submitAddVIPCard later reads. submitAddVIPCard validates the fields and hands a request body to
 * VipCardPresenter, whose result arrives through onSuccess or showResultError.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.VipCardPresenter;
import com.rennofen.store.view.ResultView;
import com.rennofen.store.mvp.model.AddVIPCardRequestBody;
import com.rennofen.store.mvp.model.Remarks;
import com.rennofen.store.util.RxBus;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.StringUtils;

/**
 * 新建会员卡
 */

public class AddVIPCardActivity extends BaseMvpActivity<VipCardPresenter> implements ResultView<String> {

    /**
     * The four view fields are filled by AddVIPCardActivity$$ViewBinder by id and set to null on
     * unbind.
     */
    @Bind(R.id.memberCardNameTV)
    EditText memberCardNameTV;
    @Bind(R.id.memberCardDiscountTV)
    EditText memberCardDiscountTV;
    @Bind(R.id.instructionsTV)
    TextView instructionsTV;
    @Bind(R.id.cardTermTV)
    TextView cardTermTV;

    @Override
    protected VipCardPresenter createPresenter() {
        return new VipCardPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_vip_card;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("新建会员卡");
        TextView rightTV = (TextView) findViewById(R.id.rightTV);
        rightTV.setOnClickListener(this);
        rightTV.setText("保存");
        findViewById(R.id.moreInfoLL).setOnClickListener(this);

        // Filters discount input after each edit, but only when StringUtils.isNumeric rejects the
        // text. A leading "." clears the field. Two-character text not ending in "." loses its
        // last character: "9a", if rejected, becomes "9". setText fires this watcher again on the
        // new text, and setSelection moves the cursor back to the end.
        memberCardDiscountTV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isNumeric(s + "")) {
                    if (".".equals(s.toString().substring(0, 1))) {
                        memberCardDiscountTV.setText("");
                    }
                    if (s.length() == 2 && !".".equals(s.toString().substring(s.length() - 1))) {
                        memberCardDiscountTV.setText((s + "").substring(0, s.length() - 1));
                        memberCardDiscountTV.setSelection(memberCardDiscountTV.getText().toString().trim().length());
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004 matches the request code used when the notes row opens GetCommonInfoActivity. A
        // cancelled result or an empty message keeps the notes already shown.
        if (requestCode == 1004 && resultCode == Activity.RESULT_OK) {
            String message = data.getStringExtra("message");
            if (!TextUtils.isEmpty(message)) {
                instructionsTV.setText(message);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rightTV:
                submitAddVIPCard();
                break;
            case R.id.moreInfoLL:
                Intent getCommonInfoIntent = new Intent(this, GetCommonInfoActivity.class);
                Remarks remarks = new Remarks();
                remarks.setTitle("使用须知");
                // Passes the current notes as the hint so the editor shows them. When no notes
                // exist yet, a placeholder prompt is passed instead.
                remarks.setHint(!TextUtils.isEmpty(instructionsTV.getText().toString()) ? instructionsTV.getText().toString() : "请输入使用须知");
                getCommonInfoIntent.putExtra("Remarks", remarks);
                startActivityForResult(getCommonInfoIntent, 1004);
                break;
        }
    }

    /**
     * 提交添加会员卡
     */
    private void submitAddVIPCard() {
        // Checks run in this order: name, then discount, then notes. The first empty value shows
        // its own toast and stops, so no request is sent.
        String memberCardName = memberCardNameTV.getText().toString().trim();
        String memberCardDiscount = memberCardDiscountTV.getText().toString().trim();
        String instructions = instructionsTV.getText().toString().trim();

        if (TextUtils.isEmpty(memberCardName)) {
            Toast.makeText(this, "请输入会员卡名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(memberCardDiscount)) {
            Toast.makeText(this, "请输入会员卡折扣", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(instructions)) {
            Toast.makeText(this, "使用须知不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        AddVIPCardRequestBody requestBody = new AddVIPCardRequestBody();
        // The store id is read from the "store" preferences under "storeId", with 0 as the
        // fallback argument, and is sent as a decimal string.
        requestBody.setStoreId(String.valueOf(PrefsHelper.getInt2(this, "store", "storeId", 0)));
        requestBody.setMemberCardName(memberCardName);
        requestBody.setInstructions(instructions);
        // The discount goes out as the trimmed text the watcher allowed, without conversion to a
        // number.
        requestBody.setMemberCardDiscount(memberCardDiscount);

        // The message is shown before the presenter call, and the result comes back through
        // onSuccess or showResultError.
        showMessageWithFlag("正在添加会员卡...", true);
        presenter.addVipCard(requestBody);
    }

    @Override
    public void onSuccess(String s) {
        Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
        // Posts a refresh event keyed "EVENT_REQUEST_REFRESH_VIPCARD_LIST" before finishing, so
        // subscribers to that key can reload.
        RxBus.getInstance().send("EVENT_REQUEST_REFRESH_VIPCARD_LIST", Boolean.valueOf(true));
        finish();
    }

    @Override
    public void showResultError(String s) {
        // Shows the error text from the presenter as-is. The activity stays open so the user can
        // retry.
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish() {

    }
}
