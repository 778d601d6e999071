/*
 * Checks that MobileInfoActivity shows the login mobile from the USER prefs with its middle digits
 * masked, and that its update link opens UpdateMobileActivity.
 */
package com.rennofen.store.ui.login;

import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.ui.store.Tap;
import com.rennofen.store.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MobileInfoActivityTest {

    @Test
    public void theLoginMobileIsShownMaskedAndChangingItOpensItsScreen() throws Exception {
        // As SetUserActivity opens it: no extras; the login left the mobile in prefs.
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "USER", "mobile", "13912345678");
        MobileInfoActivity activity = Robolectric.buildActivity(MobileInfoActivity.class).setup().get();
        assertEquals("登录手机号", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("139****5678", ((TextView) activity.findViewById(R.id.tv_mobile)).getText().toString());

        // The start is read right after the tap without idling, so opening the screen happens
        // during the tap itself, and only its component is checked.
        Tap.on(activity.findViewById(R.id.tv_update));
        assertEquals(UpdateMobileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
