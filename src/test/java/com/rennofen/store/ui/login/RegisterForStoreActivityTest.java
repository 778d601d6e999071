/*
 * Checks the screen shown after registering. Its create button opens CreateStoreActivity with type
 * "1", and its main button opens HTMLNoTitleActivity. Each button also finishes the screen.
 */
package com.rennofen.store.ui.login;

import android.content.Intent;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.ui.apps.activity.HTMLNoTitleActivity;
import com.rennofen.store.ui.store.Tap;
import com.rennofen.store.ui.store.activity.CreateStoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterForStoreActivityTest {

    @Test
    public void aNewOwnerCreatesAStoreOrGoesToTheWebHome() throws Exception {
        // As RegisterActivity opens it after registering: no extras.
        RegisterForStoreActivity activity = Robolectric.buildActivity(RegisterForStoreActivity.class).setup().get();
        assertEquals("注册账号", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // The start is read right after the tap without idling, so the button opens the next
        // screen and finishes this one synchronously.
        Tap.on(activity.findViewById(R.id.btn_create_store));
        Intent create = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateStoreActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("1", create.getStringExtra("type"));
        assertTrue(activity.isFinishing());

        // The first instance has already finished, so the other button is tried on a freshly built
        // screen.
        RegisterForStoreActivity later = Robolectric.buildActivity(RegisterForStoreActivity.class).setup().get();
        Tap.on(later.findViewById(R.id.btn_main));
        assertEquals(HTMLNoTitleActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.isFinishing());
    }
}
