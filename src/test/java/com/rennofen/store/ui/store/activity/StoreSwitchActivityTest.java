/*
 * Tests the store switch list in its two modes. open seeds the owner and the current store, builds
 * the activity with the given intent and waits until the list has rows. choose clicks a row once
 * the one-second click guard has passed. With no extras the screen acts as a switch: it posts
 * switchstore, stores the chosen store in prefs, returns "success" and finishes. With "type" "1"
 * it acts as a first choice and starts HTMLNoTitleActivity after the switch.
 */
package com.rennofen.store.ui.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.apps.activity.HTMLNoTitleActivity;
import com.rennofen.store.ui.store.StoreFragmentTest;
import com.rennofen.store.util.PrefsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoreSwitchActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private StoreSwitchActivity open(Intent intent) throws Exception {
        // bossId 1 becomes the last segment of the storelist request, so the stub server returns
        // this owner's stores.
        PrefsHelper.putInt(RuntimeEnvironment.getApplication(), "USER", "bossId", 1);
        StandIn.storeId(1);
        final StoreSwitchActivity activity = Robolectric.buildActivity(StoreSwitchActivity.class, intent).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.listView);
        // The list fills only after the storelist response, so callers get an activity that
        // already has rows.
        StandIn.await(() -> list.getAdapter().getCount() > 0);
        return activity;
    }

    private void choose(StoreSwitchActivity activity, int position) throws Exception {
        ListView list = (ListView) activity.findViewById(R.id.listView);
        // performItemClick needs the row's view; a null convertView makes the adapter build a
        // fresh one.
        View row = list.getAdapter().getView(position, null, list);
        Thread.sleep(1000); // onItemClick refuses within 1 s of the last accepted click (ClickUtils, wall clock, static)
        // The position is passed as the row id as well.
        list.performItemClick(row, position, position);
    }

    @Test
    public void switchingToAnotherStoreStoresItAndReturnsToTheWebHome() throws Exception {
        StoreServer server = standIn.server();
        // As HTMLNoTitleActivity.handleJump opens it (type 15): no extras, for a result.
        StoreSwitchActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), StoreSwitchActivity.class));
        assertNotNull(server.requests().toString(), StandIn.request(server, "GET storeinfo/storelist/1"));
        assertEquals("门店切换", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        ListView list = (ListView) activity.findViewById(R.id.listView);
        assertEquals(3, list.getAdapter().getCount()); // the owner's stores 1, 2 and 7
        // Position 1 is store 2, the one chosen below.
        assertEquals("示例二店", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.name)).getText().toString());

        // Choosing store 2 means the request and the prefs checked below must carry 2.
        choose(activity, 1);
        StandIn.await(activity::isFinishing);

        String request = StandIn.request(server, "POST storeboss/switchstore");
        assertNotNull(server.requests().toString(), request);
        assertTrue(request, request.contains("bossid=1"));
        assertTrue(request, request.contains("storeId=2"));
        // The switch writes the new store id, its storeSn and the entry-type flag into prefs; the
        // flag's default of false shows it was set.
        assertEquals(2, PrefsHelper.getInt2(activity, "store", "storeId", 0));
        assertEquals("S0002", PrefsHelper.getString2(activity, "store", "storeSn"));
        assertTrue(PrefsHelper.getBoolean2(activity, "USER", "storeEntryTypeBLD", false));
        assertEquals("success", shadowOf(activity).getResultIntent().getStringExtra("change"));
        // the store tab then shows the store switched to
        assertEquals("示例二店", StoreFragmentTest.storeNameShown());
    }

    @Test
    public void theFirstChoiceOfAStoreOpensTheWebHome() throws Exception {
        StoreServer server = standIn.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreSwitchActivity.class);
        Bundle bundle = new Bundle();
        // type goes in as the String "1", inside a Bundle of extras.
        bundle.putString("type", "1");
        intent.putExtras(bundle);
        StoreSwitchActivity activity = open(intent);
        assertEquals("门店选择", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        choose(activity, 0);
        // The request and the finish are both awaited, since the next activity starts only after
        // the switch response.
        StandIn.await(() -> StandIn.request(server, "POST storeboss/switchstore") != null && activity.isFinishing());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HTMLNoTitleActivity.class.getName(), next.getComponent().getClassName());
    }
}
