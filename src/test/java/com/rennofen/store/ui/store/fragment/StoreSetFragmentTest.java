/*
 * Writes a store name and address into the "store" preferences and attaches StoreSetFragment to a
 * plain AppCompatActivity. It then checks that the page shows those values, that its switch stores
 * the sign flag under "USER", and that the address row starts SetStoreAddressActivity. The
 * preferences are written before the fragment is added, so they are already there when its view is
 * built.
 */
package com.rennofen.store.ui.store.fragment;

import android.content.Context;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.ui.store.activity.SetStoreAddressActivity;
import com.rennofen.store.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The store settings page, added to a screen as any fragment (nothing in the app adds it yet). */
@RunWith(RobolectricTestRunner.class)
public class StoreSetFragmentTest {

    @Test
    public void showsTheSavedStoreTogglesSignInAndOpensTheAddress() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PrefsHelper.putString(app, "store", "storeName", "仁诺芬旗舰店");
        PrefsHelper.putString(app, "store", "storeAddress", "浙江省杭州市西湖区");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StoreSetFragment page = new StoreSetFragment();
        // commitNow runs the transaction synchronously, so the fragment's view exists on the next
        // line without idling the looper.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View root = page.getView();
        assertEquals("仁诺芬旗舰店", ((TextView) root.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("浙江省杭州市西湖区", ((TextView) root.findViewById(R.id.tv_address)).getText().toString());

        StandIn.tap(root.findViewById(R.id.switchView)); // on by default: turns sign-in off
        // The flag is read with a default of true, so this assertion passes only if the switch
        // actually stored false.
        assertFalse(PrefsHelper.getBoolean2(app, "USER", "sign", true));

        Thread.sleep(1000); // openActivity refuses within 1 s of the last open (ClickUtils, wall clock, static)
        StandIn.tap(root.findViewById(R.id.rl_set_address));
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next click
        // The started intent must name the address activity class; nothing in the test starts it,
        // only its intent is inspected.
        assertEquals(SetStoreAddressActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
