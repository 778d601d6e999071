package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector (not served by any registry): opens the system's camera or picture
 * chooser for a result, and turns the picture handed back into the list the caller reads. Only
 * the members the app calls.
 */
public class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    /** The pictures in a result: the chosen item's uri (or path), or each item of a multiple choice. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> media = new ArrayList<>();
        if (data == null) {
            return media;
        }
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                media.add(of(data.getClipData().getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            media.add(of(data.getData()));
        }
        return media;
    }

    private static LocalMedia of(Uri uri) {
        LocalMedia media = new LocalMedia();
        media.setPath("file".equals(uri.getScheme()) || uri.getScheme() == null ? uri.getPath() : uri.toString());
        media.setChecked(true);
        return media;
    }
}
