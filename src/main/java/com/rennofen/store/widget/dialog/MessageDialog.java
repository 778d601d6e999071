/*
 * Shows a confirm/cancel prompt whose text comes from the constructor and reports confirmation to
 * a SelectionListener. onCreate inflates the layout and calls initViews to wire both buttons and
 * show the text. Confirm calls onSelect with index 0, checked true and mode 102, then closes the
 * dialog.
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

/**
 * 自定义打电话提示弹窗
 */
public class MessageDialog extends Dialog implements View.OnClickListener {

    /**
     * The listener and content are set only by the four-argument constructor; confirm calls the
     * listener directly, so it must be non-null by then.
     */
    private SelectionListener listener;
    private Context context;
    private TextView messageView;
    private int index = 0;
    private int mode = 1;
    private boolean checked = true;
    private ImageView iconView;
    private String content;

    public MessageDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void initViews() {
        findViewById(R.id.dl_center_confirm).setOnClickListener(this);
        findViewById(R.id.dl_center_cancel).setOnClickListener(this);
        messageView = (TextView) findViewById(R.id.my_dialog_tv);
        messageView.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dl_center_confirm:
                // A click flagged by ClickUtils.isFastClick skips the callback and leaves the
                // dialog open.
                if (ClickUtils.isFastClick())
                    return;
                listener.onSelect(index, checked, 102);
                this.dismiss();
                break;
            case R.id.dl_center_cancel:
                if (ClickUtils.isFastClick())
                    return;
                this.dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_mobile);
        initViews();
    }

    public MessageDialog(Context context, SelectionListener listener, int themeResId, String content) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
        this.content = content;
    }

    public interface SelectionListener {
        void onSelect(int position, boolean check, int mode);
    }
}
