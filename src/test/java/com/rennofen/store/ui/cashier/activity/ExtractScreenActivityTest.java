/*
 * Checks the pick-up filter screen, both as ExtractUserActivity opens it and by the result intent
 * it hands back. The first test starts from the users screen's "筛选" tap, picks the seven-day range
 * and a name, and reads the extras. The second resets the screen, picks a start time in the wheel
 * dialog, and checks that an end time is filled in. Both rely on idling the main looper between
 * taps and on one-second waits for the shared tap throttle.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.widget.wheelview.MyWheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExtractScreenActivityTest {

    /** The pick-up users' "筛选" opens the filter; the last 7 days and a name go back as the search. */
    @Test
    public void theChosenRangeAndNameGoBackAsTheSearch() throws Exception {
        ExtractUserActivity users = Robolectric.buildActivity(ExtractUserActivity.class).setup().get();
        Thread.sleep(1000); // openActivity refuses a tap within 1 s of the last one (ClickUtils, wall clock, static)
        StandIn.tap(users.findViewById(R.id.tv_right));
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next tap (in any test) once the looper has run
        Intent opened = shadowOf(users).getNextStartedActivity();
        assertEquals(ExtractScreenActivity.class.getName(), opened.getComponent().getClassName());

        // The intent recorded from the users screen is reused, so the filter screen gets exactly
        // what that screen sent.
        ExtractScreenActivity activity = Robolectric.buildActivity(ExtractScreenActivity.class, opened).setup().get();
        StandIn.tap(activity, R.id.tv_seven);
        activity.etSearch.setText("王五");
        // Idling lets the text change and the earlier tap settle before tv_screen is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.tap(activity, R.id.tv_screen);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        Intent search = shadowOf(activity).getResultIntent();
        assertEquals("1", search.getStringExtra("reSearch"));
        // Every extra comes back as a string; the seven-day choice is sent as "7".
        assertEquals("7", search.getStringExtra("time"));
        assertEquals("王五", search.getStringExtra("name"));
        // Only the date part of startTime is compared, so its time of day is not checked. For
        // example, day 14 gives an expected prefix of day 7.
        Calendar weekAgo = Calendar.getInstance();
        weekAgo.add(Calendar.DAY_OF_YEAR, -7);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(weekAgo.getTime()), search.getStringExtra("startTime").substring(0, 10));
    }

    /** After "重置", a start time alone (today 00:00) goes back with now as the end. */
    @Test
    public void afterResetAStartTimeAloneGoesBackWithARealEndTime() throws Exception {
        // As ExtractUserActivity's "筛选" opens it: no extras.
        ExtractScreenActivity activity = Robolectric.buildActivity(ExtractScreenActivity.class).setup().get();
        // Reset clears the range first, so the start time chosen next stands alone.
        StandIn.tap(activity, R.id.tv_reset);
        StandIn.tap(activity, R.id.rl_startTime);
        // The latest dialog is the time picker opened by tapping rl_startTime.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((MyWheelView) dialog.findViewById(R.id.wv_hour)).setCurrentItem(0);
        ((MyWheelView) dialog.findViewById(R.id.wv_minute)).setCurrentItem(0);
        Thread.sleep(1000); // the dialog's submit drops a tap within a second of the last one (ClickUtils)
        StandIn.tap(dialog.findViewById(R.id.tv_submit));
        StandIn.tap(activity, R.id.tv_screen);

        Intent search = shadowOf(activity).getResultIntent();
        // Item 0 on both the hour and minute wheels gives 00:00, and the seconds come out as 00.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 00:00:00", search.getStringExtra("startTime"));
        String endTime = search.getStringExtra("endTime");
        // The end time depends on when the test runs, so only its format with zero seconds is
        // checked.
        assertTrue(endTime, endTime.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:00"));
    }
}
