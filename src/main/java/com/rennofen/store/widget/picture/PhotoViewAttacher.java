/*
 * Attaches to an ImageView as its touch listener and feeds every event to a ScaleGestureDetector
 * and a GestureDetector. The pinch updates the shared scale, which decides whether a drag moves
 * the image and whether parents may intercept. Zoom and pan use the view's scale and translation
 * properties, not an image matrix.
 */
package com.rennofen.store.widget.picture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView pinch-zoomable (from its own size up to three times), lets a zoomed image be
 * dragged, and reports a tap on it with the spot's share of the image's width and height.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnPhotoTapListener photoTapListener;
    /**
     * Current zoom, kept between 1 and MAX_SCALE; 1 means unzoomed.
     */
    private float scale = 1f;

    public PhotoViewAttacher(final ImageView imageView) {
        this.imageView = imageView;
        Context context = imageView.getContext();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each pinch step multiplies the scale and clamps it: at 2, a factor of 2 would
                // give 4 and is held at 3; shrinking below 1 stays at 1.
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                imageView.setScaleX(scale);
                imageView.setScaleY(scale);
                // Back at full size the offset is cleared, so the image returns to where it
                // started.
                if (scale == 1f) {
                    imageView.setTranslationX(0);
                    imageView.setTranslationY(0);
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (photoTapListener != null) {
                    // The spot is given as a share of the view's size: a tap at x 150 in a 300 px
                    // wide view reports 0.5.
                    photoTapListener.onPhotoTap(imageView, e.getX() / imageView.getWidth(), e.getY() / imageView.getHeight());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale > 1f) {
                    // distanceX and distanceY are the old position minus the new one, so
                    // subtracting them makes the image follow the finger.
                    imageView.setTranslationX(imageView.getTranslationX() - distanceX * scale);
                    imageView.setTranslationY(imageView.getTranslationY() - distanceY * scale);
                }
                return scale > 1f;
            }
        });
        // This replaces any touch listener the ImageView already had.
        imageView.setOnTouchListener(this);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    /**
     * While the image is zoomed or pinched, its parents (a pager, say) keep their hands off the
     * touch.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (v.getParent() != null) {
            v.getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
        }
        // Returning true consumes every event, so the ImageView's own onTouchEvent and any click
        // listener on it never run; taps arrive only through OnPhotoTapListener.
        return true;
    }

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }
}
