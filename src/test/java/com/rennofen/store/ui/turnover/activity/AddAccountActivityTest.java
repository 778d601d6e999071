/*
 * Checks that both pages of the add-account screen request an SMS code. The SMS button disables
 * itself and starts RegisterCodeTimerService, whose broadcast ticks count the label down and
 * re-enable it. The codeButton helper finds the button on whichever page fragment matches the
 * class. The personal test runs the started service to follow the full 60-second countdown. The
 * company test first switches the pager to page 1.
 */
package com.rennofen.store.ui.turnover.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.ui.turnover.fragment.AddCompanyAccountFragment;
import com.rennofen.store.ui.turnover.fragment.AddPersonalAccountFragment;
import com.rennofen.store.ui.turnover.fragment.RegisterCodeTimerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screen's two pages hold no input fields and no submit; what they do is ask for the SMS code. */
@RunWith(RobolectricTestRunner.class)
public class AddAccountActivityTest {

    /**
     * Looks the page up among the attached fragments and throws if that page has not been created.
     */
    private static TextView codeButton(AddAccountActivity activity, Class<? extends Fragment> page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return (TextView) fragment.getView().findViewById(R.id.tv_getCode);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    @Test
    public void thePersonalPageAsksForTheCodeAndCountsDown() throws Exception {
        AddAccountActivity activity = Robolectric.buildActivity(AddAccountActivity.class).setup().get();
        TextView getCode = codeButton(activity, AddPersonalAccountFragment.class);

        Thread.sleep(1000); // the button refuses within 1 s of the last accepted click (ClickUtils, wall clock, static)
        StandIn.tap(getCode);

        // The button disables at once, and the countdown is handed to a service started through an
        // intent.
        assertFalse(getCode.isEnabled());
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(RegisterCodeTimerService.class.getName(), started.getComponent().getClassName());
        // Run the started service: its ticks reach the page through the broadcast it registered.
        Robolectric.buildService(RegisterCodeTimerService.class, started).create().startCommand(0, 1);
        // Idling delivers the first tick, which sets the label to the full 60 seconds.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("60秒后重发", getCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒后重发", getCode.getText().toString());
        // Sixty more seconds run past the end of the countdown, so the label returns to its prompt
        // and the button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void theCompanyTabShowsTheCompanyPageWhichAsksForTheCode() throws Exception {
        AddAccountActivity activity = Robolectric.buildActivity(AddAccountActivity.class).setup().get();

        StandIn.tap(activity, R.id.ctv_company);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager slides to the page;
        activity.viewPager.computeScroll(); // a drawn frame (none under Robolectric) would take it there
        // Index 1 is the company page, so codeButton below finds its button attached.
        assertEquals(1, activity.viewPager.getCurrentItem());
        TextView getCode = codeButton(activity, AddCompanyAccountFragment.class);
        // The same one-second click guard applies here, because the personal page's button shares
        // ClickUtils' static time.
        Thread.sleep(1000);
        StandIn.tap(getCode);

        assertFalse(getCode.isEnabled());
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(RegisterCodeTimerService.class.getName(), started.getComponent().getClassName());
    }
}
