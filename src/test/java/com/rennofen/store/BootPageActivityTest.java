/*
 * A Robolectric test of the first-run guide. It checks that the guide has three pages and that the
 * enter button is hidden on the first page. It then checks that a tap on the last page's button
 * records that the guide was seen and starts NewLoginActivity.
 */
package com.rennofen.store;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.rennofen.store.ui.login.NewLoginActivity;
import com.rennofen.store.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BootPageActivityTest {

    @Test
    public void theGuidesLastPageEntersTheLogin() {
        BootPageActivity activity = Robolectric.buildActivity(BootPageActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // Right after setup, child 0 is the first page, shown before any paging.
        assertEquals(View.GONE, pager.getChildAt(0).findViewById(R.id.btn).getVisibility());

        pager.setCurrentItem(2, false);
        // Runs pending main-thread work so the pager lays out the pages around the last one.
        shadowOf(Looper.getMainLooper()).idle();
        View last = null;
        // The search does not depend on the pager's child order; the last page is taken to be the
        // one whose button is visible.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View enter = pager.getChildAt(i).findViewById(R.id.btn);
            if (enter.getVisibility() == View.VISIBLE) {
                last = enter;
            }
        }
        StandIn.tap(last);

        // The tap must store isfirst as true under APP and start the login screen next.
        assertTrue(PrefsHelper.getBoolean2(activity, "APP", "isfirst", false));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
