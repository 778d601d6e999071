/*
 * Walks SetStoreAuthForPersonalActivity's two fragments for store 7: the "left" info form, filled
 * partly through the bank and address pickers, and the "right" photos page. Submit is on the
 * photos page but validates fields from both. The test checks each refusal in order: missing name
 * first, then missing photos. It then expects the photos to be uploaded before the memberQua form,
 * which carries the picked bank's id and the uploaded image names, and expects memberState 1 once
 * the screen finishes.
 */
package com.rennofen.store.ui.store.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.store.Photos;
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

    /**
     * Listed in the bank wheel's order; the test reads the wheel's index into this array.
     */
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
        // A third of the wheel's height moves the selection off the first bank.
        Wheels.dragUp(bankWheel, bankWheel.getHeight() / 3);
        int bank = bankWheel.getCurrentItem();
        assertNotEquals(0, bank);
        Tap.on(banks.findViewById(R.id.tv_confirm));
        assertEquals(BANKS[bank], ((TextView) info.findViewById(R.id.tv_bank)).getText().toString());
        // The bank id is the wheel index plus one; for example, index 2 is BANKS[2] with id 3.
        assertEquals(String.valueOf(bank + 1), ((TextView) info.findViewById(R.id.tv_bankId)).getText().toString());

        Tap.on(info.findViewById(R.id.ll_openArea));
        // Confirming the address picker untouched takes the first province, city and area.
        Tap.on(Wheels.shown(AddressPickerDialog.class).findViewById(R.id.area_tv_confirm));
        assertEquals("北京北京市东城区", ((TextView) info.findViewById(R.id.tv_open)).getText().toString());

        // Next hides the info fragment and shows the photos fragment.
        Tap.on(info.findViewById(R.id.tv_next));
        Fragment photos = activity.getSupportFragmentManager().findFragmentByTag("right");
        assertTrue(photos.isVisible());
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("left").isVisible());
        // The phone number from prefs is shown with its middle four digits masked.
        assertTrue(((TextView) photos.getView().findViewById(R.id.tv_sendMobile)).getText().toString().contains("138****5678"));

        Tap.on(photos.getView().findViewById(R.id.tv_getCode));
        // The code button disables itself once the SMS request is sent.
        StandIn.await(() -> !photos.getView().findViewById(R.id.tv_getCode).isEnabled());
        assertTrue(server.requests().toString(), StandIn.request(server, "GET storeboss/getsms/13812345678") != null);

        // the name is still empty: the photos' submit refuses and sends nothing
        EditText code = (EditText) photos.getView().findViewById(R.id.etCode);
        // The code is filled in, so the refusal that follows comes from the empty name on the
        // other fragment.
        code.setText("123456");
        Tap.on(photos.getView().findViewById(R.id.tv_submit));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // A refused submit uploads nothing.
        assertNull(StandIn.request(server, "POST uploadimg/seven"));

        ((EditText) info.findViewById(R.id.et_name)).setText("陈明");
        ((EditText) info.findViewById(R.id.et_number)).setText("11010519491231002X");
        ((EditText) info.findViewById(R.id.et_card)).setText("6225880211112222");
        ((EditText) info.findViewById(R.id.et_openAddress)).setText("天河支行");
        Tap.on(photos.getView().findViewById(R.id.tv_submit));
        // With every field filled, the missing photos are what is refused now.
        assertEquals("所有图片皆需要上传", ShadowToast.getTextOfLatestToast());

        Photos.pick(activity, photos.getView().findViewById(R.id.rl1));
        Photos.pick(activity, photos.getView().findViewById(R.id.rl2));
        Photos.pick(activity, photos.getView().findViewById(R.id.rl3));
        // A picked photo makes its preview visible.
        assertEquals(View.VISIBLE, photos.getView().findViewById(R.id.iv3).getVisibility());
        Tap.on(photos.getView().findViewById(R.id.tv_submit));
        // The form is posted only after the upload, so once it is logged the upload has been
        // logged as well.
        StandIn.await(() -> StandIn.request(server, "POST personalValidate/memberQua") != null);

        String upload = StandIn.request(server, "POST uploadimg/seven");
        assertTrue(upload, upload.contains("identitypositive=<file identitypositive.png>")
                && upload.contains("identityhold=<file identityhold.png>"));
        String form = StandIn.request(server, "POST personalValidate/memberQua");
        // The form carries the picked bank's id, the first-entry region, the code and the uploaded
        // image names.
        assertTrue(form, form.contains("storeId=7") && form.contains("realName=陈明")
                && form.contains("identityNum=11010519491231002X") && form.contains("bankId=" + (bank + 1))
                && form.contains("bankNumber=6225880211112222") && form.contains("sms=123456")
                && form.contains("accountRegion=北京北京市东城区") && form.contains("branchName=天河支行")
                && form.contains("identityImgJson=") && form.contains("identitypositive.png"));
        StandIn.await(activity::isFinishing);
        // Once the form is accepted, memberState 1 is stored and the screen finishes.
        assertEquals(1, PrefsHelper.getInt2(activity, "store", "memberState", 0));
    }
}
