/*
 * Robolectric tests for the cashier settings screen and for six screens that only show a title.
 * The first test taps each settings row and checks which activity that row starts. The second
 * builds each screen, reads its title and taps its return button. Both click through StandIn.tap
 * and then idle the main looper so the next click is accepted. The first also sleeps between taps
 * to get past the one-second guard on opening activities.
 */
package com.rennofen.store.ui.store.activity;

import android.os.Looper;
import android.app.Activity;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetStoreCashierSetActivityTest {

    @Test
    public void eachRowOpensItsSetting() throws Exception {
        SetStoreCashierSetActivity activity = Robolectric.buildActivity(SetStoreCashierSetActivity.class).setup().get();
        // rows and screens are parallel arrays: the row at index i must start the activity at
        // index i, so edit both together.
        int[] rows = {R.id.rl_set_discount, R.id.rl_set_zero, R.id.rl_set_voice};
        Class<?>[] screens = {SetCashierDiscountActivity.class, SetCashierZeroActivity.class, SetCashierVoiceActivity.class};
        for (int i = 0; i < rows.length; i++) {
            Thread.sleep(1000); // openActivity refuses within 1 s of the last open (ClickUtils, wall clock, static)
            StandIn.tap(activity.findViewById(rows[i]));
            shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next click
            // getNextStartedActivity takes intents off a queue, so each pass sees only the intent
            // started by its own tap.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The screens that only show their title: each one's back button leaves it. */
    @Test
    public void theTitleOnlyScreensShowTheirTitleAndLeaveOnBack() {
        // screens and titles below are parallel arrays, matched by index.
        Class<?>[] screens = {SetCashierVoiceActivity.class, SetStoreCashierManageActivity.class,
                SetStoreCashierTypeActivity.class, MsgActivity.class, TestActivity.class, IntegralAddActivity.class};
        String[] titles = {"台卡收款提示音", "收银员管理", "收银方式", "消息", "测试", "积分充值"};
        for (int i = 0; i < screens.length; i++) {
            // asSubclass is needed because the array holds Class<?> while buildActivity takes a
            // Class of an Activity subclass.
            Activity activity = (Activity) Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            assertEquals(titles[i], ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            StandIn.tap(activity.findViewById(R.id.title_return));
            shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next click
            // The simple name is the assertion message, so a failure names the screen that did not
            // finish.
            assertTrue(screens[i].getSimpleName(), activity.isFinishing());
        }
    }
}
