/*
 * Robolectric tests for ChooseBgActivity's two ways of picking a background. Tapping one of the
 * nine grid images opens ImagePagerActivity over all of them. The gallery text starts ACTION_PICK
 * and then a square crop, whose output file must exist before the success toast appears. The
 * gallery path needs WRITE_EXTERNAL_STORAGE: without it the activity asks for the permission and
 * shows a toast instead. Every test opens the screen through open(), and gallery taps go through
 * tap(), whose pause keeps each one past the ClickUtils throttle.
 */
package com.rennofen.store.ui.apps.activity;

import com.rennofen.store.StandIn;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;

import com.bumptech.glide.Glide;
import com.rennofen.store.R;
import com.rennofen.store.util.StorageDirs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChooseBgActivityTest {


    /** Opened as the store decoration opens it; the grid's images are not fetched (no network here). */
    private static ChooseBgActivity open() {
        ActivityController<ChooseBgActivity> controller = Robolectric.buildActivity(ChooseBgActivity.class).create().start().resume();
        // Requests are paused after resume but before visible(), so anything the grid asks Glide
        // to load once its views are shown stays queued.
        Glide.with(controller.get()).pauseAllRequests();
        return controller.visible().get();
    }

    @Test
    public void aTappedBackgroundOpensAmongAllTheOthers() {
        ChooseBgActivity activity = open();
        GridView grid = (GridView) activity.findViewById(R.id.gridView);

        assertEquals(9, grid.getAdapter().getCount());
        // Position 4 is passed both as the position and as the id. The pager must get that same
        // index together with all nine URLs, so it can page through every background.
        grid.performItemClick(grid.getAdapter().getView(4, null, grid), 4, 4);

        Intent pager = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(4, pager.getIntExtra(ImagePagerActivity.EXTRA_IMAGE_INDEX, -1));
        ArrayList<String> urls = pager.getStringArrayListExtra(ImagePagerActivity.EXTRA_IMAGE_URLS);
        assertEquals(9, urls.size());
    }

    @Test
    public void aGalleryPictureIsCroppedSquareIntoTheBackground() throws Exception {
        // The permission is granted on the application before the activity exists, so the gallery
        // tap passes the activity's permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChooseBgActivity activity = open();
        ShadowActivity shadow = shadowOf(activity);

        tap(activity, R.id.tv_xiangce);
        // The shadow records activities started for a result, and receiveResult needs that exact
        // intent to route each answer back to the activity.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // the gallery answers with a picture
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/12")));

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // outputX and outputY must be equal, which makes the crop square. The defaults of -1 and
        // -2 stop a pair of missing extras from passing as equal.
        assertEquals(crop.intent.getIntExtra("outputX", -1), crop.intent.getIntExtra("outputY", -2));
        Uri output = crop.intent.getParcelableExtra("output");
        // The crop must write into bgDir as bg.png, the file the activity reads once the crop
        // returns.
        assertEquals(StorageDirs.bgDir + "/bg.png", output.getPath());
        // the crop writes the square picture
        new File(StorageDirs.bgDir).mkdirs();
        // The relative source path resolves against the working directory, so the test must run
        // from the module root. The copied drawable becomes the crop's output at the path the crop
        // intent named.
        Files.copy(new File("src/main/res/drawable/picture_loading.png").toPath(), new File(output.getPath()).toPath());
        // The crop answers with null data and the success toast still appears, so the activity
        // needs nothing from the returned intent.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, null);

        assertEquals("success--------", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutStorageAccessTheGalleryIsNotOpened() throws Exception {
        // No permission is granted here, so the check inside the activity fails.
        ChooseBgActivity activity = open();

        tap(activity, R.id.tv_xiangce);

        assertEquals("访问相册权限被禁止，请手动打开", ShadowToast.getTextOfLatestToast());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadow.getLastRequestedPermission().requestedPermissions[0]);
        // Every started intent is drained, not just the first, so a gallery pick started after
        // some other screen would still fail the test.
        for (Intent next = shadow.getNextStartedActivity(); next != null; next = shadow.getNextStartedActivity()) {
            assertNotEquals(Intent.ACTION_PICK, next.getAction());
        }
    }

    /** A tap a second after the last one (ClickUtils drops quicker ones; wall clock, static). */
    private static void tap(Activity activity, int id) throws InterruptedException {
        // Each gallery tap adds a second of wall time to the test.
        Thread.sleep(1000);
        StandIn.tap(activity, id);
    }
}
