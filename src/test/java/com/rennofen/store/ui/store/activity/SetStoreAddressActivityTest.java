/*
 * Checks that SetStoreAddressActivity saves a region picked on AddressPickerDialog's wheels,
 * together with a typed detail, to the server and to the "store" prefs. open() seeds the store id
 * and address prefs before setup, because the screen reads them when it opens. The main test maps
 * the province wheel's position to the expected text through a table of each listed province's
 * first city and area, then checks the post, the prefs, the result extra, and the text a later
 * SetStoreActivity shows. The second test checks that each missing field is refused by its own
 * toast.
 */
package com.rennofen.store.ui.store.activity;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.store.StoreFragmentTest;
import com.rennofen.store.ui.store.Tap;
import com.rennofen.store.ui.store.Wheels;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.widget.dialog.AddressPickerDialog;
import com.rennofen.store.widget.wheelview.MyWheelView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetStoreAddressActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** As StoreSetFragment opens it: no extras; the store's address is in prefs "store". */
    private SetStoreAddressActivity open(String address) throws Exception {
        // The server is started before the activity, so any request made at setup is logged.
        standIn.server();
        Context app = RuntimeEnvironment.getApplication();
        PrefsHelper.put(app, "store", "storeId", 7);
        PrefsHelper.putString(app, "store", "storeAddress", address);
        // An empty detail means the detail field starts blank unless the user types one.
        PrefsHelper.putString(app, "store", "storeAddressDetails", "");
        return Robolectric.buildActivity(SetStoreAddressActivity.class).setup().get();
    }

    @Test
    public void theRegionPickedOnTheWheelsIsSavedWithTheDetail() throws Exception {
        final SetStoreAddressActivity activity = open("");
        TextView region = (TextView) activity.findViewById(R.id.tv_address);
        // An empty stored address leaves the placeholder text.
        assertEquals("请选择地址", region.getText().toString());

        Tap.on(activity.findViewById(R.id.rl));
        AddressPickerDialog picker = Wheels.shown(AddressPickerDialog.class);
        MyWheelView provinces = (MyWheelView) picker.findViewById(R.id.provincewheelview);
        // Half the wheel's height moves the selection off the first province, as the next check
        // requires.
        Wheels.dragUp(provinces, provinces.getHeight() / 2);
        assertNotEquals(0, provinces.getCurrentItem());
        // A zero-length drag leaves the city wheel on its first entry, so the expected city and
        // area are the first ones of the chosen province.
        Wheels.dragUp((MyWheelView) picker.findViewById(R.id.citywheelview), 0);
        Tap.on(picker.findViewById(R.id.area_tv_confirm));
        // the shipped assets/address.txt lists 北京, 天津, 上海, 重庆, 河北, 广东, 浙江, each with its first city and area
        String[][] firsts = {{"北京", "北京市", "东城区"}, {"天津", "天津市", "和平区"}, {"上海", "上海市", "黄浦区"},
                {"重庆", "重庆市", "渝中区"}, {"河北", "石家庄市", "长安区"}, {"广东", "广州市", "荔湾区"}, {"浙江", "杭州市", "上城区"}};
        // The table rows follow the wheel's order, so the wheel's index picks the expected
        // province, city and area.
        String[] picked = firsts[provinces.getCurrentItem()];
        assertEquals(picked[0] + picked[1] + picked[2], region.getText().toString());
        assertTrue(!picker.isShowing());

        ((EditText) activity.findViewById(R.id.et_address)).setText("3楼301");
        Tap.on(activity.findViewById(R.id.tv_right));
        // Saving ends the screen, so waiting for it to finish also waits for the post.
        StandIn.await(activity::isFinishing);

        StoreServer server = standIn.server();
        String request = StandIn.request(server, "POST storeinfo/updatebyid/7");
        // The region is sent as province, city and area joined with no separator, next to the
        // typed detail.
        assertTrue(server.requests().toString(), request != null
                && request.contains("storeAddress=" + picked[0] + picked[1] + picked[2])
                && request.contains("storeAddressDetails=3楼301"));
        assertEquals(picked[0] + picked[1] + picked[2], PrefsHelper.getString2(activity, "store", "storeAddress"));
        // The result intent tells the opener that the address changed.
        assertEquals("success", shadowOf(activity).getResultIntent().getStringExtra("change"));
        // a home opened later reloads the store; the store settings then show the new address
        StoreFragmentTest.storeNameShown();
        // Built after the reload, this screen shows the address from the refetched store.
        SetStoreActivity settings = Robolectric.buildActivity(SetStoreActivity.class).setup().get();
        assertEquals(picked[0] + picked[1] + picked[2], ((TextView) settings.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void savingWithoutARegionOrDetailIsRefused() throws Exception {
        // With no region stored, saving is refused before the detail is checked.
        SetStoreAddressActivity activity = open("");
        Tap.on(activity.findViewById(R.id.tv_right));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        // A second screen is opened with a region already stored, so only the empty detail is
        // refused this time.
        activity = open("广东广州市天河区");
        Tap.on(activity.findViewById(R.id.tv_right));
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        // Neither refusal may send any request.
        assertTrue(standIn.server().requests().isEmpty());
    }
}
