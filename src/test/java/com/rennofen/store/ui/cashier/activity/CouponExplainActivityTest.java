package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.os.Looper;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Checks that CouponExplainActivity starts filled from its "explain" extra and that leaving by the
 * title's return button finishes it with result code 1, handing the edited text back trimmed as
 * "explain".
 */
@RunWith(RobolectricTestRunner.class)
public class CouponExplainActivityTest {

    /** The coupon form's "使用说明": the typed explanation goes back as "explain". */
    @Test
    public void theTypedExplanationGoesBackToTheForm() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponExplainActivity.class).putExtra("explain", "全场通用");
        CouponExplainActivity activity = Robolectric.buildActivity(CouponExplainActivity.class, intent).setup().get();
        assertEquals("全场通用", activity.et.getText().toString());

        // The leading and trailing spaces are there to show that the screen trims the text it
        // hands back.
        activity.et.setText(" 周末不可用 ");
        // Returning is also how the text is saved; there is no separate save button in this flow.
        StandIn.tap(activity, R.id.title_return);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next tap (in any test) once the looper has run

        assertTrue(activity.isFinishing());
        // 1 is Activity.RESULT_FIRST_USER, the same code the coupon form screens answer with.
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals("周末不可用", shadowOf(activity).getResultIntent().getStringExtra("explain"));
        Thread.sleep(400); // the screen's keyboard timer (200 ms, its own thread) fires within this test, not in a later one
        shadowOf(Looper.getMainLooper()).idle();
    }
}
