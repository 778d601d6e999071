/*
 * Tests the sign-in points page of the strategy screen for store 7: its rules are loaded, edited
 * in a list and saved only when they pass the page's checks. The page helper opens the activity,
 * taps the tab for the requested type, lets the pager's scroll finish and then finds the fragment
 * by type. The row helper idles the looper before reading a list child. One test adds a rule, sees
 * the save refused, deletes a rule, edits a minimum to 50, then checks the saved JSON and a
 * reopened page. The other sets a minimum below 30 and sees the save refused.
 */
package com.rennofen.store.ui.store.fragment;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.store.activity.PointStrategySettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in tab of PointStrategySettingActivity (opened by StoreFragment, VIPSignActivity, CaptureActivity). */
@RunWith(RobolectricTestRunner.class)
public class SignInPointFragmentTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** Opens the strategy screen and returns its page of the given type, once shown. */
    static <F extends Fragment> F page(Class<F> type) {
        // The store id is set before the activity is built because the load request carries it in
        // its path, as the "getList/7" check shows.
        StandIn.storeId(7);
        PointStrategySettingActivity activity = Robolectric.buildActivity(PointStrategySettingActivity.class).setup().get();
        // its tab, as a person picks it (sign-in points is the second), and the pager's scroll to it
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(0);
        // Only SignInPointFragment maps to the second tab; any other type is sent to the first
        // tab.
        StandIn.tap(tabs.getChildAt(type == SignInPointFragment.class ? 1 : 0));
        // One second of looper time lets the pager's smooth scroll run through its timed steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.viewpager).computeScroll(); // the frame a device draws once the scroll's time is up
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Reached when no attached fragment matches the type, for example when the pager never
        // created that page.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static View row(RecyclerView list, int position) {
        // The child index counts only rows laid out on screen, which covers every row of the short
        // lists used here.
        shadowOf(Looper.getMainLooper()).idle(); // the list lays out its rows
        return list.getChildAt(position);
    }

    @Test
    public void editedRulesAreSavedOnlyWhenTheirChancesAddUpTo100() throws Exception {
        StoreServer server = standIn.server();
        SignInPointFragment page = page(SignInPointFragment.class);
        final View root = page.getView();
        final RecyclerView rules = (RecyclerView) root.findViewById(R.id.recyclerView);
        // The loaded answer gives two rules, and the total-points label is filled from the same
        // load.
        StandIn.await(() -> rules.getAdapter().getItemCount() == 2);
        assertNotNull(StandIn.request(server, "POST randomIntegral/getList/7"));
        assertEquals("总积分：3600", ((TextView) root.findViewById(R.id.integralTV)).getText().toString());

        StandIn.tap(root.findViewById(R.id.addRuleIV));
        // Adding a rule grows the list at once without any request, so the save that follows is
        // refused by the sum check with a toast and sends nothing.
        assertEquals(3, rules.getAdapter().getItemCount());
        StandIn.tap(root.findViewById(R.id.saveStatisticsBT));
        assertEquals("每次获取几率最后累加必须等于100%", ShadowToast.getTextOfLatestToast());
        assertNull(StandIn.request(server, "POST randomIntegral/save/info"));

        // After this deletion the two remaining rules carry chances 60 and 40, which total 100, so
        // the next save goes through.
        StandIn.tap(row(rules, 0).findViewById(R.id.deleteIV));
        ((EditText) row(rules, 0).findViewById(R.id.minET)).setText("50");
        StandIn.tap(root.findViewById(R.id.saveStatisticsBT));
        StandIn.await(() -> StandIn.request(server, "POST randomIntegral/save/info") != null);
        String saved = StandIn.request(server, "POST randomIntegral/save/info");
        assertTrue(saved, saved.contains("\"storeId\":\"7\""));
        // Each saved rule carries the store id, with the start and end values as strings and the
        // chance as a number; the edited first rule now starts at 50.
        assertTrue(saved, saved.contains("{\"storeId\":\"7\",\"startValue\":\"50\",\"endValue\":\"100\",\"probabilityValue\":60}"));
        assertTrue(saved, saved.contains("\"startValue\":\"100\",\"endValue\":\"500\",\"probabilityValue\":40"));

        // the page opened again shows the rules as saved
        final RecyclerView again = (RecyclerView) page(SignInPointFragment.class).getView().findViewById(R.id.recyclerView);
        // The reopened page loads from the server again, so seeing 50 in row 0 shows that the edit
        // was kept there.
        StandIn.await(() -> again.getAdapter().getItemCount() == 2);
        assertEquals("50", ((EditText) row(again, 0).findViewById(R.id.minET)).getText().toString());
    }

    @Test
    public void aRuleBelowTheMinimumIsRefused() throws Exception {
        StoreServer server = standIn.server();
        SignInPointFragment page = page(SignInPointFragment.class);
        final RecyclerView rules = (RecyclerView) page.getView().findViewById(R.id.recyclerView);
        StandIn.await(() -> rules.getAdapter().getItemCount() == 2);

        ((EditText) row(rules, 1).findViewById(R.id.minET)).setText("20");
        // The second row's minimum is now 20, below the allowed floor, so this save should stop
        // before any request is sent.
        StandIn.tap(page.getView().findViewById(R.id.saveStatisticsBT));

        // The toast names 30 as the lowest allowed minimum, and the next line checks that no save
        // request reached the server.
        assertEquals("最低设置积分不能低于30", ShadowToast.getTextOfLatestToast());
        assertNull(StandIn.request(server, "POST randomIntegral/save/info"));
    }
}
