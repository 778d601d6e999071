/*
 * Robolectric test of ImagePagerActivity. It builds the activity with a list of three copies of
 * one drawable's file URI and a start index. It reads the page indicator before and after moving
 * the ViewPager. It then sends a down/up touch pair to a photo and checks that the activity is
 * finishing. The image is opened through a relative path, so the test has to run from the module
 * directory.
 */
package com.rennofen.store.ui.apps.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.rennofen.store.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImagePagerActivityTest {

    @Test
    public void pagesThroughTheImagesFromTheChosenOneAndClosesOnATap() {
        // as ChooseBgActivity opens it: all background images, starting at the tapped one
        String image = new File("src/main/res/drawable/picture_loading.png").getAbsoluteFile().toURI().toString();
        // Three entries give the indicator its count of 3. The same URI is reused because only the
        // count and the position are checked.
        ArrayList<String> urls = new ArrayList<>();
        urls.add(image);
        urls.add(image);
        urls.add(image);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class)
                .putExtra(ImagePagerActivity.EXTRA_IMAGE_URLS, urls)
                .putExtra(ImagePagerActivity.EXTRA_IMAGE_INDEX, 1);
        ImagePagerActivity activity = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        TextView indicator = (TextView) activity.findViewById(R.id.indicator);

        // Index 1 shows as "2/3" because the indicator is one-based: position plus one, over the
        // list size.
        assertEquals("2/3", indicator.getText().toString());
        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2);
        // Runs pending main-looper work so the page-change callback has updated the indicator
        // before the next assert.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/3", indicator.getText().toString());

        // This finds the first view with id image under the pager, so any page's photo will do for
        // the tap.
        View photo = activity.findViewById(R.id.pager).findViewById(R.id.image);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap rather than a drag.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(activity.isFinishing());
    }
}
