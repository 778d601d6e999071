/*
 * Shows a title, optional content text and confirm and cancel buttons, and reports which one was
 * tapped to a ConfirmListener. Confirm reports 0 and cancel reports 1, each with closeFlag true
 * and request code 102, and then the dialog dismisses itself.
 */
package com.rennofen.store.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.StringUtils;

public class ConfirmDialog extends Dialog implements View.OnClickListener {


    private TextView titleView;
    private ImageView iconView;
    private TextView contentView;
    private Context context;
    private String title;
    private String content;
    private ConfirmListener listener;
    /**
     * Fixed result codes; closeFlag is never changed in this class, so listeners always receive
     * true.
     */
    private int confirmResult = 0;
    private int cancelResult =1;
    private boolean closeFlag = true;
    public ConfirmDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Without content, the content view keeps the visibility the layout gives it.
     */
    public ConfirmDialog(Context context, ConfirmListener listener, int themeResId, String title) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
        this.title = title;
    }
    public ConfirmDialog(Context context, ConfirmListener listener, int themeResId, String title, String content) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel);
        initViews();
    }

    public void initViews() {
        findViewById(R.id.dl_center_confirm).setOnClickListener(this);
        findViewById(R.id.dl_center_cancel).setOnClickListener(this);
        titleView = (TextView)findViewById(R.id.my_dialog_tv);
        titleView.setText(title);
        contentView = (TextView)findViewById(R.id.my_dialog_content);
        // The content view is shown only for non-empty content; otherwise it is left as the layout
        // defines it.
        if (!StringUtils.isEmpty(content)) {
            contentView.setText(content);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 确认取消监听
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dl_center_confirm:
                // A tap that ClickUtils counts as too fast is dropped, and the dialog stays open.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                listener.onDialogResult(confirmResult, closeFlag, 102);
                dismiss();
                break;
            case R.id.dl_center_cancel:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Cancel also goes through the listener before dismissing, with result 1.
                listener.onDialogResult(cancelResult, closeFlag, 102);
                dismiss();
                break;
            default:
                break;
        }

    }

    public interface ConfirmListener {
        void onDialogResult(int result, boolean closeFlag, int requestCode);
    }
}
