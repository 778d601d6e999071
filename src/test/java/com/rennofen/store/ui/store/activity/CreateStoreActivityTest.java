/*
 * Walks CreateStoreActivity through adding a store as the store switch opens it, with type "0".
 * open seeds boss id 1, builds the activity, idles the main looper so the entry tip is posted, and
 * dismisses it. The full test fills each field the way the real choosers hand values back: a
 * server-listed category in a dialog, a file Uri from a content chooser, and a city posted on the
 * RxBus. Submitting uploads the picture first and sends its returned URL in the settle request.
 * After that the store list on StoreSwitchActivity shows the new store first.
 */
package com.rennofen.store.ui.store.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.mvp.model.AddressSelectModel;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.RxBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateStoreActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * TemporaryFolder gives the picture a real readable file for the upload and deletes it after
     * each test.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /** As StoreSwitchActivity's add-store opens it while switching stores: type "0". */
    private CreateStoreActivity open() {
        PrefsHelper.putInt(RuntimeEnvironment.getApplication(), "USER", "bossId", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateStoreActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", "0");
        intent.putExtras(bundle);
        CreateStoreActivity activity = Robolectric.buildActivity(CreateStoreActivity.class, intent).setup().get();
        // The tip dialog appears only after queued main-thread work runs; without this idle
        // getLatestDialog could be null or stale.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog tip = ShadowDialog.getLatestDialog();
        StandIn.tap(tip.findViewById(R.id.btn_iKnow)); // the tip shown on entering
        // Idles again so the dismissal finishes before the caller's first tap.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aNewStoreWithCategoryPictureAndAddressIsSettled() throws Exception {
        StoreServer server = standIn.server();
        CreateStoreActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_storeName)).setText("示例三店");

        // The category: the list from the server, one tapped, confirmed.
        StandIn.tap(activity.findViewById(R.id.ll_storeCategory));
        // The category dialog fills its RecyclerView only after the server list arrives. The wait
        // therefore checks the dialog, then the view, then at least one child, in that order, and
        // avoids a NullPointerException.
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).getChildCount() > 0);
        Dialog categories = ShadowDialog.getLatestDialog();
        RecyclerView cells = (RecyclerView) categories.findViewById(R.id.recyclerView);
        // The checks below expect position 1 to show the asserted label and to send categoryId=12;
        // another row changes both.
        StandIn.tap(cells.findViewHolderForAdapterPosition(1).itemView);
        StandIn.tap(categories.findViewById(R.id.btn_iKnow));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("零售", ((TextView) activity.findViewById(R.id.tv_storeCategory)).getText().toString());

        // The front picture: from the album, as the system's picture chooser hands it back.
        StandIn.tap(activity.findViewById(R.id.ll_camera));
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.albumTV));
        // The album choice starts the chooser for a result. Its intent is reused below so that
        // receiveResult matches the pending request.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        File picture = folder.newFile("front.png");
        // Three bytes make a non-empty file; the upload check looks only for the file name.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The city, as the city picker posts it; then the street address typed.
        AddressSelectModel city = new AddressSelectModel();
        city.setAreaId(330106);
        city.setAreaName("杭州市西湖区");
        // The event name must match the activity's subscription; the idle delivers the event on
        // the main thread before the address is typed.
        RxBus.getInstance().send("EVENT_REQUEST_SELECT_ADDRESS_NEW", city);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_storeAddressDetail)).setText("文三路90号");

        StandIn.tap(activity.findViewById(R.id.btn_bind));
        // Finishing means both the upload and the settle replies were handled, so both requests
        // are recorded by now.
        StandIn.await(activity::isFinishing);

        String upload = StandIn.request(server, "POST api/file/upload");
        assertNotNull(server.requests().toString(), upload);
        assertTrue(upload, upload.contains("front.png"));
        String settle = StandIn.request(server, "POST storeinfo/settled");
        assertNotNull(server.requests().toString(), settle);
        assertTrue(settle, settle.contains("storeName=示例三店"));
        assertTrue(settle, settle.contains("categoryId=12"));
        // The front URL is never typed; it comes from the upload reply, so this proves settle is
        // sent after the upload and uses its result.
        assertTrue(settle, settle.contains("frontFigureUrl=https://img.store.example/front/1.jpg"));
        assertTrue(settle, settle.contains("areaId=330106"));
        assertTrue(settle, settle.contains("storeAddressDetails=文三路90号"));
        assertEquals("success", shadowOf(activity).getResultIntent().getStringExtra("add"));
        // the owner's store list, as the store switch shows it again, has the new store first
        ListView stores = Robolectric.buildActivity(StoreSwitchActivity.class).setup().get().findViewById(R.id.listView);
        StandIn.await(() -> stores.getChildCount() > 0);
        assertEquals("示例三店", ((TextView) stores.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void aMissingNameShowsTheScreensMessageAndSendsNothing() throws Exception {
        StoreServer server = standIn.server();
        CreateStoreActivity activity = open();

        Thread.sleep(1000); // a view refuses a tap within 1 s of its last one (ClickUtils2, wall clock, static)
        StandIn.tap(activity.findViewById(R.id.btn_bind));
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife re-enable clicks for later tests

        // The name is checked first, so with every field empty the name message is the one shown.
        assertEquals("请输入门店名称", ShadowToast.getTextOfLatestToast());
        // A null result means no settle request was recorded.
        assertNull(StandIn.request(server, "POST storeinfo/settled"));
    }
}
