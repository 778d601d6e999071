/*
 * Checks the remark editor in the two modes set by the Remarks extra: editable text that is
 * returned on leaving, and a read-only field. open() puts the Remarks into the intent and runs
 * setup. navigationButton() finds the toolbar's back button through the toolbar's own navigation
 * content description rather than a layout id.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.mvp.model.Remarks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GetCommonInfoActivityTest {

    /** Opened by the VIP card screens with a "Remarks" extra: the typed text goes back as "message" on the toolbar's back. */
    @Test
    public void theEditedRemarkGoesBackWhenTheUserLeaves() {
        Remarks remarks = new Remarks();
        remarks.setTitle("使用须知");
        remarks.setHint("周末可用");
        // With setText(true), the hint becomes the field's starting text, as the next assertion
        // shows.
        remarks.setText(true);
        GetCommonInfoActivity activity = open(remarks);
        assertEquals("使用须知", ((TextView) activity.findViewById(R.id.titleTV)).getText().toString());
        assertEquals("周末可用", activity.remarkET.getText().toString());
        assertTrue(activity.remarkET.isEnabled());

        activity.remarkET.setText("周末与节假日可用");
        // The screen is left through the toolbar's navigation button, not the system back key.
        StandIn.tap(navigationButton(activity));

        assertTrue(activity.isFinishing());
        // The result code is OK and the edited text, not the starting hint, comes back under
        // "message".
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("周末与节假日可用", shadowOf(activity).getResultIntent().getStringExtra("message"));
    }

    /** A read-only remark shows its hint in an empty, disabled field. */
    @Test
    public void aReadOnlyRemarkCannotBeEdited() {
        Remarks remarks = new Remarks();
        remarks.setTitle("备注");
        remarks.setHint("无");
        remarks.setCannotEdit(true);
        GetCommonInfoActivity activity = open(remarks);
        assertFalse(activity.remarkET.isEnabled());
        // Without setText the hint stays a hint: the field is empty and only displays "无".
        assertEquals("", activity.remarkET.getText().toString());
        assertEquals("无", activity.remarkET.getHint().toString());
    }

    private static GetCommonInfoActivity open(Remarks remarks) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetCommonInfoActivity.class).putExtra("Remarks", remarks);
        return Robolectric.buildActivity(GetCommonInfoActivity.class, intent).setup().get();
    }

    private static View navigationButton(GetCommonInfoActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ArrayList<View> found = new ArrayList<>();
        // Collects the toolbar's descendants whose content description matches the navigation one;
        // get(0) throws IndexOutOfBoundsException if none match.
        toolbar.findViewsWithText(found, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }
}
