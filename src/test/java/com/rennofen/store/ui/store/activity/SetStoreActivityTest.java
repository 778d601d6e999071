/*
 * Exercises SetStoreActivity, the store settings screen, with store 7's name, state and sign flag
 * preset in prefs by open(). The first test turns off the sign switch and checks the upsetting
 * post. It then renames the store through SetStoreChangeNameActivity, hands that screen's result
 * back, and expects the store to be reloaded from the server. The second test runs the logo flow:
 * pick from the album, crop into the file the crop intent names, then upload and reload. Each hop
 * between screens is played by hand through Robolectric's started-activity and receiveResult
 * calls.
 */
package com.rennofen.store.ui.store.activity;

import android.os.Looper;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.widget.dialog.PictureChooseDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opened by HTMLNoTitleActivity.handleJump (21) and StoreFragment's settings row, with no extras. */
@RunWith(RobolectricTestRunner.class)
public class SetStoreActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * All prefs must be written before setup, since the screen fills its labels from them when it
     * opens. No address is stored, so the address label starts out empty.
     */
    private SetStoreActivity open() {
        StandIn.storeId(7);
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "store", "storeName", "旧店名");
        PrefsHelper.putInt(RuntimeEnvironment.getApplication(), "store", "storeState", 2);
        PrefsHelper.putBoolean(RuntimeEnvironment.getApplication(), "USER", "sign", true); // store 7's, as the store tab keeps it
        return Robolectric.buildActivity(SetStoreActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theSignSwitchIsSavedAndARenamedStoreIsShownAgain() throws Exception {
        StoreServer server = standIn.server();
        final SetStoreActivity activity = open();
        assertEquals("旧店名", text(activity, R.id.tv_name));
        // Stored state 2 is expected to show as the certified label.
        assertEquals("已认证", text(activity, R.id.tv_state));
        assertEquals("暂未设置", text(activity, R.id.tv_address));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_set_address).getVisibility());

        StandIn.tap(activity.findViewById(R.id.switchView));
        // The pref is stored only after the switch change has been handled, so waiting on it also
        // waits for the post below.
        StandIn.await(() -> !PrefsHelper.getBoolean2(activity, "USER", "sign", true));
        String update = StandIn.request(server, "POST storeinfo/upsetting");
        assertNotNull(server.requests().toString(), update);
        assertTrue(update, update.replaceAll("\\s", "").contains("\"setName\":\"签名设置\",\"open\":false"));

        Thread.sleep(1000); // the row refuses within 1 s of the last accepted click (ClickUtils, wall clock, static)
        StandIn.tap(activity.findViewById(R.id.rl_set_name));
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next click
        // The rename screen is started for a result and given the current name as its "name"
        // extra.
        Intent rename = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SetStoreChangeNameActivity.class.getName(), rename.getComponent().getClassName());
        assertEquals("旧店名", rename.getStringExtra("name"));
        // The rename screen is built with the very intent that was started, so it sees the same
        // extras.
        SetStoreChangeNameActivity renaming = Robolectric.buildActivity(SetStoreChangeNameActivity.class, rename).setup().get();
        ((EditText) renaming.findViewById(R.id.et_name)).setText("新店名");
        Thread.sleep(1000); // save refuses within 1 s of the last accepted click
        StandIn.tap(renaming.findViewById(R.id.tv_right));
        // Saving finishes the rename screen. Its result intent is then passed to the settings
        // screen by hand, since Robolectric does not route results between activities.
        StandIn.await(renaming::isFinishing);
        shadowOf(activity).receiveResult(rename, 0, shadowOf(renaming).getResultIntent());
        // The new name only appears after the store is fetched again, which the GET check below
        // confirms.
        StandIn.await(() -> "新店名".equals(text(activity, R.id.tv_name)));
        assertNotNull(StandIn.request(server, "GET storeinfo/store/7"));
        // The address label now holds the address from the reloaded store.
        assertEquals("浙江省杭州市西湖区文三路90号", text(activity, R.id.tv_address));
        // the store as reloaded keeps the sign switch off
        assertFalse(PrefsHelper.getBoolean2(activity, "USER", "sign", true));
    }

    @Test
    public void aLogoPickedFromTheAlbumIsCroppedAndUploaded() throws Exception {
        StoreServer server = standIn.server();
        final SetStoreActivity activity = open();
        // The storage permission is granted up front so the album path is reached without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Thread.sleep(1000);
        StandIn.tap(activity.findViewById(R.id.rl_set_head));
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next click
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The head row opens the picture chooser dialog.
        assertTrue(dialog instanceof PictureChooseDialog);
        Thread.sleep(1000);
        StandIn.tap(dialog.findViewById(R.id.ll_xiangce));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The album row starts a pick for a result, answered by hand below.
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // The album answers with the picked image; the screen asks for it cropped into the head folder.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        // After a picked image, the screen starts a crop for a result and names the output file in
        // EXTRA_OUTPUT.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The output folder may not exist yet, so it is created before the crop's file is written.
        cropped.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            // An 8 by 8 PNG is written so the screen has a real image file to upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The crop result carries no data; the image is read from the output file written above.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
        StandIn.await(() -> StandIn.request(server, "POST storeinfo/updatebyid/7") != null);

        String upload = StandIn.request(server, "POST storeinfo/updatebyid/7");
        // The upload must carry the cropped file under the name head.png.
        assertTrue(upload, upload.contains("head.png"));
        // the store, reloaded after the upload, has the new logo
        StandIn.await(() -> "head.png".equals(PrefsHelper.getString2(activity, "store", "headUrl")));
    }
}
