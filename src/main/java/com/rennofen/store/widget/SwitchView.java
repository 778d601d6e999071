/*
 * Draws a pill-shaped switch and handles its own taps: onClick either flips the state or asks the
 * listener, setOpened stores the state and redraws, and onDraw paints from that one boolean.
 */
package com.rennofen.store.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The settings toggle: a rounded track with a round knob, green and knob right when open, grey and
 * knob left when closed. A tap asks the listener to open or close it; the listener decides and sets
 * the state with setOpened. Without a listener a tap toggles it at once.
 */
public class SwitchView extends View implements View.OnClickListener {

    public interface OnStateChangedListener {
        void onSwitchOpened(SwitchView view);

        void onSwitchClosed(SwitchView view);
    }

    private static final int COLOR_OPENED = Color.parseColor("#4CD964");
    private static final int COLOR_CLOSED = Color.parseColor("#CCCCCC");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view is its own click listener, so setting another OnClickListener replaces the tap
        // handling below.
        setOnClickListener(this);
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With a listener, a tap leaves the state as it is until the listener calls setOpened; the
        // listener hears the opposite of the current state.
        if (listener == null) {
            setOpened(!opened);
        } else if (opened) {
            listener.onSwitchClosed(this);
        } else {
            listener.onSwitchOpened(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 52 by 30 dp, e.g. 104 by 60 px at density 2; resolveSize keeps to an
        // exact or at-most size the parent gives.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        track.set(0, 0, w, h);
        paint.setColor(opened ? COLOR_OPENED : COLOR_CLOSED);
        // A corner radius of half the height turns both ends into semicircles.
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        float r = h / 2 - 2;
        // The knob centre sits half a height in from the chosen end and its radius is 2 px
        // smaller, leaving a rim: with h = 60 the radius is 28 and the centre is 30 px from the
        // edge.
        canvas.drawCircle(opened ? w - h / 2 : h / 2, h / 2, r, paint);
    }
}
