package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.store.activity.SetStoreAuthActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opens CashierResultActivity as a paid checkout does, with "money" set to 115.00. It checks that
 * the amount is shown with a "¥" prefix. It waits for both authentication info requests and for
 * the prompt to become visible, then checks that the prompt's button opens SetStoreAuthActivity.
 * Finally it checks that the return button starts BillingActivity and finishes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CashierResultActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void thePaidAmountShowsWithTheAuthPromptAndReturnGoesBackToBilling() throws Exception {
        StoreServer server = standIn.server();
        // As QRCodePayActivity opens it once a checkout's code is paid.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashierResultActivity.class);
        intent.putExtra("money", "115.00");
        intent.putExtra("TYPE_METHOD", "TYPE_GOODS_GATHERING");
        CashierResultActivity activity = Robolectric.buildActivity(CashierResultActivity.class, intent).setup().get();
        // The screen adds the "¥" sign itself; the extra carries only the number.
        assertEquals("¥115.00", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());

        // The owner is verified but the store's qualification is not: the prompt shows.
        View prompt = activity.findViewById(R.id.rl_goauth);
        // All three conditions are polled together, because the prompt is shown only once both
        // info replies have been handled, and they arrive off the main thread.
        StandIn.await(() -> StandIn.request(server, "POST api/amMemberCloudauth/info") != null
                && StandIn.request(server, "POST api/amStoreQualification/info") != null
                && prompt.getVisibility() == View.VISIBLE);
        Thread.sleep(1000); // the prompt opens nothing within 1 s of the last accepted tap (ClickUtils, wall clock, static)
        StandIn.tap(activity, R.id.tv_auth);
        // The looper is run so that anything the tap posted has happened before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SetStoreAuthActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        StandIn.tap(activity, R.id.tv_return);
        assertEquals(BillingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Returning both starts the billing screen and closes this one, so it is not left on the
        // back stack.
        assertTrue(activity.isFinishing());
    }
}
