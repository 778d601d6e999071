/*
 * Follows the change-mobile start. MobileInfoActivity shows the masked login mobile, and its link
 * opens UpdateMobileActivity. An incomplete new number is refused with a toast. A full one opens
 * UpdateMobileToSMSActivity carrying that number as mobile.
 */
package com.rennofen.store.ui.login;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateMobileActivityTest {

    @Test
    public void theLoginMobileIsShownAndANewCompleteOneGoesOnToItsCode() throws Exception {
        // Written before building because the masked number is set at setup.
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "USER", "mobile", "13812345678");
        // As the account settings open it.
        MobileInfoActivity info = Robolectric.buildActivity(MobileInfoActivity.class).setup().get();
        assertEquals("138****5678", ((TextView) info.findViewById(R.id.tv_mobile)).getText().toString());
        Thread.sleep(1000); // openActivity refuses within 1 s of the last open (ClickUtils, wall clock, static)
        StandIn.tap(info.findViewById(R.id.tv_update));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UpdateMobileActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        // Built afresh with no extras rather than from the intent just checked.
        UpdateMobileActivity update = Robolectric.buildActivity(UpdateMobileActivity.class).setup().get();
        EditText mobile = (EditText) update.findViewById(R.id.et_mobile);
        // 1370000 has seven digits and is refused; the eleven-digit 13700000001 below passes.
        mobile.setText("1370000");
        Thread.sleep(1000); // a view refuses a tap within 1 s of its last one (ClickUtils2, wall clock, static)
        StandIn.tap(update.findViewById(R.id.tv_update));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入完整手机号", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity gives null here, so the refusal started nothing.
        assertNull(shadowOf(update).getNextStartedActivity());

        Thread.sleep(1000); // a view refuses a tap within 1 s of its last one (ClickUtils2, wall clock, static)
        mobile.setText("13700000001");
        StandIn.tap(update.findViewById(R.id.tv_update));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(update).getNextStartedActivity();
        assertEquals(UpdateMobileToSMSActivity.class.getName(), next.getComponent().getClassName());
        // The new number is handed to the code screen under the extra mobile.
        assertEquals("13700000001", next.getStringExtra("mobile"));
    }
}
