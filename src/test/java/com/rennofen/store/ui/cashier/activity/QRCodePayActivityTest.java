/*
 * Drives the QR-code payment page against the StoreServer taken from the StandIn rule. The shared
 * open() starts the page the way the gathering screen does and waits until the code image is set.
 * One test then answers the page's paid-status polling and checks the result screen it opens. The
 * other voids the code and checks the close request and the result handed back. Both tests read
 * the server's recorded request lines, and the order number ORD0001 they expect never appears in
 * the intent, so it reaches the page through the server's replies.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.util.PrefsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QRCodePayActivityTest {

    /**
     * As a JUnit rule it runs around every test, and each test takes its server from it with
     * standIn.server().
     */
    @Rule
    public final StandIn standIn = new StandIn();

    /** The QR page as GatheringActivity opens it for a WeChat payment of 12.50. */
    private QRCodePayActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodePayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", "微信支付");
        bundle.putString("TYPE_METHOD", "TYPE_GATHERING");
        bundle.putString("actualReceivables", "12.50");
        bundle.putString("json", "{\"storeId\":\"3\",\"paymentId\":\"20\"}");
        bundle.putString("paymentId", "20");
        intent.putExtras(bundle);
        // setup() takes the activity through create, start, resume and visible, so the page is
        // fully shown when the wait below begins.
        final QRCodePayActivity activity = Robolectric.buildActivity(QRCodePayActivity.class, intent).setup().get();
        final ImageView code = (ImageView) activity.findViewById(R.id.iv_code);
        // Both tests continue only once the code image is set, so the page is past its code
        // request when they look at the server.
        StandIn.await(() -> code.getDrawable() != null);
        return activity;
    }

    @Test
    public void aPaidCodeOpensTheResultWithTheAmount() throws Exception {
        StoreServer server = standIn.server();
        // Stored before open(), so the flag is in place for the whole payment flow that ends in
        // CashierResultActivity below.
        PrefsHelper.putBoolean(RuntimeEnvironment.getApplication(), "USER", "sign", false);
        final QRCodePayActivity activity = open();
        assertNotNull(server.requests().toString(), StandIn.request(server, "POST pay/wxqrbase"));

        // The page asks every 2 s whether the order is paid: not paid until this test pays it.
        StandIn.await(() -> server.requests().stream().filter(l -> l.startsWith("GET pay/ispay")).count() == 2);
        // Runs whatever the second unpaid reply queued on the main thread, so the null check below
        // sees the page after two unpaid answers.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // From here the server answers the paid query with ispay 1 for ORD0001, and the page's
        // next poll picks this up and opens the result screen.
        server.add("paid", "{\"orderSn\":\"ORD0001\",\"ispay\":1}");
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        // StandIn.request returns a recorded request line for that method and path, or null when
        // none was sent.
        String poll = StandIn.request(server, "GET pay/ispay");
        assertNotNull(server.requests().toString(), poll);
        assertTrue(poll, poll.contains("orderSn=ORD0001"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CashierResultActivity.class.getName(), next.getComponent().getClassName());
        // The amount is passed on exactly as the intent gave it, the string 12.50, with no
        // reformatting.
        assertEquals("12.50", next.getStringExtra("money"));
        assertEquals("TYPE_GATHERING", next.getStringExtra("TYPE_METHOD"));
    }

    @Test
    public void voidingTheCodeClosesTheOrderAndTellsTheCaller() throws Exception {
        StoreServer server = standIn.server();
        final QRCodePayActivity activity = open();

        Thread.sleep(1000); // the void button refuses within 1 s of the last accepted click (ClickUtils, wall clock, static)
        // Tapping the title's return control on this page asks for confirmation before anything is
        // voided.
        StandIn.tap(activity.findViewById(R.id.title_return));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming voids the code. The page then finishes, and the await waits for that before
        // the server is checked.
        StandIn.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        StandIn.await(activity::isFinishing);

        String close = StandIn.request(server, "POST pay/closeorder");
        assertNotNull(server.requests().toString(), close);
        assertTrue(close, close.contains("orderSn=ORD0001"));
        // Result code 1 together with clean set to "1" is what the caller receives once the order
        // is closed.
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals("1", shadowOf(activity).getResultIntent().getStringExtra("clean"));
        // Drains any main-looper work left after the page has finished.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
