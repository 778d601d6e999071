/*
 * Checks that SignErrorActivity shows the errorMsg extra as its result text, and that its
 * authorize button opens SignAuthorizeTabActivity and finishes the error screen.
 */
package com.rennofen.store.ui.cashier.activity;

import com.rennofen.store.StandIn;
import android.content.Intent;

import com.rennofen.store.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignErrorActivityTest {

    @Test
    public void showsWhySigningFailedAndLeadsToAuthorizing() throws Exception {
        // as CaptureActivity and VIPSignActivity open it when the sign-in is refused
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignErrorActivity.class)
                .putExtra("errorMsg", "该会员未授权签到");
        // The screen is built straight from the intent with no StandIn rule, so everything shown
        // comes from the extra.
        SignErrorActivity activity = Robolectric.buildActivity(SignErrorActivity.class, intent).setup().get();
        assertEquals("该会员未授权签到", activity.resultTV.getText().toString());

        StandIn.tap(activity.findViewById(R.id.btn_authorize));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignAuthorizeTabActivity.class.getName(), next.getComponent().getClassName());
        // The button both starts the tab screen and finishes this one.
        assertTrue(activity.isFinishing());
    }
}
