package com.rennofen.store.ui.turnover.activity;

import android.app.Activity;
import android.widget.GridView;

import com.rennofen.store.R;
import com.rennofen.store.adapter.BaseListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OriginalReturnActivityTest {

    /** The screen's onSuccess does nothing with the amount; this records what it is handed. */
    public static class Recording extends OriginalReturnActivity {
        String amount;

        @Override
        public void onSuccess(String id) {
            amount = id;
        }
    }

    /** Taps the calculator's keys by their labels. */
    static void press(Activity activity, String... keys) {
        GridView grid = activity.findViewById(R.id.gridView);
        List<String> values = Arrays.asList(((BaseListAdapter<?>) grid.getAdapter()).getValues());
        for (String key : keys) {
            int position = values.indexOf(key);
            grid.performItemClick(grid.getChildAt(position), position, position);
        }
    }

    @Test
    public void theKeyedAmountReachesTheConfirmCallback() {
        Recording activity = Robolectric.buildActivity(Recording.class).setup().get();
        assertEquals("原路退回", activity.tvTitle.getText().toString());

        press(activity, "9", "C", "8", "5", "6", "X", ".", "5");
        activity.findViewById(R.id.tv_submit).performClick();

        assertEquals("85.5", activity.amount);
    }
}
