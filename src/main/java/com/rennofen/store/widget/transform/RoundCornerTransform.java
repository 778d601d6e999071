/*
 * A Glide bitmap transformation whose only setting is a corner radius. The radius is turned into
 * px once, at construction, and is part of its equality and cache keys.
 */
package com.rennofen.store.widget.transform;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation that rounds the image's corners by a radius given in dp (4 dp unless
 * given).
 */
public class RoundCornerTransform extends BitmapTransformation {

    private static final String ID = "com.rennofen.store.widget.transform.RoundCornerTransform";
    private int radius;

    public RoundCornerTransform(Context context) {
        this(context, 4);
    }

    public RoundCornerTransform(Context context, int dp) {
        // The radius is dp times the screen density, truncated: 4 dp at density 2.75 gives 11 px.
        radius = (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Equality, hash and disk key all include the px radius, so transforms with different
        // radii are cached apart.
        return o instanceof RoundCornerTransform && ((RoundCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key is the ID text followed by the radius digits, so an 11 px radius adds "11" to
        // it.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
