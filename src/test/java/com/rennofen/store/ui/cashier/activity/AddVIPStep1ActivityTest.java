/*
 * Robolectric test of AddVIPStep1Activity. A ten-digit number is refused with a toast, and the
 * screen neither moves on nor finishes. An eleven-digit number with spaces around it is trimmed
 * and passed as "phoneNumber" to AddVIPStep2Activity, after which the first step finishes.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.widget.EditText;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddVIPStep1ActivityTest {

    @Test
    public void aMobileNumberGoesOnToTheSecondStep() {
        // As the member list's "add" button opens it: no extras.
        AddVIPStep1Activity activity = Robolectric.buildActivity(AddVIPStep1Activity.class).setup().get();
        EditText phone = activity.findViewById(R.id.phoneET);

        // Ten digits, one fewer than the accepted number below, fail the check.
        phone.setText("1390000005");
        StandIn.tap(activity, R.id.nextBT);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // The surrounding spaces test trimming: the extra must hold the eleven digits without
        // them.
        phone.setText(" 13900000050 ");
        StandIn.tap(activity, R.id.nextBT);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddVIPStep2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000050", next.getStringExtra("phoneNumber"));
        assertTrue(activity.isFinishing());
    }
}
