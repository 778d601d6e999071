/*
 * Shows the area picker over a bare Activity twice, first confirming the wheels as they open, then
 * after dragging the province wheel, and checks what the listener receives each time. Each pick
 * arrives as province/city/district/requestCode, and confirming closes the dialog.
 */
package com.rennofen.store.widget.dialog;

import android.app.Activity;
import android.os.Looper;

import com.rennofen.store.R;
import com.rennofen.store.ui.store.Tap;
import com.rennofen.store.ui.store.Wheels;
import com.rennofen.store.widget.wheelview.MyWheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** No screen opens this picker yet; it is shown here as a screen would, with its listener. */
@RunWith(RobolectricTestRunner.class)
public class AreaPickerDialogTest {

    @Test
    public void theAreaOnTheWheelsReachesTheListener() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> picks = new ArrayList<>();
        AreaPickerDialog.AreaSelectListener listener = new AreaPickerDialog.AreaSelectListener() {
            @Override
            public void onAreaSelected(String provinceName, String cityName, String districtName, int requestCode) {
                picks.add(provinceName + "/" + cityName + "/" + districtName + "/" + requestCode);
            }
        };

        AreaPickerDialog picker = new AreaPickerDialog(screen, listener, R.style.auth_dialog);
        picker.show();
        Tap.on(picker.findViewById(R.id.area_tv_confirm));
        // The untouched wheels give the first row of each; the request code 102 comes from the
        // dialog, since the test passes none.
        assertEquals("[广东/广州市/荔湾区/102]", picks.toString()); // 广东 first; a city's 全境 row is not listed
        assertFalse(picker.isShowing());

        picker = new AreaPickerDialog(screen, listener, R.style.auth_dialog);
        picker.show();
        // Running the main looper lets the dialog lay out, so the wheel's height is not zero when
        // the drag is measured from it.
        shadowOf(Looper.getMainLooper()).idle();
        MyWheelView provinces = (MyWheelView) picker.findViewById(R.id.provincewheelview);
        // Dragging up by half the wheel's height moves the province wheel some rows down; the test
        // reads the landed row from getCurrentItem instead of computing it.
        Wheels.dragUp(provinces, provinces.getHeight() / 2);
        int province = provinces.getCurrentItem();
        assertNotEquals(0, province);
        Tap.on(picker.findViewById(R.id.area_tv_confirm));
        // The first seven provinces with their first city and district; a row past these would
        // make shown[province] throw.
        String[] shown = {"广东/广州市/荔湾区", "北京/北京市/东城区", "天津/天津市/和平区", "上海/上海市/黄浦区",
                "重庆/重庆市/渝中区", "河北/石家庄市/长安区", "浙江/杭州市/上城区"};
        // Index 1 holds the second confirm; the first pick stays at index 0.
        assertEquals(shown[province] + "/102", picks.get(1));
    }
}
