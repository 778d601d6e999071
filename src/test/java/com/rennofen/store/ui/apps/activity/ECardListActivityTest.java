/*
 * Robolectric tests for ECardListActivity against the StoreServer from the StandIn rule. open()
 * starts the list for station T1001 and waits for its first load. The tests then check the list
 * request, the card rows, the filter round trip through ECardSortActivity, and the two ways of
 * issuing an unissued card from its state button. Issuing goes through a list dialog: item 0 shows
 * a QR code, and item 1 sends the card by text message after checking the mobile.
 * server.requests() keeps every request in order, so its size shows which actions reached the
 * server.
 */
package com.rennofen.store.ui.apps.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ECardListActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private StoreServer server;
    private RecyclerView list;

    /** As FansEStableAdapter opens it for a station. */
    private ECardListActivity open() throws Exception {
        // The server is taken before the activity is built, so the first list request already goes
        // to it.
        server = standIn.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ECardListActivity.class);
        // tt_id is the extra that FansEStableActivity puts on the intent when a station row is
        // tapped.
        intent.putExtra("tt_id", "T1001");
        ECardListActivity activity = Robolectric.buildActivity(ECardListActivity.class, intent).setup().get();
        list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // The list loads asynchronously, so the test polls until rows exist. The idle then runs
        // work posted to the main thread before any row is read.
        StandIn.await(() -> list.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsTheCardsAndReloadsWithTheChosenFilter() throws Exception {
        ECardListActivity activity = open();

        // StandIn.request looks up a recorded request by its method and path and gives null when
        // none matches, which is why the failure message prints the whole request list.
        String first = StandIn.request(server, "GET station/stationsublist");
        assertNotNull(server.requests().toString(), first);
        // With no filter chosen yet, the first load sends state=0 and day=0, the same values
        // ECardSortActivity returns after a reset.
        assertTrue(first, first.contains("ttId=T1001") && first.contains("state=0") && first.contains("day=0"));
        assertEquals(3, list.getAdapter().getItemCount());
        // text is FansEStableActivityTest's helper; it reads one TextView from a row's view.
        assertEquals("E卡卡号：100001", FansEStableActivityTest.text(list.findViewHolderForAdapterPosition(0), R.id.ecard_noTV));
        assertEquals("发卡", FansEStableActivityTest.text(list.findViewHolderForAdapterPosition(0), R.id.ecard_stateBT));
        assertEquals("状态：未激活", FansEStableActivityTest.text(list.findViewHolderForAdapterPosition(0), R.id.ecard_mobileTV));
        // Row 2 is an expired card, so its button text differs from the issuable card in row 0.
        assertEquals("已过期", FansEStableActivityTest.text(list.findViewHolderForAdapterPosition(2), R.id.ecard_stateBT));

        StandIn.tap(activity, R.id.rightTV);
        ShadowActivity shadow = shadowOf(activity);
        // The sort screen is started for a result, and receiving a result on this same intent is
        // what triggers the reload.
        Intent sort = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ECardSortActivity.class.getName(), sort.getComponent().getClassName());
        Bundle params = new Bundle();
        // The values are strings in a bundle stored under sortParamsBundle, the shape that
        // ECardSortActivityTest checks ECardSortActivity returns.
        params.putString("state", "20");
        params.putString("day", "7");
        shadow.receiveResult(sort, Activity.RESULT_OK, new Intent().putExtra("sortParamsBundle", params));
        // The test waits for a second request rather than for rows, since the list already has
        // rows from the first load.
        StandIn.await(() -> server.requests().size() > 1);

        String again = server.requests().get(1);
        // Index 1 is the reload, so the chosen state 20 and day 7 must replace the zeros of the
        // first request.
        assertTrue(again, again.startsWith("GET station/stationsublist") && again.contains("state=20") && again.contains("day=7"));
    }

    @Test
    public void anUnissuedCardIsSentByTextMessage() throws Exception {
        open();

        // Row 0 is the unissued card, and its state button opens the list dialog of ways to issue
        // it.
        StandIn.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ecard_stateBT));
        ListView ways = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("短信发送卡密", ways.getAdapter().getItem(1));
        ways.performItemClick(ways.getAdapter().getView(1, null, ways), 1, 1);
        // Idling lets the dialog created by the item click be shown before getLatestDialog reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog send = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) send.findViewById(R.id.inputET)).setText("13900000000");
        StandIn.tap(send.getButton(DialogInterface.BUTTON_POSITIVE));
        // Both the recorded request and the confirmation toast must appear before the assertions
        // read them.
        StandIn.await(() -> StandIn.request(server, "POST station/messagecard") != null && "卡密已发送".equals(ShadowToast.getTextOfLatestToast()));

        String request = StandIn.request(server, "POST station/messagecard");
        assertTrue(request, request.contains("ecardSn=100001"));
        assertTrue(request, request.contains("mobile=13900000000"));
        // One request must carry the card number, the typed mobile and the card's password
        // together.
        assertTrue(request, request.contains("password=SN0001"));
    }

    @Test
    public void anUnissuedCardIsShownAsAQrCodeForTheCustomer() throws Exception {
        open();

        StandIn.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ecard_stateBT));
        ListView ways = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("二维码发卡", ways.getAdapter().getItem(0));
        ways.performItemClick(ways.getAdapter().getView(0, null, ways), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog qr = ShadowDialog.getLatestDialog();
        ImageView code = (ImageView) qr.findViewById(R.id.RQCodeIV);
        // The QR image is set asynchronously, so the test polls for a drawable before reading the
        // rest of the dialog.
        StandIn.await(() -> code.getDrawable() != null);

        assertEquals("卡号：100001", ((TextView) qr.findViewById(R.id.memberCardNameTV)).getText().toString());
        assertEquals(View.GONE, qr.findViewById(R.id.loadingPB).getVisibility());
        // Only the list load is recorded, so showing the QR code makes no server request.
        assertEquals(1, server.requests().size());
    }

    @Test
    public void aShortMobileIsRefused() throws Exception {
        open();

        StandIn.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ecard_stateBT));
        ListView ways = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        ways.performItemClick(ways.getAdapter().getView(1, null, ways), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog send = ShadowDialog.getLatestDialog();
        ((EditText) send.findViewById(R.id.inputET)).setText("1390000");
        // Seven digits are entered, short of an eleven-digit mobile like the one in the
        // text-message test.
        StandIn.tap(((AlertDialog) send).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());
        // The count stays at one, so the refused mobile never reaches station/messagecard.
        assertEquals(1, server.requests().size());
    }
}
