/*
 * Opens the cashier-mode sheet with mode 0 on a bare FragmentActivity. It checks that tapping the
 * current mode leaves the sheet open, and that tapping the other mode posts its code on the RxBus
 * and removes the sheet. The test registers for the result event before showing the sheet, so this
 * run's event is counted, and unregisters before asserting.
 */
package com.rennofen.store.ui.store.fragment;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.util.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shown by SetUserActivity with the store's current cashier mode. */
@RunWith(RobolectricTestRunner.class)
public class PayTypeDialogFragmentTest {

    @Test
    public void choosingTheOtherModePostsItAndCloses() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final List<Object> posted = new ArrayList<>();
        Observable<Object> results = RxBus.getInstance().register("EVENT_PAYTYPE_RESULT");
        results.subscribe(new Action1<Object>() {
            @Override
            public void call(Object type) {
                posted.add(type);
            }
        });
        PayTypeDialogFragment sheet = PayTypeDialogFragment.newInstance(0);
        sheet.show(host.getSupportFragmentManager(), "");
        shadowOf(Looper.getMainLooper()).idle();
        View root = sheet.getView();
        // With mode 0, the SMS row's icon is created from the selected drawable, which marks that
        // row as the current mode.
        assertEquals(R.mipmap.paytype_yes, shadowOf(root.findViewById(R.id.iv_sms).getBackground()).getCreatedFromResId());

        StandIn.tap(root.findViewById(R.id.ll_sms)); // already the mode: nothing happens
        assertTrue(sheet.getDialog().isShowing());
        // The password row should post 1; the idle after it lets the post and the dismissal run on
        // the main looper.
        StandIn.tap(root.findViewById(R.id.ll_password));
        shadowOf(Looper.getMainLooper()).idle();

        // The unregister comes before the assertions, so a failing assertion cannot leave this
        // subscriber on the shared bus.
        RxBus.getInstance().unregister("EVENT_PAYTYPE_RESULT", results);
        assertEquals(1, posted.size());
        assertEquals(1, posted.get(0));
        assertFalse(sheet.isAdded());
    }
}
