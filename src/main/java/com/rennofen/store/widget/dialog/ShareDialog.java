/*
 * Shows a share picker whose two targets report 0 or 1 to a ShareTypeListener and then close the
 * dialog, plus a cancel button that only closes it. onCreate inflates the layout and calls
 * initViews to wire all three buttons. Any click that ClickUtils.isFastClick flags is ignored.
 */
package com.rennofen.store.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.rennofen.store.R;
import com.rennofen.store.util.ClickUtils;

/**
 * 自定义分享弹窗
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * Set only by the three-argument constructor; both share clicks call it without a null check.
     */
    private ShareTypeListener listener;
    private Context context;

    public ShareDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void initViews() {
        findViewById(R.id.friend).setOnClickListener(this);
        findViewById(R.id.pengyq).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.friend:
                if (ClickUtils.isFastClick())
                    return;
                listener.onShareType(0);//好友
                this.dismiss();
                break;
            case R.id.pengyq:
                if (ClickUtils.isFastClick())
                    return;
                listener.onShareType(1);//朋友圈
                this.dismiss();
                break;
            case R.id.tv_cancel:
                if (ClickUtils.isFastClick())
                    return;
                this.dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_share);
        initViews();
    }

    public ShareDialog(Context context, ShareTypeListener listener, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    /**
     * 分享的类型
     */
    public interface ShareTypeListener {
        void onShareType(int text);
    }
}
