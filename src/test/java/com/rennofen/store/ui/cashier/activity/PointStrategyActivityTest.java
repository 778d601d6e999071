/*
 * Opens the point-strategy screen with no extras and checks its tab strip. There must be exactly
 * two tabs with the expected labels. Selecting the second tab must move the pager with id
 * viewpager to page 1, which shows that the tabs and the pager are linked.
 */
package com.rennofen.store.ui.cashier.activity;

import android.support.design.widget.TabLayout;

import com.rennofen.store.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PointStrategyActivityTest {

    @Test
    public void showsTheBoutiqueAndSignInPointTabs() {
        PointStrategyActivity activity = Robolectric.buildActivity(PointStrategyActivity.class).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.strategyTL);
        assertEquals(2, tabs.getTabCount());
        assertEquals("精品积分", tabs.getTabAt(0).getText().toString());
        assertEquals("签到积分", tabs.getTabAt(1).getText().toString());
        // Selecting index 1 has to drive the pager. If the TabLayout were not tied to the
        // ViewPager, getCurrentItem would stay 0 and the last assertion would fail.
        tabs.getTabAt(1).select();
        assertEquals(1, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
    }
}
