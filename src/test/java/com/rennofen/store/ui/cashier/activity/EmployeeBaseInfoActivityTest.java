/*
 * Checks that the staff basic-info screen shows the name from its StoreStaffsModel extra and that
 * tapping the name row opens EmployeeDetailActivity; there is no server rule here, so nothing
 * waits on requests.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.mvp.model.StoreStaffsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EmployeeBaseInfoActivityTest {

    @Test
    public void showsTheStaffMemberAndOpensTheDetails() {
        StoreStaffsModel staff = new StoreStaffsModel();
        staff.setStaffName("He Li");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmployeeBaseInfoActivity.class)
                .putExtra("StoreStaffsModel", staff);
        EmployeeBaseInfoActivity activity = Robolectric.buildActivity(EmployeeBaseInfoActivity.class, intent).setup().get();
        assertEquals("He Li", activity.staffNameTV.getText().toString());

        // Only the target class of the started intent is checked, not what it carries.
        StandIn.tap(activity, R.id.nameTV);
        assertEquals(EmployeeDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
