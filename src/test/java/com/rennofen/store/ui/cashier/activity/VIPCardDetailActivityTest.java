/*
 * Checks the VIPCardDetailActivity flows against one server per test: loading the card, disabling
 * it, deleting it, and saving its QR code. Each test opens the screen through open, which puts a
 * VIPCardModel in the intent the way the card list does. The screen then asks the server for
 * details by card id. The server keeps its state within a test, so a second screen, opened again
 * or built alongside, shows what an earlier request changed. The tests assert on field values,
 * button labels, requests the server recorded, and a file written to external storage.
 */
package com.rennofen.store.ui.cashier.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.mvp.model.VIPCardModel;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static com.rennofen.store.ui.cashier.activity.VIPManagerActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VIPCardDetailActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** As the card list opens it: the tapped card. */
    private VIPCardDetailActivity open() {
        return open("11", "金卡");
    }

    /**
     * Discount, enabled flag and code URL are fixed for every card opened here. The code URL
     * "card-11" is what the QR request must send back as contents=card-11, even when the card id
     * is 12.
     */
    private VIPCardDetailActivity open(String id, String name) {
        VIPCardModel card = new VIPCardModel();
        card.setMemberCardId(id);
        card.setMemberCardName(name);
        card.setMemberCardDiscount("8.8");
        card.setIsEnable("1");
        card.setMemberCardCodeUrl("card-11");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VIPCardDetailActivity.class).putExtra("VIPCardModel", card);
        return Robolectric.buildActivity(VIPCardDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheCardFromTheServerAndDisablesIt() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(3);
        VIPCardDetailActivity activity = open();
        // countTV is filled from the details response, so a value of "2" for card 11 shows that
        // the load has finished. Assertions made before this point would read empty views.
        StandIn.await(() -> "2".equals(text(activity, R.id.countTV)));

        String details = StandIn.request(server, "POST membercard/details");
        assertTrue(server.requests().toString(), details != null && details.contains("cardId=11"));
        assertEquals("金卡", text(activity, R.id.cardNameTV));
        assertEquals("全场通用", text(activity, R.id.remarkTV));
        // The button label depends on the enabled state. After disabling, the same button must
        // show a different label, as checked at the end of this test.
        assertEquals("禁用会员卡", text(activity, R.id.switchBT));

        StandIn.tap(activity.findViewById(R.id.joinVIPLL));
        Intent members = shadowOf(activity).getNextStartedActivity();
        assertEquals(VIPManagerActivity.class.getName(), members.getComponent().getClassName());
        // The members screen receives only the card id, as a plain string under "cardId".
        assertEquals("11", members.getStringExtra("cardId"));

        StandIn.tap(activity.findViewById(R.id.switchBT));
        // Disabling closes the screen, and the wait makes sure the disable request was sent before
        // it is searched for.
        StandIn.await(activity::isFinishing);
        String disable = StandIn.request(server, "POST membercard/disable");
        assertTrue(server.requests().toString(), disable != null && disable.contains("cardId=11"));
        // opened again from the list: the server's copy says it is off
        VIPCardDetailActivity again = open();
        StandIn.await(() -> "2".equals(text(again, R.id.countTV)));
        assertEquals("启用会员卡", text(again, R.id.switchBT));
    }

    @Test
    public void deletesTheCardOnceConfirmed() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(3);
        VIPCardDetailActivity activity = open("12", "银卡");
        // For card 12 the server reports one member, so "1" marks the end of loading.
        StandIn.await(() -> "1".equals(text(activity, R.id.countTV)));
        assertEquals("银卡", text(activity, R.id.cardNameTV));
        // the card list it was opened from, beneath it
        RecyclerView cards = Robolectric.buildActivity(VIPCardActivity.class).setup().get().findViewById(R.id.recyclerView);

        StandIn.tap(activity.findViewById(R.id.deleteBT));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Nothing is sent to the server until the dialog's positive button is tapped.
        StandIn.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        StandIn.await(activity::isFinishing);
        assertNotNull(server.requests().toString(), StandIn.request(server, "DELETE membercard/delete/12"));
        StandIn.await(() -> cards.getAdapter().getItemCount() == 1);
        assertEquals("金卡", ((TextView) row(cards, 0).findViewById(R.id.cardNameTV)).getText().toString());
    }

    @Test
    public void savesTheCardsQrCode() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(3);
        // Write permission is granted before opening, because saving the QR image writes to
        // external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VIPCardDetailActivity activity = open();

        StandIn.tap(activity.findViewById(R.id.erweimaLL));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View loading = dialog.findViewById(R.id.loadingPB);
        // The dialog shows a progress bar until the QR image arrives, so its disappearance marks
        // the image as loaded.
        StandIn.await(() -> loading.getVisibility() == View.GONE);
        String request = StandIn.request(server, "POST QRCode/creatQRCode");
        // The QR request carries a fixed size of 100 and the card's code URL as its contents.
        assertTrue(server.requests().toString(), request != null && request.contains("size=100") && request.contains("contents=card-11"));
        assertEquals("金卡", ((TextView) dialog.findViewById(R.id.memberCardNameTV)).getText().toString());
        assertNotNull(((ImageView) dialog.findViewById(R.id.RQCodeIV)).getDrawable());

        StandIn.tap(dialog.findViewById(R.id.saveRQCodeBT));
        // Saving is confirmed by the media-scanner broadcast for the written file. The test waits
        // for it before checking that the dialog is gone.
        StandIn.await(() -> !shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
        assertTrue(!dialog.isShowing());
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        File saved = new File(scan.getData().getPath());
        // The image is written as a non-empty .jpg in the "amez" folder directly under external
        // storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "amez"), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg") && saved.length() > 0);
    }

    private static String text(VIPCardDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
