/*
 * Stand-in for CommonTitleBar (com.wuhenzhizao.titlebar, not served by any registry): a plain
 * title bar with a back text on the left, the title in the middle, and the views that the layout
 * puts inside it on the right.
 */
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CommonTitleBar extends LinearLayout {

    private final TextView leftTextView;
    private final TextView centerTextView;
    private final LinearLayout rightCustomView;

    /**
     * Unlike the library's bar, none of its own attributes (title text, left and right types,
     * colours) are read from attrs, so the title starts empty.
     */
    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftTextView = new TextView(context);
        leftTextView.setText("返回");
        leftTextView.setGravity(Gravity.CENTER);
        leftTextView.setPadding(32, 0, 32, 0);
        centerTextView = new TextView(context);
        centerTextView.setGravity(Gravity.CENTER);
        centerTextView.setSingleLine(true);
        rightCustomView = new LinearLayout(context);
        rightCustomView.setGravity(Gravity.CENTER_VERTICAL);
    }

    /** The views written inside the title bar in the layout become its right custom view. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The library takes its right custom view from an attribute, not from the bar's children.
        while (getChildCount() > 0) {
            View child = getChildAt(0);
            removeViewAt(0);
            rightCustomView.addView(child);
        }
        addView(leftTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(centerTextView, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        addView(rightCustomView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public View getRightCustomView() {
        return rightCustomView;
    }
}
