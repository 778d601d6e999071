/*
 * Taps the bind button of BindIdCardActivity and checks two things: that the cloudauth request is
 * sent, and that an identity check which is not completed yields the cancelled toast while the
 * screen stays open.
 */
package com.rennofen.store.ui.store.activity;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.store.Tap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class BindIdCardActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** As the web home's jump 35 (and SetStoreAuthActivity's 个人认证 row) opens it: no extras. */
    @Test
    public void bindingAsksForTheTokenAndTheIdentityCheckAnswersNotDone() throws Exception {
        StoreServer server = standIn.server();
        BindIdCardActivity activity = Robolectric.buildActivity(BindIdCardActivity.class).setup().get();

        Tap.on(activity.findViewById(R.id.btn_bind));
        // The toast only comes after the cloudauth answer and the identity check's result, so the
        // test polls for it.
        StandIn.await(() -> "您已取消认证".equals(ShadowToast.getTextOfLatestToast()));
        // The request is read after the toast, when it must already be recorded.
        assertNotNull(server.requests().toString(), StandIn.request(server, "POST api/amMemberCloudauth/cloudauth"));
        assertFalse(activity.isFinishing()); // open for another try
    }
}
