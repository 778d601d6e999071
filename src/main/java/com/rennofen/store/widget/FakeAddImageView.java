/*
 * An image view that an ObjectAnimator can move by animating a single PointF property.
 */
package com.rennofen.store.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.AppCompatImageView;

/**
 * The icon that flies into the cart: an animator moves it through its "mPointF" property, the
 * point its top left corner stands on.
 */
public class FakeAddImageView extends AppCompatImageView {

    private PointF mPointF;

    public FakeAddImageView(Context context) {
        super(context);
    }

    /**
     * ObjectAnimator finds this setter from the property name "mPointF", so renaming it stops the
     * animation; setX and setY place the view within its parent.
     */
    public void setMPointF(PointF pointF) {
        mPointF = pointF;
        setX(pointF.x);
        setY(pointF.y);
    }

    public PointF getMPointF() {
        return mPointF;
    }
}
