/*
 * Asks for a discount number in a small dialog, limits how it can be typed, and hands it to a
 * DiscountListener with one decimal place. onCreate inflates the layout and calls initViews, which
 * wires both buttons, attaches inputWatcher and asks for the soft keyboard after 200 ms. Confirm
 * formats the text and passes it on. Both buttons close the dialog, and confirm closes it even
 * after warning that the input is empty.
 */
package com.rennofen.store.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.rennofen.store.R;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.util.ToastUtils;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义折扣输入弹窗
 */
public class DiscountDialog extends Dialog implements View.OnClickListener {

    /**
     * Only the three-argument constructor sets this; confirm skips the callback when it is null.
     */
    private DiscountListener listener;
    private Context context;
    private EditText discountInput;

    public DiscountDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void initViews() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        discountInput = (EditText) findViewById(R.id.et);
        discountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        discountInput.addTextChangedListener(inputWatcher);
        // The keyboard is requested 200 ms after initViews, from the Timer's own background thread
        // rather than the main thread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) discountInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(discountInput, 0);
            }
        }, 200);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // A click that ClickUtils.isFastClick flags is dropped and the dialog stays open.
                if (ClickUtils.isFastClick())
                    return;
                this.dismiss();
                break;
            case R.id.tv_confirm:
                if (ClickUtils.isFastClick())
                    return;
                String discount = discountInput.getText().toString().trim();
                // Empty input only shows a toast; the dialog still closes below.
                if (StringUtils.isEmpty(discount)) {
                    ToastUtils.showToast("请输入折扣");
                } else {
                    // The pattern ###.0 always prints one decimal and no leading zero, so input 8
                    // becomes "8.0" and 0.5 becomes ".5".
                    DecimalFormat decimalFormat = new DecimalFormat("###.0");
                    if (listener != null)
                        listener.onInputConfirmed("" + decimalFormat.format(Double.parseDouble(discount)));
                }
                this.dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_zhekou);
        initViews();
    }

    public DiscountDialog(Context context, DiscountListener listener, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    public interface DiscountListener {
        void onInputConfirmed(String discount);
    }

    private TextWatcher inputWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A leading dot clears the field, and a second character is kept only if it is a dot.
            // For example, typing "8" then "5" gives "85", which reverts to "8", while "8." then
            // "5" gives "8.5", whose length 3 passes.
            if (!StringUtils.isEmpty("" + s)) {
                String first = "" + s;
                if (".".equals(first.substring(0, 1))) {
                    // setText re-enters this watcher with empty text, which the outer check
                    // ignores.
                    discountInput.setText("");
                }
                if (s.length() == 2) {
                    if (!".".equals((("" + s).substring(s.length() - 1)))) {
                        discountInput.setText(("" + s).substring(0, s.length() - 1));
                        // Puts the cursor back at the end after the trailing character is removed.
                        discountInput.setSelection(discountInput.getText().toString().trim().length());
                    }
                }
            }
        }
    };
}
