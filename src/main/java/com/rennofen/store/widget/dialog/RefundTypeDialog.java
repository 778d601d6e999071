/*
 * Offers two refund options as tappable rows and reports the chosen one to a RefundTypeListener as
 * a string code with request code 102, then dismisses.
 */
package com.rennofen.store.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.rennofen.store.R;
import com.rennofen.store.util.ClickUtils;

public class RefundTypeDialog extends Dialog implements View.OnClickListener {


    private Context context;
    private RefundTypeListener listener;

    public RefundTypeDialog(Context context) {
        super(context);
        this.context = context;
    }


    public RefundTypeDialog(Context context, RefundTypeListener listener, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_refund_type);
        initViews();
    }

    public void initViews() {
        findViewById(R.id.ll_original_return).setOnClickListener(this);
        findViewById(R.id.ll_cash_refund).setOnClickListener(this);
    }

    /**
     * 退款方式选择监听
     * @param view
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The original-return row reports "0" and the cash-refund row reports "1".
        if (id == R.id.ll_original_return) {
            // A tap that ClickUtils counts as too fast is dropped, and the dialog stays open.
            if (ClickUtils.isFastClick()) {
                return;
            }
            listener.onRefundTypeSelected("0", 102);
            dismiss();
        } else if (id == R.id.ll_cash_refund) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            listener.onRefundTypeSelected("1", 102);
            dismiss();
        }
    }

    /**
     * Receives the string code of the chosen row; this dialog always passes request code 102.
     */
    public interface RefundTypeListener {
        void onRefundTypeSelected(String refundType, int requestCode);
    }
}
