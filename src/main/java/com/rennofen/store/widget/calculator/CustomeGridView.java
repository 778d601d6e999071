/*
 * Key grid that swallows move events so the keypad cannot scroll, while taps still pass through.
 */
package com.rennofen.store.widget.calculator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * Description: 计算器GridView,不可滑动
 */
public class CustomeGridView extends GridView {
    public CustomeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Consuming ACTION_MOVE blocks the drag; down and up events still reach GridView, so item
        // clicks fire.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
