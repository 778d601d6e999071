package com.rennofen.store.ui.store.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.store.Tap;
import com.rennofen.store.ui.store.Wheels;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.widget.dialog.AddressPickerDialog;
import com.rennofen.store.widget.dialog.BankPickerDialog;
import com.rennofen.store.widget.wheelview.MyWheelView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SetStoreAuthForPersonalActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private static final String[] BANKS = {"中国工商银行", "中国银行", "中国建设银行", "中国农业银行", "中国邮政储蓄银行", "中国光大银行"};

    @Test
    public void theFormIsFilledWithThePickersAndTheCodeIsAskedFor() throws Exception {
        StoreServer server = standIn.server();
        Context app = RuntimeEnvironment.getApplication();
        PrefsHelper.putString(app, "USER", "mobile", "13812345678");
        StandIn.storeId(7);
        SetStoreAuthForPersonalActivity activity = Robolectric.buildActivity(SetStoreAuthForPersonalActivity.class).setup().get();
        View info = activity.getSupportFragmentManager().findFragmentByTag("left").getView();

        Tap.on(info.findViewById(R.id.ll_choosebank));
        BankPickerDialog banks = Wheels.shown(BankPickerDialog.class);
        MyWheelView bankWheel = (MyWheelView) banks.findViewById(R.id.bank_wheelview);
        Wheels.dragUp(bankWheel, bankWheel.getHeight() / 3);
        int bank = bankWheel.getCurrentItem();
        assertNotEquals(0, bank);
        Tap.on(banks.findViewById(R.id.tv_confirm));
        assertEquals(BANKS[bank], ((TextView) info.findViewById(R.id.tv_bank)).getText().toString());
        assertEquals(String.valueOf(bank + 1), ((TextView) info.findViewById(R.id.tv_bankId)).getText().toString());

        Tap.on(info.findViewById(R.id.ll_openArea));
        Tap.on(Wheels.shown(AddressPickerDialog.class).findViewById(R.id.area_tv_confirm));
        assertEquals("北京北京市东城区", ((TextView) info.findViewById(R.id.tv_open)).getText().toString());

        Tap.on(info.findViewById(R.id.tv_next));
        Fragment photos = activity.getSupportFragmentManager().findFragmentByTag("right");
        assertTrue(photos.isVisible());
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("left").isVisible());
        assertTrue(((TextView) photos.getView().findViewById(R.id.tv_sendMobile)).getText().toString().contains("138****5678"));

        Tap.on(photos.getView().findViewById(R.id.tv_getCode));
        StandIn.await(() -> !photos.getView().findViewById(R.id.tv_getCode).isEnabled());
        assertTrue(server.requests().toString(), StandIn.request(server, "GET storeboss/getsms/13812345678") != null);

        // the name is still empty: the photos' submit refuses and sends nothing
        ((EditText) photos.getView().findViewById(R.id.etCode)).setText("123456");
        Tap.on(photos.getView().findViewById(R.id.tv_submit));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertNull(StandIn.request(server, "POST uploadimg/seven"));
    }
}
