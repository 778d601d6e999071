/*
 * Draws a line chart on a plain View from string labels and values. onDraw works out the plot
 * rectangle from text sizes, draws both axes and their labels, then scales each value against the
 * top y label and joins the points with a Path, drawing a dot on each.
 */
package com.rennofen.store.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.view.View;

import java.util.List;

/**
 * Line chart: y labels up the left axis (index 0 at the origin, the last one the top of the
 * scale), x labels under the bottom axis (index 0 at the origin, value i over label i + 1, as the
 * turnover and member trends pass them), and one point per value joined by a polyline.
 * colors holds colour resource ids: the line colour first, then the axis and label colour.
 */
public class MyChart extends View {

    private String[] xLabels;
    private String[] yLabels;
    private String[] values;
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float density;

    public MyChart(Context context, String[] xLabels, String[] yLabels, String[] values, List<Integer> colors) {
        super(context);
        this.xLabels = xLabels;
        this.yLabels = yLabels;
        this.values = values;
        // density turns dp into pixels: at density 2 the 200 dp minimum height becomes 400 px.
        density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (200 * density));
        linePaint.setColor(ContextCompat.getColor(context, colors.get(0)));
        linePaint.setStrokeWidth(2 * density);
        axisPaint.setColor(ContextCompat.getColor(context, colors.get(1)));
        axisPaint.setStrokeWidth(density);
        textPaint.setColor(axisPaint.getColor());
        // scaledDensity makes the label size follow the user's font size setting.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textHeight = textPaint.descent() - textPaint.ascent();
        float labelWidth = 0;
        for (String label : yLabels) {
            // The plot starts after the widest y label, so long labels never run into the axis.
            labelWidth = Math.max(labelWidth, textPaint.measureText(label));
        }
        float left = labelWidth + 8 * density;
        float top = textHeight;
        float right = getWidth() - 8 * density;
        float bottom = getHeight() - textHeight - 8 * density;

        // y axis, x axis, and the y labels at even steps from the origin up
        canvas.drawLine(left, top, left, bottom, axisPaint);
        canvas.drawLine(left, bottom, right, bottom, axisPaint);
        // Needs at least two y labels: with {"0","50","100"} and 200 px between top and bottom,
        // stepY is 100 and the labels sit at bottom, bottom - 100 and top.
        float stepY = (bottom - top) / (yLabels.length - 1);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < yLabels.length; i++) {
            // Adding a third of the text height roughly centres each label on its tick.
            canvas.drawText(yLabels[i], left - 4 * density, bottom - i * stepY + textHeight / 3, textPaint);
        }

        // x labels at even steps from the origin
        float stepX = (right - left) / (xLabels.length - 1);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < xLabels.length; i++) {
            // With 8 x labels over 700 px, stepX is 100; values use the same step, so value 0 is
            // drawn at left + 100.
            canvas.drawText(xLabels[i], left + stepX * i, bottom + 4 * density - textPaint.ascent(), textPaint);
        }

        // values scaled against the top label
        double max = Double.parseDouble(yLabels[yLabels.length - 1]);
        Path path = new Path();
        // The same paint fills the dots in the loop and strokes the path after it, so the style is
        // switched both ways.
        linePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < values.length; i++) {
            float x = left + stepX * (i + 1);
            // Every y label and value must parse as a double: "50" against a top label of "100"
            // with 200 px of height lands 100 px above bottom.
            float y = (float) (bottom - Double.parseDouble(values[i]) / max * (bottom - top));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            canvas.drawCircle(x, y, 3 * density, linePaint);
        }
        linePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, linePaint);
    }
}
