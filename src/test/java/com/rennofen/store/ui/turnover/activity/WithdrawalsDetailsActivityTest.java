package com.rennofen.store.ui.turnover.activity;

import android.os.Looper;

import com.rennofen.store.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalsDetailsActivityTest {

    /** The screen loads nothing: it shows its title, and the title's back button closes it. */
    @Test
    public void showsItsTitleAndTheBackButtonClosesIt() {
        WithdrawalsDetailsActivity activity = Robolectric.buildActivity(WithdrawalsDetailsActivity.class).setup().get();

        assertEquals("提现详情", activity.tvTitle.getText().toString());
        activity.findViewById(R.id.title_return).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce re-enables clicks on the looper
        assertTrue(activity.isFinishing());
    }
}
