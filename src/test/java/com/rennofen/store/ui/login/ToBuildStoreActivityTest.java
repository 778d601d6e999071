/*
 * Walks the first-store form end to end. A city is picked in SelectCityActivity by a keyword, and
 * a place is picked in SelectAddressActivity, which the form opens with that city. Finishing posts
 * storeinfo/store and then switchstore for the new store. The new storeId is saved and
 * HTMLNoTitleActivity opens. A form without the owner's real name is refused before any request.
 */
package com.rennofen.store.ui.login;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.apps.activity.HTMLNoTitleActivity;
import com.rennofen.store.ui.store.StoreFragmentTest;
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
public class ToBuildStoreActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** As LoginByMobileActivity opens it for an owner without a store. */
    private ToBuildStoreActivity open() throws Exception {
        // Starts the server before the screen exists. The bossId 1 written here is the value the
        // create and switch requests are expected to carry.
        standIn.server();
        PrefsHelper.putInt(RuntimeEnvironment.getApplication(), "USER", "bossId", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToBuildStoreActivity.class).putExtra("type", "1");
        return Robolectric.buildActivity(ToBuildStoreActivity.class, intent).setup().get();
    }

    /**
     * Idles, then lays the list out 1600 tall so the wanted row has a holder. A viewId of 0 taps
     * the whole row; any other id taps that child view.
     */
    private static void tapRow(RecyclerView list, int position, int viewId) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        Tap.on(viewId == 0 ? row.itemView : row.itemView.findViewById(viewId));
    }

    @Test
    public void theFirstStoreIsCreatedEnteredAndTheWebHomeOpens() throws Exception {
        ToBuildStoreActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_storeName)).setText("仁诺芬南山店");
        ((EditText) activity.findViewById(R.id.et_realName)).setText("张三");

        Tap.on(activity.findViewById(R.id.selectCityLL));
        Intent cityIntent = shadowOf(activity).getNextStartedActivity();
        // The picker is built from the intent the form started, so it runs as the form opened it.
        // Whether the form got the pick shows later in the cityName extra.
        SelectCityActivity cities = Robolectric.buildActivity(SelectCityActivity.class, cityIntent).setup().get();
        ((EditText) cities.findViewById(R.id.keywordET)).setText("shenz");
        tapRow((RecyclerView) cities.findViewById(R.id.recyclerView), 1, 0); // row 0: the initial's header
        // Lets the pick posted by the picker reach the form before the address step.
        shadowOf(Looper.getMainLooper()).idle();

        Tap.on(activity.findViewById(R.id.selectAddressLL));
        Intent placeIntent = shadowOf(activity).getNextStartedActivity();
        // The address search is opened for the city just picked.
        assertEquals("深圳", placeIntent.getStringExtra("cityName"));
        SelectAddressActivity places = Robolectric.buildActivity(SelectAddressActivity.class, placeIntent).setup().get();
        ((EditText) places.findViewById(R.id.keywordET)).setText("公园");
        // The row's itemLL child is tapped, not the row itself, and the chosen place fills
        // tv_storeAddress with its full address.
        tapRow((RecyclerView) places.findViewById(R.id.addressRV), 0, R.id.itemLL);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("广东省深圳市南山区滨海大道深圳湾公园", ((TextView) activity.findViewById(R.id.tv_storeAddress)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_storeAddressDetail)).setText("1楼");
        // The wait ends once the form records its next start, after the create and switch
        // requests.
        Tap.on(activity.findViewById(R.id.tv_buildFinish));
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        // Reads the same server the form used, since its requests are found here.
        StoreServer server = standIn.server();
        String create = StandIn.request(server, "POST storeinfo/store");
        assertTrue(server.requests().toString(), create != null && create.contains("bossId=1")
                && create.contains("storeName=仁诺芬南山店") && create.contains("bossName=张三")
                && create.contains("storeAddress=深圳") && create.contains("areaId=440305")
                && create.contains("storeAddressTwoDetails=1楼"));
        String enter = StandIn.request(server, "POST storeboss/switchstore");
        // the new store (8, after the shipped 1, 2 and 7) comes first in the owner's list and is entered
        assertTrue(server.requests().toString(), enter != null && enter.contains("bossid=1") && enter.contains("storeId=8"));
        assertEquals(8, PrefsHelper.getInt2(activity, "store", "storeId", 0));
        assertEquals(HTMLNoTitleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("仁诺芬南山店", StoreFragmentTest.storeNameShown());
    }

    @Test
    public void aStoreWithoutAnOwnersNameIsRefused() throws Exception {
        ToBuildStoreActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_storeName)).setText("仁诺芬南山店");

        // The real name is checked before any request: the toast is read without idling and the
        // server has recorded nothing.
        Tap.on(activity.findViewById(R.id.tv_buildFinish));

        assertEquals("请输入您的真实姓名", ShadowToast.getTextOfLatestToast());
        assertTrue(standIn.server().requests().isEmpty());
    }
}
