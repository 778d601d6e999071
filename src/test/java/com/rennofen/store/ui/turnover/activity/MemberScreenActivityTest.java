/*
 * Tests the member filter screen. One test picks the thirty-day option, enters a search name and
 * submits, then checks the result intent and code returned to the caller. The other test moves the
 * start-time wheel to a later year and checks that the submit is refused with a toast.
 */
package com.rennofen.store.ui.turnover.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.widget.wheelview.MyWheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MemberScreenActivityTest {

    @Test
    public void theFilterGoesBackToTheCaller() {
        MemberScreenActivity activity = Robolectric.buildActivity(MemberScreenActivity.class).setup().get();

        click(activity.findViewById(R.id.tv_thirty));
        activity.etSearch.setText("张小明");
        click(activity.findViewById(R.id.tv_screen));

        // Submitting finishes the screen with result code 1 rather than starting another screen.
        assertTrue(activity.isFinishing());
        assertEquals(1, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("1", result.getStringExtra("reSearch"));
        assertEquals("30", result.getStringExtra("time"));
        // The returned times are the displayed times with ":00" seconds appended.
        assertEquals(activity.tvStartTime.getText() + ":00", result.getStringExtra("startTime"));
        assertEquals(activity.tvOverTime.getText() + ":00", result.getStringExtra("endTime"));
        assertEquals("张小明", result.getStringExtra("name"));
    }

    @Test
    public void aStartTimeLaterThanNowIsRefused() throws Exception {
        MemberScreenActivity activity = Robolectric.buildActivity(MemberScreenActivity.class).setup().get();

        click(activity.findViewById(R.id.rl_startTime));
        // The start-time row opens a picker dialog, and the latest dialog is that picker.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((MyWheelView) dialog.findViewById(R.id.wv_year)).setCurrentItem(1);
        Thread.sleep(1000); // the dialog's submit drops a tap within a second of the last one (ClickUtils)
        click(dialog.findViewById(R.id.tv_submit));

        assertEquals("开始时间不能大于当前时间", ShadowToast.getTextOfLatestToast());
        // The refused time is not copied to the screen, so the start label still shows its initial
        // text.
        assertEquals("设置时间", activity.tvStartTime.getText().toString());
    }

    private static void click(View view) {
        StandIn.tap(view);
    }
}
