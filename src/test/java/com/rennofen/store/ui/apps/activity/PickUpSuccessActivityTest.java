/*
 * Robolectric test of PickUpSuccessActivity. A ScanPickUpBean parsed by Gson from a small JSON
 * answer is passed as the "ScanPickUpBean" extra. The test checks the title, that the result
 * sentence embeds the bean's points value and member name, and that the done button finishes the
 * activity.
 */
package com.rennofen.store.ui.apps.activity;

import com.rennofen.store.StandIn;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rennofen.store.R;
import com.rennofen.store.mvp.model.ScanPickUpBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PickUpSuccessActivityTest {


    @Test
    public void showsThePointsGivenAndClosesOnDone() {
        // as PickUpGivingValuesActivity opens it with the server's answer
        ScanPickUpBean bean = new Gson().fromJson("{\"integralValue\":\"200\",\"memberName\":\"王五\"}", ScanPickUpBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickUpSuccessActivity.class).putExtra("ScanPickUpBean", bean);
        PickUpSuccessActivity activity = Robolectric.buildActivity(PickUpSuccessActivity.class, intent).setup().get();

        assertEquals("提货成功", ((TextView) activity.findViewById(R.id.titleTV)).getText().toString());
        // The points value 200 and the member name are placed into a fixed sentence, each with a
        // space on both sides.
        assertEquals("已成功发放 200 积分给 王五 ，提醒用户去示例商城积分专区兑换商品吧！",
                ((TextView) activity.findViewById(R.id.resultTV)).getText().toString());
        StandIn.tap(activity, R.id.detailBT);
        assertTrue(activity.isFinishing());
    }
}
