/*
 * Checks the place search opened with a city under cityName. Typed keywords only list places of
 * that city. Clearing empties the field but keeps the last results. An empty search action changes
 * nothing, and cancel finishes the screen.
 */
package com.rennofen.store.ui.login;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.rennofen.store.R;
import com.rennofen.store.ui.store.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectAddressActivityTest {

    /** As the store forms open it: the picked city as "cityName". */
    private static SelectAddressActivity open(String city) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectAddressActivity.class).putExtra("cityName", city);
        return Robolectric.buildActivity(SelectAddressActivity.class, intent).setup().get();
    }

    @Test
    public void placesAreSearchedInTheCityAndClearingKeepsTheList() throws Exception {
        SelectAddressActivity activity = open("广州");
        EditText keyword = (EditText) activity.findViewById(R.id.keywordET);
        RecyclerView found = (RecyclerView) activity.findViewById(R.id.addressRV);

        keyword.setText("深圳湾");
        // Idling lets work posted by the text change run before the row count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, found.getAdapter().getItemCount()); // a place of another city

        keyword.setText("路");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, found.getAdapter().getItemCount()); // 天河城 (天河路), 广州塔 (阅江西路), 北京路步行街

        // Clearing sets the field to empty but leaves the adapter's three rows, so an empty
        // keyword does not reset the list.
        Tap.on(activity.findViewById(R.id.clearIV));
        assertEquals("", keyword.getText().toString());
        assertEquals(3, found.getAdapter().getItemCount());
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // an empty search starts nothing
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, found.getAdapter().getItemCount());

        // Cancel closes the screen without a pick.
        Tap.on(activity.findViewById(R.id.cancelTV));
        assertTrue(activity.isFinishing());
    }
}
