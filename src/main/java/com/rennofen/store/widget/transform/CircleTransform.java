/*
 * A Glide bitmap transformation with no settings, so every instance crops the same way and all
 * instances share one cache identity.
 */
package com.rennofen.store.widget.transform;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation that crops the image to a centred circle.
 */
public class CircleTransform extends BitmapTransformation {

    private static final String ID = "com.rennofen.store.widget.transform.CircleTransform";

    public CircleTransform(Context context) {
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The crop is made at the requested output size, using bitmaps taken from Glide's pool.
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are equal, which matches hashCode and the disk key, both built from ID
        // alone; Glide can therefore reuse a cached result made by any instance.
        return o instanceof CircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
    }
}
