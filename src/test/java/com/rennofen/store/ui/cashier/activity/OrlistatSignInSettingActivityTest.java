/*
 * Tests the product sign-in rules screen against the StoreServer. Rules load into a RecyclerView,
 * are edited in their row fields and are saved only when the rows' chances sum to 100. The first
 * test refuses a total of 90, saves a total of 100, and reopens the screen to see the saved
 * chance. The second test holds back the rules' load through an RxJava 1 IO hook, adds a rule
 * before the load answers, and checks that the sum rule still applies. The hook is reset after
 * every test.
 */
package com.rennofen.store.ui.cashier.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrlistatSignInSettingActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** The product's sign-in point rules: shown as stored; saved only when the chances add up to 100 %. */
    @Test
    public void savesTheRulesOnlyWhenTheChancesAddUpToAHundred() throws Exception {
        StoreServer server = standIn.server();
        StandIn.storeId(7);
        final OrlistatSignInSettingActivity activity = Robolectric.buildActivity(OrlistatSignInSettingActivity.class).setup().get();
        StandIn.await(() -> activity.recyclerView.getAdapter().getItemCount() > 0);

        assertNotNull(server.requests().toString(), StandIn.request(server, "GET random/productIntegral/getList/7"));
        assertEquals("总积分：5000", activity.integralTV.getText().toString());
        RecyclerView list = activity.recyclerView;
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // the list lays out as on screen
        // The loaded data gives two rows, and row 1 starts at 100.
        assertEquals(2, list.getChildCount());
        assertEquals("100", field(list, 1, R.id.minET).getText().toString());

        field(list, 1, R.id.probabilityET).setText("30"); // 60 + 30
        StandIn.tap(activity.saveStatisticsBT);
        // Row 0 holds 60, so 60 + 30 = 90 misses 100. The result is a toast and no save request.
        assertEquals("每次获取几率最后累加必须等于100%", ShadowToast.getTextOfLatestToast());
        assertNull(StandIn.request(server, "POST random/productIntegral/save/info"));

        // 70 + 30 = 100, so this save goes through.
        field(list, 0, R.id.probabilityET).setText("70");
        StandIn.tap(activity.saveStatisticsBT);
        StandIn.await(() -> "积分策略已保存".equals(ShadowToast.getTextOfLatestToast()));
        String request = StandIn.request(server, "POST random/productIntegral/save/info");
        assertNotNull(server.requests().toString(), request);
        // The body is JSON with the store id as a string. Row 1 must be sent with its 100 to 300
        // range and the chance 30 as a number.
        assertTrue(request, request.contains("\"storeId\":\"7\"") && request.contains("\"startValue\":\"100\",\"endValue\":\"300\",\"probabilityValue\":30"));

        // opened again, the screen shows the chances as saved
        final OrlistatSignInSettingActivity again = Robolectric.buildActivity(OrlistatSignInSettingActivity.class).setup().get();
        StandIn.await(() -> again.recyclerView.getAdapter().getItemCount() > 0);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The second screen reads back from the same server, so row 0 shows the saved 70 instead
        // of 60.
        assertEquals("70", field(again.recyclerView, 0, R.id.probabilityET).getText().toString());
    }

    /** A rule added while the stored rules are still loading is shown, edited and checked on save. */
    @Test
    public void aRuleAddedBeforeTheRulesLoadCanBeEditedAndSaved() throws Exception {
        standIn.server();
        StandIn.storeId(7);
        // The replacement IO scheduler runs on an executor that drops every task, so the rules
        // request never runs and the list stays empty.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.from(work -> { })); // the rules' answer has not come yet
        final OrlistatSignInSettingActivity activity = Robolectric.buildActivity(OrlistatSignInSettingActivity.class).setup().get();

        StandIn.tap(activity.addRuleTV);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        // A new rule starts with a minimum of 10 and becomes row 0 of the empty list.
        assertEquals("10", field(activity.recyclerView, 0, R.id.minET).getText().toString());
        field(activity.recyclerView, 0, R.id.probabilityET).setText("50");
        StandIn.tap(activity.saveStatisticsBT);

        // A single rule at 50 sums to 50, so the save is refused with the same toast.
        assertEquals("每次获取几率最后累加必须等于100%", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Resetting the hooks after each test keeps the dropping IO scheduler out of other tests.
     */
    @After
    public void resetHooks() {
        RxJavaHooks.reset();
    }

    /**
     * The row index is a child position, so the list must have been laid out and the row must be
     * on screen.
     */
    private static EditText field(RecyclerView list, int row, int id) {
        View item = list.getChildAt(row);
        return item.findViewById(id);
    }
}
