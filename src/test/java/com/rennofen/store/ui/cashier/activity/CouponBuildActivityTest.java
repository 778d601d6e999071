/*
 * Tests the coupon creation form under Robolectric by filling fields as a user would, tapping the
 * save action tv_right, and checking both the POST storecoupon/coupon body and what the screen
 * does afterwards. The first test walks through validation, the keyboard filter on the value
 * field, the date wheels, the limit picker dialog, the share switch and the explanation screen's
 * result. It then confirms the coupon list reloads with the new coupon first. The second test
 * points StandIn at an empty temporary directory so the save fails and the form must stay open.
 * Taps are spaced by one-second sleeps because the click guard counts wall-clock time between
 * taps.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.widget.wheelview.MyWheelView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CouponBuildActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** Opened from the coupon list's "添加": a filled form is saved, and the list is told to reload. */
    @Test
    public void aFilledFormCreatesTheCouponAndTellsTheListToReload() throws Exception {
        StoreServer server = standIn.server();
        // The form sends this store id; the request is later checked for storeId=7.
        StandIn.storeId(7);
        final CouponBuildActivity activity = Robolectric.buildActivity(CouponBuildActivity.class).setup().get();

        Thread.sleep(1000); // ClickUtils refuses a tap within 1 s of the last one (wall clock, static)
        // With every field empty, the name is checked first, so its message is the toast that
        // shows.
        StandIn.tap(activity, R.id.tv_right); // nothing typed
        assertEquals("请输入优惠券名称", ShadowToast.getTextOfLatestToast());

        activity.etName.setText("年货券");
        activity.etIssueNum.setText("100");
        // typed as a keyboard types: the whole-number field takes no decimal point (the screen reads an int)
        activity.etValue.onCreateInputConnection(new EditorInfo()).commitText("12.5", 1);
        // The filtered value 125 is what the request must carry as couponValue=125.
        assertEquals("125", activity.etValue.getText().toString());
        pickTime(activity, R.id.rl_startTime, 1);  // next year, this month, day and time
        // Wheel index 2 puts the end two years ahead, after the start; the request is checked for
        // startTime beginning with year + 1 and overdueTime with year + 2.
        pickTime(activity, R.id.rl_overTime, 2);
        StandIn.tap(activity, R.id.rl_limitNum);
        // The limit row opens a dialog whose ListView lv holds the choices; position 2 is expected
        // to be "2", shown on the form as "2张".
        ListView nums = ShadowDialog.getLatestDialog().findViewById(R.id.lv);
        Thread.sleep(1000);
        // performItemClick needs a row view, so getView builds the one for position 2 from the
        // adapter.
        nums.performItemClick(nums.getAdapter().getView(2, null, nums), 2, 2); // "2"
        assertEquals("2张", activity.tvLimitNum.getText().toString());
        StandIn.tap(activity, R.id.switchView2); // sharing off
        Thread.sleep(1000);
        StandIn.tap(activity, R.id.rl_explain); // the explanation is typed on its own screen
        // The explanation screen itself is not run; its RESULT_OK result with an explain extra is
        // delivered directly, and that text goes out as remak.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), RESULT_OK,
                new Intent().putExtra("explain", "全场通用"));

        Thread.sleep(1000);
        StandIn.tap(activity, R.id.tv_right);
        // Finishing marks the save as done, so the recorded request is read only after it.
        StandIn.await(activity::isFinishing);

        String request = StandIn.request(server, "POST storecoupon/coupon");
        assertNotNull(server.requests().toString(), request);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertTrue(request, request.contains("couponName=年货券") && request.contains("couponValue=125")
                && request.contains("issueNum=100") && request.contains("limitNum=2") && request.contains("isShare=0")
                && request.contains("isRemind=0") && request.contains("remak=全场通用") && request.contains("storeId=7")
                && request.contains("startTime=" + (year + 1) + "-") && request.contains("overdueTime=" + (year + 2) + "-"));
        // Result code 1 and change "1" are what the coupon list receives to reload.
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals("1", shadowOf(activity).getResultIntent().getStringExtra("change"));
        // the list, reloaded on 全部, shows it first
        assertEquals(Arrays.asList("年货券", "满50减5", "新客券"), CouponActivityTest.names(CouponActivityTest.open()));
    }

    @Test
    public void aCouponTheServerRefusesIsToldAndTheFormStays() throws Exception {
        // An empty temporary directory gives the server nothing to answer the save with: the
        // request is still recorded, and the app is expected to toast a connection failure.
        StoreServer refusing = StandIn.start(Files.createTempDirectory("coupon"));
        try {
            StandIn.storeId(7);
            CouponBuildActivity activity = Robolectric.buildActivity(CouponBuildActivity.class).setup().get();
            int year = Calendar.getInstance().get(Calendar.YEAR);
            activity.etName.setText("年货券");
            activity.etIssueNum.setText("100");
            activity.etValue.setText("12");
            // Times, limit and explanation are set straight on their views instead of through the
            // pickers, since the save reads the text of these views.
            activity.tvStartTime.setText((year + 1) + "-01-01 10:00:00");
            activity.tvOverTime.setText((year + 2) + "-01-01 10:00:00");
            activity.tvLimitNum.setText("2张");
            activity.tvExplain.setText("全场通用");
            Thread.sleep(1000);
            StandIn.tap(activity, R.id.tv_right);

            StandIn.await(() -> "服务器连接失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
            assertNotNull(StandIn.request(refusing, "POST storecoupon/coupon"));
            assertFalse(activity.isFinishing());
        } finally {
            refusing.stop();
        }
    }

    private static final int RESULT_OK = android.app.Activity.RESULT_OK;


    /**
     * Opens the time dialog of the given row, turns its year wheel to index yearsAhead and
     * confirms; the other wheels keep their values, which is why month, day and time stay current.
     * The sleep keeps the confirm tap a second after the row tap.
     */
    private static void pickTime(CouponBuildActivity activity, int row, int yearsAhead) throws InterruptedException {
        StandIn.tap(activity, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((MyWheelView) dialog.findViewById(R.id.wv_year)).setCurrentItem(yearsAhead);
        Thread.sleep(1000);
        StandIn.tap(dialog.findViewById(R.id.tv_submit));
    }
}
