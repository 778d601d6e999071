/*
 * Checks that confirming on the change result screen signs the owner out. The tap resets bossId
 * and storeId to 0 and empties the token and mobile. It opens NewLoginActivity and finishes both
 * this screen and the earlier screen registered with App.
 */
package com.rennofen.store.ui.login;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.ui.store.Tap;
import com.rennofen.store.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateMobileResultActivityTest {

    @Test
    public void afterTheMobileChangedTheOwnerIsSignedOutToTheLogin() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Every sign-in value is set first; the -1 defaults below show the ints are written as 0
        // rather than left absent.
        PrefsHelper.putInt(app, "USER", "bossId", 1);
        PrefsHelper.putInt(app, "store", "storeId", 7);
        PrefsHelper.putString(app, "USER", "token", "stand-in-token");
        PrefsHelper.putString(app, "USER", "mobile", "13912345678");
        // As UpdateMobileToSMSActivity opens it (no extras), over the change-mobile screens that registered with App.
        AppCompatActivity before = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Registering an earlier screen with App lets the test see that the result screen finishes
        // it as well.
        App.getInstance().pushActivity(before);
        UpdateMobileResultActivity activity = Robolectric.buildActivity(UpdateMobileResultActivity.class).setup().get();

        // The sign-out is synchronous: the prefs and starts are checked right after the tap
        // without idling.
        Tap.on(activity.findViewById(R.id.tv_update));

        assertEquals(0, PrefsHelper.getInt2(app, "USER", "bossId", -1));
        assertEquals(0, PrefsHelper.getInt2(app, "store", "storeId", -1));
        assertEquals("", PrefsHelper.getToken(app));
        assertEquals("", PrefsHelper.getString2(app, "USER", "mobile"));
        assertEquals(NewLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(before.isFinishing());
    }
}
