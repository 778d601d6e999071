/*
 * Exercises SigninActivity's month calendar and daily sign-in against StoreServer, then
 * SigninListActivity opened from it. The flow loads the sign state for store 7 and signs in with a
 * tap. It then confirms that a second tap is refused locally, opens the list, and reopens the
 * screen to see that today's sign-in was kept. Clicks are debounced, so the main looper is idled
 * between taps. Opening another activity also needs a full second to pass on the wall clock since
 * the last open.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.adapter.CalendarAdapter;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SigninActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void showsTheMonthAndSignsInOnceADay() throws Exception {
        StoreServer server = standIn.server();
        // Store 7 is set first because both the state request and the sign request carry storeId.
        StandIn.storeId(7);

        final SigninActivity activity = Robolectric.buildActivity(SigninActivity.class).setup().get();
        // The calendar's adapter is set only once the state answer has been applied, so waiting on
        // it orders everything below after the request.
        StandIn.await(() -> activity.calendarGV.getAdapter() != null);

        String state = StandIn.request(server, "GET storesign/signstate");
        assertTrue(server.requests().toString(), state != null && state.contains("storeId=7"));
        // 120 is the points value from the state answer, and the month label also comes from that
        // answer rather than from the device clock.
        assertEquals("120", activity.tvValue.getText().toString());
        assertEquals("2026年12月", activity.currentDayTV.getText().toString());
        CalendarAdapter calendar = (CalendarAdapter) activity.calendarGV.getAdapter();
        // The state answer marks two days of the month as already signed.
        assertEquals(2, calendar.getDaySigns().size());

        StandIn.tap(activity.tvSign);
        StandIn.await(() -> "已打卡".equals(activity.tvSign.getText().toString()));
        String sign = StandIn.request(server, "POST storesign/sign");
        assertTrue(server.requests().toString(), sign != null && sign.contains("storeId=7"));
        // Signing in adds 5 points, so 120 becomes 125. This matches the +5 shown on the list row
        // further down.
        assertEquals("125", activity.tvValue.getText().toString());

        // The request count is taken before the second tap, so the equality check proves the
        // refusal sends nothing.
        int sent = server.requests().size();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once the main looper has run
        StandIn.tap(activity.tvSign);
        assertEquals("今日已打卡", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.requests().size());

        Thread.sleep(1000); // openActivity refuses within 1 s of the last open (ClickUtils, wall clock, static)
        shadowOf(Looper.getMainLooper()).idle();
        // The right title text opens the sign-in list.
        StandIn.tap(activity.tvRight);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SigninListActivity.class.getName(), next.getComponent().getClassName());

        // today's sign-in is kept: first in the list, and the screen opened again shows it done
        final SigninListActivity list = Robolectric.buildActivity(SigninListActivity.class, next).setup().get();
        // Rows appear in the ListView only after the list answer arrives and a layout pass has
        // run.
        StandIn.await(() -> list.listView.getChildCount() > 0);
        // A second SigninActivity reads the state from the server again, so its button text shows
        // whether the sign-in was stored.
        final SigninActivity again = Robolectric.buildActivity(SigninActivity.class).setup().get();
        StandIn.await(() -> again.calendarGV.getAdapter() != null);
        View row = list.listView.getChildAt(0);
        // One string joins the first row's mark, its date and the reopened screen's button text,
        // so a single assertion covers all three. The row's date must be today's, which shows the
        // sign-in just made is listed first.
        assertEquals("+5 " + LocalDate.now() + " 已打卡", ((TextView) row.findViewById(R.id.tv_mark)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_date)).getText() + " " + again.tvSign.getText());
    }
}
