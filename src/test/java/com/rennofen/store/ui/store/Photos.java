/*
 * Plays the album and the crop app for a form's photo slot. pick() taps the slot and chooses the
 * album entry in the PhotoDialog, then answers the album request with a content URI. It then
 * writes the PNG bytes to the file named by the crop request's EXTRA_OUTPUT before reporting the
 * crop as done. The crop request is only read after the album result is delivered, and the file is
 * written before the crop result, so the form finds the picture when it handles that result.
 */
package com.rennofen.store.ui.store;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.rennofen.store.R;
import com.rennofen.store.widget.dialog.PhotoDialog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The album and the crop app, which the authentication forms start for a photo: the album answers
 * a picture, the crop app writes its square to the file the form asked for.
 */
public final class Photos {

    /** A 1x1 grey PNG. */
    private static final int[] PNG = {
            137, 80, 78, 71, 13, 10, 26, 10, 0, 0, 0, 13, 73, 72, 68, 82, 0, 0, 0, 1, 0, 0, 0,
            1, 8, 2, 0, 0, 0, 144, 119, 83, 222, 0, 0, 0, 12, 73, 68, 65, 84, 120, 156, 99, 56, 115,
            230, 12, 0, 4, 204, 2, 101, 57, 154, 101, 44, 0, 0, 0, 0, 73, 69, 78, 68, 174, 66, 96, 130};

    private Photos() {
    }

    /** Taps the photo slot, chooses the album in the form's dialog, and lets album and crop answer. */
    public static void pick(Activity screen, View slot) throws Exception {
        // Granted before the tap so the flow reaches the dialog without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Tap.on(slot);
        Tap.on(Wheels.shown(PhotoDialog.class).findViewById(R.id.ll_xiangce));
        ShadowActivity shadow = shadowOf(screen);
        // The album is started for a result, so the answer goes back through receiveResult with
        // the same intent.
        Intent album = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // The form names the crop output as a file Uri, and getPath turns it into the local file
        // to fill.
        File square = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        write(square);
        // The crop answer carries no data; the written file is the result.
        shadow.receiveResult(crop, Activity.RESULT_OK, null);
        // Idling runs the form's handling of the crop result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void write(File file) throws IOException {
        // The parent directory may not exist yet in the test file system.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // write(int) keeps the low eight bits, so values such as 137 or 222 land as the right
            // bytes without casts.
            for (int b : PNG) {
                out.write(b);
            }
        }
    }
}
