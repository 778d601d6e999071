package com.rennofen.store;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TabWidget;
import android.widget.TextView;

import com.rennofen.store.ui.turnover.TrunoverFragment;
import com.rennofen.store.widget.FragmentTabHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void theTabHomeShowsItsFourTabsAndTheTurnoverTab() throws Exception {
        standIn.server();
        StandIn.storeId(3);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentTabHost tabs = (FragmentTabHost) activity.findViewById(android.R.id.tabhost);
        TabWidget widget = tabs.getTabWidget();

        assertEquals(4, widget.getTabCount());
        String[] titles = {"收银", "应用", "营业额", "我的"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) widget.getChildAt(i).findViewById(R.id.tabTitileTV)).getText().toString());
        }
        assertEquals("MAIN_FRAGMENT", tabs.getCurrentTabTag());

        tabs.setCurrentTabByTag("CART_FRAGMENT");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("CART_FRAGMENT") instanceof TrunoverFragment);

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertNotNull(StandIn.request(standIn.server(), "GET storeinfo/store/3"));
    }
}
