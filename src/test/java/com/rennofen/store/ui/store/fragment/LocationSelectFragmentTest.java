/*
 * Drives the location picker sheet through province, city and area levels against the StoreServer,
 * checking the query each step sends and the tab titles shown after it. Two helpers read the tab
 * strip as one "|"-joined string and tap a list row after forcing a layout. The one test picks a
 * province, taps the trailing tab to start over, then makes a full three-level pick that ends in a
 * model posted on the bus. The bus subscription is made before the sheet opens, so the final event
 * is captured, and it is released at the end.
 */
package com.rennofen.store.ui.store.fragment;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.mvp.model.AddressSelectModel;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.store.Tap;
import com.rennofen.store.util.RxBusSubscriber;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationSelectFragmentTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Joins the tab texts in child order with "|" between them, so one tab reads as its title
     * alone and two read as "first|second"; every child of the tab layout is cast to TextView.
     */
    private static String tabs(View root) {
        LinearLayout tabLayout = (LinearLayout) root.findViewById(R.id.tabLayout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            titles.append(i == 0 ? "" : "|").append(((TextView) tabLayout.getChildAt(i)).getText());
        }
        return titles.toString();
    }

    private static void tapRow(View root, int position) throws Exception {
        RecyclerView list = (RecyclerView) root.findViewById(R.id.recyclerView);
        // The list has no parent to lay it out under Robolectric, so measuring it and laying it
        // out in a 480 by 800 frame is what creates the view holders; without this,
        // findViewHolderForAdapterPosition returns null and the tap throws.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        Tap.on(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void theAreaIsPickedLevelByLevelAndTheTabStartsOver() throws Exception {
        StoreServer server = standIn.server();
        final List<AddressSelectModel> posted = new ArrayList<>();
        RxBusSubscriber bus = new RxBusSubscriber();
        // The model posted after the last area pick lands in this list, which the final assertions
        // read.
        bus.subscribe("EVENT_REQUEST_SELECT_ADDRESS_NEW", new Action1<AddressSelectModel>() {
            @Override
            public void call(AddressSelectModel address) {
                posted.add(address);
            }
        });
        // As CreateStoreActivity shows it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final LocationSelectFragment sheet = LocationSelectFragment.newInstance();
        sheet.show(host.getSupportFragmentManager(), "");
        // Idling the main looper runs the pending show transaction, so getView returns the sheet's
        // view on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        final View root = sheet.getView();
        // Waiting on the row count rather than on the request keeps the assertions off a list that
        // is only half filled; the first answer holds two provinces.
        StandIn.await(() -> ((RecyclerView) root.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        assertTrue(server.requests().toString(), server.requests().get(0).contains("provinceParentId=0"));
        assertEquals("请选择", tabs(root));

        tapRow(root, 0);
        // Tapping the first province sends a second request for the cities under 440000; the first
        // tab then takes the province's name and a new trailing tab follows it.
        StandIn.await(() -> server.requests().size() == 2);
        assertTrue(server.requests().toString(), server.requests().get(1).contains("cityParentId=440000"));
        assertEquals("广东省|请选择", tabs(root));

        // Tapping the trailing tab, index 1, reloads provinces with parent 0 as a third request
        // and shrinks the strip back to a single tab.
        Tap.on(((LinearLayout) root.findViewById(R.id.tabLayout)).getChildAt(1)); // the current tab again: start over
        StandIn.await(() -> server.requests().size() == 3);
        assertTrue(server.requests().toString(), server.requests().get(2).contains("provinceParentId=0"));
        assertEquals("请选择", tabs(root));

        tapRow(root, 1); // 北京市, then its one city, then the second of its areas
        // One row means the city list for the second province has arrived, so row 0 exists before
        // it is tapped.
        StandIn.await(() -> ((RecyclerView) root.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        tapRow(root, 0);
        StandIn.await(() -> ((RecyclerView) root.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        // Requests so far: 0 provinces, 1 cities of 440000, 2 provinces again, 3 cities of the
        // second province, and 4 the areas under 110100.
        assertTrue(server.requests().toString(), server.requests().get(4).contains("areaParentId=110100"));
        tapRow(root, 1);
        StandIn.await(() -> !posted.isEmpty());
        // The posted name joins the province, city and area names, while the id is the area's own
        // id.
        assertEquals("北京市北京市西城区", posted.get(0).getAreaName());
        assertEquals(110102, posted.get(0).getAreaId());
        // Any one of these three states counts as closed, because the dismissal may still be in
        // progress when this line runs.
        assertTrue(sheet.isRemoving() || sheet.getDialog() == null || !sheet.getDialog().isShowing());
        // Ends the subscription, so later tests cannot add events to this list.
        bus.release();
    }
}
