/*
 * Checks the city picker. Its list opens with a header and five hot cities, followed by cities
 * grouped under initial headers. A side strip has one letter per group. Tapping a letter scrolls
 * to that group's header, and tapping a city sends it on the bus under EVENT_REQUEST_SELECT_CITY
 * and finishes the screen.
 */
package com.rennofen.store.ui.login;

import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.ui.store.Tap;
import com.rennofen.store.util.RxBusSubscriber;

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
public class SelectCityActivityTest {

    /**
     * Lays the list out at 480 by 800 so the row at the given position gets a view holder. Header
     * rows have no city_name, so their city_tip is read instead. A position outside the laid-out
     * area has no holder and throws a NullPointerException.
     */
    private static String text(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        TextView name = (TextView) row.findViewById(R.id.city_name);
        return (name != null ? name : (TextView) row.findViewById(R.id.city_tip)).getText().toString();
    }

    @Test
    public void aHotCityIsPickedAndALetterJumpsToItsCities() throws Exception {
        // The pick arrives only on the bus, so the subscriber that collects it is registered
        // before the screen is built.
        final List<String> picked = new ArrayList<>();
        RxBusSubscriber bus = new RxBusSubscriber();
        bus.subscribe("EVENT_REQUEST_SELECT_CITY", new Action1<String>() {
            @Override
            public void call(String city) {
                picked.add(city);
            }
        });
        // As BuildStoreActivity and the store-authentication form open it: no extras.
        SelectCityActivity activity = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        assertEquals("热门城市", text(list, 0));
        assertEquals("北京", text(list, 1));
        assertEquals("B", text(list, 6)); // after the five hot cities, the cities by initial

        LinearLayout letters = (LinearLayout) activity.findViewById(R.id.sideView);
        assertEquals(10, letters.getChildCount()); // B C G H N S T W X Z
        TextView c = (TextView) letters.getChildAt(1);
        assertEquals("C", c.getText().toString());
        // The letter tap scrolls the list; a fresh layout is needed before the layout manager
        // reports which row is now first.
        Tap.on(c);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        // The first visible row after the jump is the C header itself.
        assertEquals("C", text(list, first));

        // first + 1 is the first city under the C header. Idling lets the bus event reach the
        // subscriber before picked is read.
        Tap.on(list.findViewHolderForAdapterPosition(first + 1).itemView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[重庆]", picked.toString());
        assertTrue(activity.isFinishing());
        bus.release();
    }
}
