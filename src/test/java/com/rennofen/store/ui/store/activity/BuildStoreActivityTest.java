/*
 * Drives BuildStoreActivity, opened with type "1" and bossId 12 in the USER prefs, through the
 * new-store form. The city row starts SelectCityActivity, which the test builds from the started
 * intent, filters and taps. The address row then starts SelectAddressActivity with the chosen
 * city, and the place is picked by keyword. Each picker finishes, and idling delivers its choice
 * back to the form. The final tap posts the store and sets a result. tapRow is package-level so
 * other tests here can reuse it.
 */
package com.rennofen.store.ui.store.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.login.SelectAddressActivity;
import com.rennofen.store.ui.login.SelectCityActivity;
import com.rennofen.store.ui.store.Tap;
import com.rennofen.store.util.PrefsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BuildStoreActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** Taps the row at position of a shown list. */
    static void tapRow(RecyclerView list, int position, int viewId) throws Exception {
        // Idling first lets pending adapter changes land before layout.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        // Rows are bound only for laid-out positions, so the list gets a fixed 480x1600 size. A
        // position beyond that height leaves row null.
        list.layout(0, 0, 480, 1600);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        Tap.on(viewId == 0 ? row.itemView : row.itemView.findViewById(viewId));
    }

    private BuildStoreActivity open() throws Exception {
        standIn.server();
        // bossId 12 comes back as bossId=12 in the create request.
        PrefsHelper.put(RuntimeEnvironment.getApplication(), "USER", "bossId", 12);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuildStoreActivity.class).putExtra("type", "1");
        return Robolectric.buildActivity(BuildStoreActivity.class, intent).setup().get();
    }

    @Test
    public void aStoreIsCreatedInThePickedCityAtThePickedPlace() throws Exception {
        final BuildStoreActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_storeName)).setText("仁诺芬南山店");

        Tap.on(activity.findViewById(R.id.selectCityLL));
        Intent cityIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectCityActivity.class.getName(), cityIntent.getComponent().getClassName());
        // Building from the started intent hands the picker the same extras the form sent.
        SelectCityActivity cities = Robolectric.buildActivity(SelectCityActivity.class, cityIntent).setup().get();
        ((EditText) cities.findViewById(R.id.keywordET)).setText("shenz");
        tapRow((RecyclerView) cities.findViewById(R.id.recyclerView), 1, 0); // row 0: the initial's header
        // Tapping a city finishes the picker at once.
        assertTrue(cities.isFinishing());
        // Idling delivers the picker's result to the form.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("深圳", ((TextView) activity.findViewById(R.id.tv_storeArea)).getText().toString());

        Tap.on(activity.findViewById(R.id.selectAddressLL));
        Intent placeIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectAddressActivity.class.getName(), placeIntent.getComponent().getClassName());
        // The address search is scoped by the chosen city's name.
        assertEquals("深圳", placeIntent.getStringExtra("cityName"));
        SelectAddressActivity places = Robolectric.buildActivity(SelectAddressActivity.class, placeIntent).setup().get();
        ((EditText) places.findViewById(R.id.keywordET)).setText("公园");
        // Idling lets the keyword search fill the list.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView found = (RecyclerView) places.findViewById(R.id.addressRV);
        // Exactly one place matches, so row 0 is that place.
        assertEquals(1, found.getAdapter().getItemCount());
        tapRow(found, 0, R.id.itemLL);
        assertTrue(places.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("广东省深圳市南山区滨海大道深圳湾公园", ((TextView) activity.findViewById(R.id.tv_storeAddress)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_storeAddressDetail)).setText("1楼");
        ((EditText) activity.findViewById(R.id.et_mobile)).setText("075512345678");
        Tap.on(activity.findViewById(R.id.tv_buildFinish));
        StandIn.await(activity::isFinishing);

        // The recorded requests are read through the server that server() hands back for this
        // test.
        StoreServer server = standIn.server();
        String request = StandIn.request(server, "POST storeinfo/store");
        // storeAddress holds the city, and storeAddressDetails, areaId and the coordinates come
        // from the picked place. The typed "1楼" becomes storeAddressTwoDetails.
        assertTrue(server.requests().toString(), request != null && request.contains("bossId=12")
                && request.contains("storeName=仁诺芬南山店") && request.contains("storeAddress=深圳")
                && request.contains("storeAddressDetails=滨海大道深圳湾公园") && request.contains("areaId=440305")
                && request.contains("storeAddressTwoDetails=1楼") && request.contains("latitude=22.5049")
                && request.contains("longitude=113.9477"));
        // The form reports success to its opener through the "add" extra.
        assertEquals("success2", shadowOf(activity).getResultIntent().getStringExtra("add"));
    }

    @Test
    public void aStoreWithoutNameOrCityIsRefused() throws Exception {
        BuildStoreActivity activity = open();
        // The name is checked first, so an empty form gets the name toast.
        Tap.on(activity.findViewById(R.id.tv_buildFinish));
        assertEquals("请输入门店名称", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_storeName)).setText("仁诺芬南山店");
        Tap.on(activity.findViewById(R.id.tv_buildFinish));
        // With a name but no city, the next check stops the submit.
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        // Neither refusal sent a request.
        assertTrue(standIn.server().requests().isEmpty());
    }
}
