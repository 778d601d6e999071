/*
 * Lets the user edit a membership card's discount and usage instructions, then submits them
 * through the presenter. The card arrives serialized in the launching intent and is shown in the
 * views; its ID is sent with the edited values when the toolbar save text is tapped. The
 * instructions are edited on a separate screen opened with request code 1004, and its returned
 * text replaces the remark view. On success, refresh events for the card list and card detail are
 * posted on the bus and the screen closes; errors appear as toasts.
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
import com.rennofen.store.mvp.model.Remarks;
import com.rennofen.store.mvp.model.VIPCardModel;
import com.rennofen.store.presenter.StringOperationPresenter;
import com.rennofen.store.view.ResultView;
import com.rennofen.store.util.RxBus;
import com.rennofen.store.util.StringUtils;

public class EditVIPCardActivity extends BaseMvpActivity<StringOperationPresenter> implements ResultView<String> {

    @Bind(R.id.cardNameTV)
    TextView cardNameTV;
    @Bind(R.id.remarkTV)
    TextView remarkTV;
    @Bind(R.id.cardDiscountET)
    EditText cardDiscountET;

    private VIPCardModel cardModel;

    @Override
    protected StringOperationPresenter createPresenter() {
        return new StringOperationPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_vip_card;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("编辑会员卡");

        TextView rightTV = (TextView) findViewById(R.id.rightTV);
        rightTV.setOnClickListener(this);
        rightTV.setText("保存");
        findViewById(R.id.moreInfoLL).setOnClickListener(this);

        // May be null when the extra is missing; bindCardInfo then leaves the views as they are,
        // and save does nothing.
        cardModel = (VIPCardModel) getIntent().getSerializableExtra("VIPCardModel");
        bindCardInfo(cardModel);
    }

    /**
     * 会员卡基本信息与UI绑定（主要是会员卡名字、优惠折扣、使用须知）
     */
    private void bindCardInfo(VIPCardModel cardModel) {
        if (cardModel == null) {
            return;
        }
        cardNameTV.setText(cardModel.getMemberCardName());
        remarkTV.setText(cardModel.getInstructions());
        cardDiscountET.setSelectAllOnFocus(true);
        cardDiscountET.setText(cardModel.getMemberCardDiscount());
        // The listener is added after the initial text is set, so the stored discount is shown
        // unchanged and only later typing is filtered.
        cardDiscountET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty("" + s)) {
                    String firstletter = ("" + s).substring(0, 1);
                    // A leading dot clears the field; the cleared text comes back through this
                    // listener and is skipped as empty.
                    if (".".equals(firstletter)) {
                        cardDiscountET.setText("");
                    }
                    // Holds the whole part to one digit. Typing 9 then 5 gives 95, whose second
                    // character is not a dot, so the text reverts to 9 and the cursor moves to its
                    // end. Typing 9 then . is kept, and later decimals such as 9.5 pass this
                    // check.
                    if (s.length() == 2) {
                        String lastletter = ("" + s).substring(s.length() - 1);
                        if (!".".equals(lastletter)) {
                            cardDiscountET.setText(("" + s).substring(0, s.length() - 1));
                            cardDiscountET.setSelection(cardDiscountET.getText().toString().trim().length());
                        }
                    }
                }
            }
        });
    }

    /**
     * 保存会员卡时的回调
     */
    @Override
    public void onSuccess(String response) {
        // Posts true under the list and detail refresh keys before closing, so any screen
        // subscribed to them can reload.
        RxBus.getInstance().send("EVENT_REQUEST_REFRESH_VIPCARD_LIST", true);
        RxBus.getInstance().send("EVENT_REQUEST_REFRESH_VIPCARD_DETAIL", true);
        finish();
    }

    /**
     * 保存会员卡时的回调
     */
    @Override
    public void showResultError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 保存会员卡时的回调
     */
    @Override
    public void onFinish() {
    }

    /**
     * 点击更多返回来时接收的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004 is the request code used when opening the instructions editor; a cancelled or empty
        // result leaves the current remark in place.
        if (requestCode == 1004 && resultCode == Activity.RESULT_OK) {
            String remark = data.getStringExtra("message");
            if (!TextUtils.isEmpty(remark)) {
                remarkTV.setText(remark);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rightTV:  // 保存
                if (cardModel == null) {
                    return;
                }
                String discount = cardDiscountET.getText().toString().trim();
                String instruction = remarkTV.getText().toString().trim();
                // Checks run in order and stop at the first failure: empty discount, then a value
                // above 10 (10 itself passes), then empty instructions.
                if (TextUtils.isEmpty(discount)) {
                    Toast.makeText(this, "请输入会员卡折扣", Toast.LENGTH_SHORT).show();
                    return;
                } else if (Double.parseDouble(discount) > 10) {
                    Toast.makeText(this, "折扣不能大于10", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(instruction)) {
                    Toast.makeText(this, "使用须知不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                showMessageWithFlag("操作中...", true);
                // Arguments go in the order card ID, instructions, discount; the outcome comes
                // back through onSuccess or showResultError.
                presenter.submitThreeParams(
                        cardModel.getMemberCardId(),
                        instruction,
                        discount);
                break;
            case R.id.moreInfoLL:   // 点击更多
                Intent intent = new Intent(this, GetCommonInfoActivity.class);
                Remarks remarks = new Remarks();
                remarks.setTitle("使用须知");
                // When a remark is present it is passed as the hint and flagged with
                // setText(true); otherwise a prompt text is used as the hint.
                remarks.setHint(!TextUtils.isEmpty(remarkTV.getText().toString().trim()) ? remarkTV.getText().toString().trim() : "请输入使用须知");
                intent.putExtra("Remarks", remarks);
                if (!TextUtils.isEmpty(remarkTV.getText().toString().trim())) {
                    remarks.setText(true);
                }
                startActivityForResult(intent, 1004);
                break;
        }
    }

}
