/*
 * Tests that the qualification screen, opened with no extras, loads the store's qualification from
 * the stub server into its fields. It waits until the name field has text, since every field fills
 * only from the response. It then compares the name, code, validity range, person name and ID
 * number with the stub server's data. tv_time shows the start and end dates joined into one range.
 */
package com.rennofen.store.ui.store.activity;

import com.rennofen.store.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StoreInfoActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** As the web home's jump 34 (and SearchStoreActivity once certified) opens it: no extras. */
    @Test
    public void theStoresQualificationShows() throws Exception {
        // Started before the activity is built, because loading begins during setup.
        standIn.server();
        StoreInfoActivity activity = Robolectric.buildActivity(StoreInfoActivity.class).setup().get();
        // Waiting on the name field is enough because the response fills all fields at once.
        StandIn.await(() -> activity.tv_storeName.length() > 0);

        assertEquals("仁诺芬商贸有限公司", activity.tv_storeName.getText().toString());
        assertEquals("91440101MA59XXXX01", activity.tv_code.getText().toString());
        assertEquals("2016-03-01 至 2036-02-29", activity.tv_time.getText().toString());
        assertEquals("陈明", activity.tv_name.getText().toString());
        assertEquals("440106198801010011", activity.tv_idCard.getText().toString());
    }
}
