/*
 * A tab label that paints its own text twice, each pass clipped to one side of a split point. This
 * lets a single word be partly in the highlight colour and partly in the text colour as progress
 * moves.
 */
package com.rennofen.store.widget.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.rennofen.store.R;

/**
 * A tab label whose text is drawn centred, with the part given by progress (0 to 1) in the
 * highlight colour and the rest in the text colour. Direction 0 colours from the left edge,
 * direction 1 from the right edge.
 */
public class ColorTrackView extends TextView {

    private int direction;
    private float progress;
    private int changeColor;

    public ColorTrackView(Context context) {
        this(context, null);
    }

    public ColorTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The highlight colour is the app's primary colour and has no setter.
        changeColor = ContextCompat.getColor(context, R.color.colorPrimary);
    }

    public void setDirection(int direction) {
        this.direction = direction;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // TextView's own onDraw is not called, so only this plain single-line text is drawn,
        // centred in the view.
        String text = getText().toString();
        TextPaint paint = getPaint();
        // Left alignment makes x the left edge of the text, so split points can be measured from
        // it.
        paint.setTextAlign(Paint.Align.LEFT);
        float textWidth = paint.measureText(text);
        float x = (getWidth() - textWidth) / 2;
        // This is the baseline for vertical centring; ascent is negative. Height 40, ascent -15
        // and descent 4 give (40 + 15 - 4) / 2 = 25.5.
        float y = (getHeight() - paint.ascent() - paint.descent()) / 2;
        if (direction == 0) {
            // Example: text 60 px wide starting at x 20, with progress 0.25, splits at 35, so the
            // left quarter is highlighted.
            float split = x + textWidth * progress;
            drawPart(canvas, text, x, y, changeColor, 0, split);
            drawPart(canvas, text, x, y, getCurrentTextColor(), split, getWidth());
        } else {
            // When colouring from the right, the highlighted part is the last progress share of
            // the text: with the same numbers the split falls at 65.
            float split = x + textWidth * (1 - progress);
            drawPart(canvas, text, x, y, getCurrentTextColor(), 0, split);
            drawPart(canvas, text, x, y, changeColor, split, getWidth());
        }
    }

    private void drawPart(Canvas canvas, String text, float x, float y, int color, float left, float right) {
        getPaint().setColor(color);
        canvas.save();
        // save and restore keep each clip limited to its own pass.
        canvas.clipRect(left, 0, right, getHeight());
        canvas.drawText(text, x, y, getPaint());
        canvas.restore();
    }
}
