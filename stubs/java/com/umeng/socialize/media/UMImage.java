/* Stand-in for Umeng share (not served by any registry): an image to share. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends BaseMediaObject {

    private Object source;

    public UMImage(Context context, int resource) {
        source = resource;
    }

    public UMImage(Context context, String url) {
        this.url = url;
        source = url;
    }

    public UMImage(Context context, File file) {
        source = file;
    }

    public UMImage(Context context, Bitmap bitmap) {
        source = bitmap;
    }
}
