/*
 * Opens MainActivity with storeId 7 and a mobile and loginFlag in the USER prefs. It taps the tab
 * at MINE_FRAGMENT's index, waits for the store name to load, then checks what the tab shows and
 * what it saves. The loginFlag decides what the switch row does: "boss" starts
 * StoreSwitchActivity, while "staff" gets a no-permission toast and nothing starts. storeTab and
 * storeNameShown are public static so other tests can read the store name as the home screen shows
 * it.
 */
package com.rennofen.store.ui.store;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import com.rennofen.store.MainActivity;
import com.rennofen.store.MainTab;
import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.store.activity.StoreSwitchActivity;
import com.rennofen.store.util.PrefsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoreFragmentTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Kept for checking started activities and saved prefs after open().
     */
    private MainActivity host;

    private View open(String loginFlag) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This id is why the info request is "GET storeinfo/store/7".
        StandIn.storeId(7);
        PrefsHelper.putString(app, "USER", "mobile", "13912345678");
        PrefsHelper.putString(app, "USER", "loginFlag", loginFlag);
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        return storeTab(host);
    }

    /** host's store tab, tapped as a person does, once it shows the store of prefs "store" storeId. */
    public static View storeTab(MainActivity host) throws Exception {
        TabWidget tabs = host.findViewById(android.R.id.tabs);
        // The store tab sits at MINE_FRAGMENT's ordinal among the tab views.
        StandIn.tap(tabs.getChildTabViewAt(MainTab.MINE_FRAGMENT.ordinal()));
        shadowOf(Looper.getMainLooper()).idle();
        View tab = host.getSupportFragmentManager().findFragmentByTag("MINE_FRAGMENT").getView();
        // The name stays empty until the store info arrives, so a non-empty name marks the tab as
        // loaded.
        StandIn.await(() -> ((TextView) tab.findViewById(R.id.tv_name)).getText().length() > 0);
        return tab;
    }

    /** The store's name as the store tab of a newly opened home shows it. */
    public static String storeNameShown() throws Exception {
        // A freshly built home shows what was kept, not the state of any host already open.
        View tab = storeTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        return ((TextView) tab.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void theStoreIsShownAndKeptAndTheOwnerSwitchesStores() throws Exception {
        StoreServer server = standIn.server();
        View tab = open("boss");

        assertTrue(server.requests().toString(), StandIn.request(server, "GET storeinfo/store/7") != null);
        assertEquals("仁诺芬旗舰店", ((TextView) tab.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13912345678", ((TextView) tab.findViewById(R.id.tv_mobile)).getText().toString());
        assertEquals("已认证", ((TextView) tab.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("3600", ((TextView) tab.findViewById(R.id.integralTV)).getText().toString());
        // The store name is also saved to the "store" prefs, where other screens can read it.
        assertEquals("仁诺芬旗舰店", PrefsHelper.getString2(host, "store", "storeName"));
        assertTrue(PrefsHelper.getBoolean2(host, "USER", "sign", false));

        // Tap.on waits out the double-tap guard before tapping.
        Tap.on(tab.findViewById(R.id.rl_storeSwitch));
        assertEquals(StoreSwitchActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void staffMayNotSwitchStores() throws Exception {
        standIn.server();
        View tab = open("staff");

        Tap.on(tab.findViewById(R.id.rl_storeSwitch));

        assertEquals("对不起，您没操作权限! ", ShadowToast.getTextOfLatestToast());
        // Null means no activity was started for staff.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
