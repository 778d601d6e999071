/*
 * Checks that SignSuccessActivity renders the GivingValuesModel passed in its intent. The points
 * value, member name, mobile and monthly count are each placed into a label, and no server is
 * involved.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;

import com.rennofen.store.mvp.model.GivingValuesModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SignSuccessActivityTest {

    @Test
    public void showsTheMembersSignInAndPoints() {
        // as CaptureActivity and VIPSignActivity open it after a sign-in
        GivingValuesModel model = new GivingValuesModel();
        // All four fields are strings. The screen wraps value and monthNumber into its own
        // phrases, and shows the name and mobile as given.
        model.value = "15";
        model.memberName = "Chen";
        model.memberMobile = "13900139000";
        model.monthNumber = "4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignSuccessActivity.class)
                .putExtra("GivingValuesModel", model);
        SignSuccessActivity activity = Robolectric.buildActivity(SignSuccessActivity.class, intent).setup().get();

        // The value 15 appears inside the points phrase, not on its own.
        assertEquals("获赠15积分", activity.resultTV.getText().toString());
        assertEquals("Chen", activity.memberName.getText().toString());
        assertEquals("13900139000", activity.menberMobile.getText().toString());
        // A monthNumber of 4 becomes the monthly sign-in line with the count and a times suffix.
        assertEquals("本月签到：4次", activity.total_num.getText().toString());
    }
}
