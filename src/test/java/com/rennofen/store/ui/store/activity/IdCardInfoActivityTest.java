/*
 * IdCardInfoActivity, opened with no extras, loads the owner's verified name and ID number from
 * the rule's server into the tv_realName and tv_realId fields, which the test reads directly.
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
public class IdCardInfoActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** As the web home's jump 36 (and BindIdCardActivity once verified) opens it: no extras. */
    @Test
    public void theOwnersVerifiedNameAndIdNumberShow() throws Exception {
        standIn.server();
        IdCardInfoActivity activity = Robolectric.buildActivity(IdCardInfoActivity.class).setup().get();
        // The load is asynchronous; a non-empty name is the sign waited on, and the ID field is
        // read only after it.
        StandIn.await(() -> activity.tv_realName.length() > 0);

        assertEquals("陈明", activity.tv_realName.getText().toString());
        assertEquals("440106198801010011", activity.tv_realId.getText().toString());
    }
}
