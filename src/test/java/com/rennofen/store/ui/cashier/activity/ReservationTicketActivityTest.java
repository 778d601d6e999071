/*
 * Walks the reservation-ticket screen from its list to a scan. The screen shows three status tabs
 * in a ViewPager, and each FragmentTabAdapter page holds a RecyclerView filled from the server.
 * Tapping the right title action starts CaptureActivity. The test builds that activity from the
 * started intent and hands its scan callback a decoded ticket code. It then expects the served
 * tab's list to grow from 2 rows to 3, with the scanned ticket last. Every wait goes through
 * StandIn.await, because the lists fill from server replies.
 */
package com.rennofen.store.ui.cashier.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.adapter.FragmentTabAdapter;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReservationTicketActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void listsTheBookedTicketsAndOpensTheScannerToVerifyOne() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(7);
        // As the cashier tab's "reservationTicketTV" opens it: no extras.
        ReservationTicketActivity activity = Robolectric.buildActivity(ReservationTicketActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("已预约", tabs.getTabAt(0).getText().toString());
        assertEquals("已过期", tabs.getTabAt(2).getText().toString());

        // The test reads views through getItem, so it relies on the adapter returning the
        // fragments the pager shows rather than new ones.
        FragmentTabAdapter pages = (FragmentTabAdapter) ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter();
        Fragment booked = pages.getItem(0);
        RecyclerView list = booked.getView().findViewById(R.id.recyclerView);
        // Rows on the first tab mean that tab's list reply has come back.
        StandIn.await(() -> list.getAdapter().getItemCount() > 0);
        // the pager loads the next tab too, in either order: the first tab asks for the booked ones
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(
                line -> line.startsWith("POST api/subscribe_store/list/info ") && line.contains("status=1")));

        // the 已服务 tab's own first list is in before the scan, so the list after it is the last to come
        final RecyclerView served = pages.getItem(1).getView().findViewById(R.id.recyclerView);
        // The served tab holds 2 rows before the scan, and the scan must bring it to 3.
        StandIn.await(() -> served.getAdapter().getItemCount() == 2);

        // StandIn.tap with an activity and an id taps that view. rightTV is the action that starts
        // the scanner.
        StandIn.tap(activity, R.id.rightTV);
        Intent scanner = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());

        // the booked ticket of 赵六 scanned, the 已服务 tab lists it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Built from the very intent the screen started, so any extras the screen set reach the
        // scanner.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scanner).setup().get();
        ReflectionHelpers.<BeepManager>getField(capture, "captureManager").setBeepEnabled(false); // Robolectric cannot close the beep's asset
        // The camera is skipped. The scanner's own callback is handed a QR result whose text is
        // the ticket JSON, with codeFlag reservation_ticket and value TK53.
        ReflectionHelpers.<BarcodeCallback>getField(capture, "scanCallback").barcodeResult(new BarcodeResult(
                new Result("{\"codeFlag\":\"reservation_ticket\",\"value\":\"TK53\"}", null, null, BarcodeFormat.QR_CODE), null));
        // The scanner finishes once it has handled the code.
        StandIn.await(capture::isFinishing);
        // Child 0 of the TabLayout is its tab strip, and child 1 of that strip is the second tab's
        // view, tapped as a person would.
        StandIn.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        // One second of looper time lets the pager's slide to that tab run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.viewpager).computeScroll(); // the frame a device draws once the slide's time is up
        StandIn.await(() -> served.getAdapter().getItemCount() == 3);
        served.scrollToPosition(2); // as a person scrolls down to the last
        shadowOf(Looper.getMainLooper()).idle();
        // Position 2 is the third row, the one the scan added. Its member-name line must show the
        // ticket's booker.
        assertEquals("预约人：赵六", ((TextView) served.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.memberNameTV)).getText().toString());
    }
}
