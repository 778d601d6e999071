/*
 * Checks that the signature screen shows its title and that the title bar's return control
 * finishes it.
 */
package com.rennofen.store.ui.turnover.activity;

import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.ui.store.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {

    @Test
    public void theSignaturePageShowsAndItsReturnCloses() throws Exception {
        SignActivity activity = Robolectric.buildActivity(SignActivity.class).setup().get();
        assertEquals("签名", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // Tap.on is used here instead of StandIn, because the test needs no server or store id.
        Tap.on(activity.findViewById(R.id.title_return));
        assertTrue(activity.isFinishing());
    }
}
