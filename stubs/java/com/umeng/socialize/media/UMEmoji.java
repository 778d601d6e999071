/* Stand-in for Umeng share (not served by any registry): an animated emoji to share. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMEmoji extends UMImage {

    public UMEmoji(Context context, String path) {
        super(context, path);
    }
}
