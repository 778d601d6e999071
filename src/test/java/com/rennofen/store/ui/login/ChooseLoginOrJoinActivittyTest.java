/*
 * Checks the entry screen's two buttons with no server involved. tv_join opens
 * LoginByMobileActivity with loginType JOIN_LOGIN, and tv_login opens LoginActivity.
 */
package com.rennofen.store.ui.login;

import android.content.Intent;

import com.rennofen.store.R;
import com.rennofen.store.ui.store.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChooseLoginOrJoinActivittyTest {

    @Test
    public void joiningOpensTheMobileSignUpAndLoggingInTheLogin() throws Exception {
        ChooseLoginOrJoinActivitty activity = Robolectric.buildActivity(ChooseLoginOrJoinActivitty.class).setup().get();

        Tap.on(activity.findViewById(R.id.tv_join));
        // getNextStartedActivity removes the intent it returns, so the later call sees only the
        // login screen's intent.
        Intent join = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginByMobileActivity.class.getName(), join.getComponent().getClassName());
        assertEquals("JOIN_LOGIN", join.getStringExtra("loginType"));

        Tap.on(activity.findViewById(R.id.tv_login));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
