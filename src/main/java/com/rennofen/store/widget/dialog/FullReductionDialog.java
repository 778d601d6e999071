/*
 * Collects a single money amount from a decimal number field and passes it, formatted to one
 * decimal place, to a DiscountListener. dialogType 1 swaps the title and hint text. A TextWatcher
 * trims input as it is typed, and a timer opens the soft keyboard shortly after the views are set
 * up. Confirm with empty input only shows a toast; both buttons dismiss the dialog.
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
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.util.ToastUtils;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

public class FullReductionDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private DiscountListener listener;
    private EditText inputEdit;
    /**
     * A value of 1 changes the title and hint; any other value keeps the layout's text.
     */
    private int dialogType;

    public FullReductionDialog(Context context) {
        super(context);
        this.context = context;
    }

    public FullReductionDialog(Context context, DiscountListener listener, int themeResId,int type) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
        this.dialogType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_manjian);
        initViews();
    }

    public void initViews() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        inputEdit = (EditText) findViewById(R.id.et);
        // Restricts the keyboard to digits and a decimal point; the watcher further limits the
        // length and the decimal places.
        inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        inputEdit.addTextChangedListener(textWatcher);
        if (dialogType == 1){
            TextView titleTv = (TextView)findViewById(R.id.tv_title);
            titleTv.setText("新增整单减免");
            inputEdit.setHint("请输入减免金额,无门槛要求");
        }
        //打开此对话框直接弹出键盘
        Timer timer = new Timer();
        // Runs after 200 ms on the Timer's own thread, after the dialog's views have been set up,
        // so the keyboard opens without a tap.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) inputEdit.getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(inputEdit, 0);
            }
        }, 200);
    }

    /**
     * 确认取消监听
     * @param view
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            dismiss();
        } else if (id == R.id.tv_confirm) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            // Empty input shows a toast and the dialog still dismisses without calling the
            // listener.
            String zhekou = inputEdit.getText().toString().trim();
            if (StringUtils.isEmpty(zhekou)) {
                ToastUtils.showShort("请输入折扣");
            } else {
                // The pattern "###.0" always gives one decimal digit: input 8 is reported as
                // "8.0", and 12.5 as "12.5".
                DecimalFormat df = new DecimalFormat("###.0");
                listener.onInputConfirmed(df.format(Double.parseDouble(zhekou)) + "");
            }
            dismiss();
        }
    }

    /**
     * 确定输入框输入内容格式有效化
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!StringUtils.isEmpty(editable+"")) {
                if ((editable+"").contains(".")) {
                    // A leading dot is replaced by "0.".
                    if (".".equals((editable+"").substring(0,1))) {
                        inputEdit.setText("0.");
                        inputEdit.setSelection(inputEdit.getText().toString().trim().length());
                    } else if ((editable+"").length() > 2 && ".".equals((editable+"").substring((editable+"").length() - 3,(editable+"").length() - 2))) {
                        inputEdit.setText((editable+"").substring(0,editable.length() - 1));
                        inputEdit.setSelection(inputEdit.getText().toString().trim().length());
                    }
                } else if (Double.parseDouble(editable+"") >= 10000) {
                    inputEdit.setText((editable+"").substring(0,editable.length() - 1));
                    inputEdit.setSelection(inputEdit.getText().toString().trim().length());
                }
            }
        }
    };


    public interface DiscountListener {
        void onInputConfirmed(String discount);
    }
}
