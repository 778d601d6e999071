/*
 * Opens the verification success screen with a BoutiqueVerificationModel extra and checks that its
 * message is built from the model's points value and mobile. No rule or server is set up, since
 * nothing is requested.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;

import com.rennofen.store.mvp.model.BoutiqueVerificationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BoutiqueVerificationSuccessActivityTest {

    /** Opened by the boutique verification with its answer: the points given and to whom. */
    @Test
    public void showsThePointsGivenToTheMember() {
        BoutiqueVerificationModel model = new BoutiqueVerificationModel();
        model.integralValue = "200";
        model.mobile = "13800000000";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoutiqueVerificationSuccessActivity.class)
                .putExtra("BoutiqueVerificationModel", model);
        BoutiqueVerificationSuccessActivity activity = Robolectric.buildActivity(BoutiqueVerificationSuccessActivity.class, intent).setup().get();

        // The 200 and 13800000000 from the model are placed into the fixed sentence, each with a
        // space on both sides.
        assertEquals("已成功发放 200 积分给 13800000000 ，提醒用户去示例网店积分专区兑换商品吧！", activity.verifySuccessTV.getText().toString());
    }
}
