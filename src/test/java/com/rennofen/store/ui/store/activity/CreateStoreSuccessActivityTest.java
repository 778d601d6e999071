/*
 * Checks both outcomes of CreateStoreSuccessActivity's main button. With "type" "1" it opens
 * HTMLNoTitleActivity and finishes; with no extras it only finishes. No server rule is used, since
 * neither path makes a request.
 */
package com.rennofen.store.ui.store.activity;

import android.content.Intent;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.ui.apps.activity.HTMLNoTitleActivity;
import com.rennofen.store.ui.store.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateStoreSuccessActivityTest {

    @Test
    public void aFirstStoreGoesOnToTheWebHomeAnOtherOneJustCloses() throws Exception {
        Intent first = new Intent(RuntimeEnvironment.getApplication(), CreateStoreSuccessActivity.class).putExtra("type", "1");
        CreateStoreSuccessActivity activity = Robolectric.buildActivity(CreateStoreSuccessActivity.class, first).setup().get();
        // The title check confirms the layout is in place before the tap.
        assertEquals("创建门店", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        Tap.on(activity.findViewById(R.id.btn_main));
        assertEquals(HTMLNoTitleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Built without an intent, so "type" is absent and the button must not start anything.
        CreateStoreSuccessActivity another = Robolectric.buildActivity(CreateStoreSuccessActivity.class).setup().get();
        Tap.on(another.findViewById(R.id.btn_main));
        assertNull(shadowOf(another).getNextStartedActivity());
        assertTrue(another.isFinishing());
    }
}
