/*
 * A TypeEvaluator that animates a PointF along a quadratic Bézier curve whose control point is
 * fixed at construction.
 */
package com.rennofen.store.widget;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * Moves a point along the quadratic curve from the start to the end value, bent towards the
 * control point (BillingActivity's add-to-cart flight).
 */
public class PointFEvaluator implements TypeEvaluator<PointF> {

    private final PointF control;

    public PointFEvaluator(PointF control) {
        this.control = control;
    }

    @Override
    public PointF evaluate(float t, PointF start, PointF end) {
        float u = 1 - t;
        // With start (0,0), control (100,0) and end (100,100), t = 0.5 gives (75,25); a new PointF
        // for each frame leaves the inputs untouched.
        return new PointF(u * u * start.x + 2 * t * u * control.x + t * t * end.x,
                u * u * start.y + 2 * t * u * control.y + t * t * end.y);
    }
}
