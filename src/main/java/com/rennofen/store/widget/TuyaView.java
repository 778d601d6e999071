/*
 * Records finger strokes in an off-screen bitmap: onSizeChanged creates the white bitmap,
 * onTouchEvent builds the current stroke in a Path and copies it into the bitmap when the finger
 * lifts, and onDraw shows the bitmap with the unfinished stroke on top.
 */
package com.rennofen.store.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A signature pad: the finger draws black strokes on a white sheet; getBitmap hands back the
 * sheet with what was drawn.
 */
public class TuyaView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap bitmap;
    private Canvas canvas;

    public TuyaView(Context context) {
        this(context, null);
    }

    public TuyaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // Width 6 px, with round caps and joins so turns in a stroke show no corners.
        paint.setStrokeWidth(6);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // Each size change makes a new blank sheet, so strokes drawn before a resize are not
            // carried over.
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
        }
    }

    @Override
    protected void onDraw(Canvas c) {
        if (bitmap != null) {
            c.drawBitmap(bitmap, 0, 0, null);
        }
        c.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(event.getX(), event.getY());
                if (canvas != null) {
                    // Copying into the bitmap on lift and then resetting leaves only the current
                    // stroke in the path; the null check covers a touch before the first sizing.
                    canvas.drawPath(path, paint);
                }
                path.reset();
                break;
            default:
                // Other actions, such as a second finger or a cancel, are not handled and ask for
                // no redraw.
                return false;
        }
        invalidate();
        // Returning true for ACTION_DOWN is what brings the MOVE and UP events that follow to this
        // view.
        return true;
    }

    public Bitmap getBitmap() {
        // Null before the first sizing; otherwise the same bitmap the view keeps drawing into.
        return bitmap;
    }
}
