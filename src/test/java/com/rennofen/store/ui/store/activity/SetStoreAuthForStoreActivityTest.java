/*
 * Tests SetStoreAuthForStoreActivity, the store qualification form, for store 7 in three stored
 * states set by open(). In state 3 a returned form is loaded from the server and can be corrected.
 * In state 0 a blank form is refused when no bank is picked. In state 1 the form under review
 * accepts no input and opens no pickers. The editable flow goes through the "left" form fragment,
 * the bank and address pickers and SelectCityActivity, then the "right" photos fragment. Its seven
 * photos are uploaded before the qualification post, and a successful post stores state 1.
 */
package com.rennofen.store.ui.store.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.login.SelectCityActivity;
import com.rennofen.store.ui.store.Photos;
import com.rennofen.store.ui.store.Tap;
import com.rennofen.store.ui.store.Wheels;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.widget.dialog.AddressPickerDialog;
import com.rennofen.store.widget.dialog.BankPickerDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetStoreAuthForStoreActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * storeState must be in prefs before setup, because the screen decides at creation whether to
     * load and whether the form can be edited.
     */
    private SetStoreAuthForStoreActivity open(int storeState) throws Exception {
        standIn.server();
        Context app = RuntimeEnvironment.getApplication();
        PrefsHelper.putString(app, "USER", "mobile", "13812345678");
        StandIn.storeId(7);
        PrefsHelper.put(app, "store", "storeState", storeState);
        return Robolectric.buildActivity(SetStoreAuthForStoreActivity.class).setup().get();
    }

    private static String text(View form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    @Test
    public void aReturnedFormIsCorrectedWithThePickersAndSentWithItsPhotos() throws Exception {
        SetStoreAuthForStoreActivity activity = open(3);
        StoreServer server = standIn.server();
        final View form = activity.getSupportFragmentManager().findFragmentByTag("left").getView();
        // The form is filled only after the qualification fetch returns, so the test waits for the
        // company name.
        StandIn.await(() -> text(form, R.id.et_companyName).length() > 0);
        assertTrue(server.requests().toString(), StandIn.request(server, "GET qualifi/qualification/7") != null);
        assertEquals("仁诺芬商贸有限公司", text(form, R.id.et_companyName));
        assertEquals("招商银行", text(form, R.id.tv_bankName));
        // The loaded bank and area ids sit in their own text fields; the pickers below overwrite
        // them.
        assertEquals("9", text(form, R.id.tv_bankId));
        assertEquals("440106", text(form, R.id.tv_areaId));

        Tap.on(form.findViewById(R.id.ll_choosebank));
        Tap.on(Wheels.shown(BankPickerDialog.class).findViewById(R.id.tv_confirm));
        assertEquals("中国工商银行", text(form, R.id.tv_bankName));
        // Confirming the bank wheel at its first entry gives the first bank and id 1.
        assertEquals("1", text(form, R.id.tv_bankId));

        Tap.on(form.findViewById(R.id.ll_address));
        Tap.on(Wheels.shown(AddressPickerDialog.class).findViewById(R.id.area_tv_confirm));
        assertEquals("北京北京市东城区", text(form, R.id.tv_address));
        assertEquals("110000", text(form, R.id.tv_pvId));
        // The untouched address picker replaces the loaded area id with its first entry's province
        // and area ids.
        assertEquals("110101", text(form, R.id.tv_areaId));

        Tap.on(form.findViewById(R.id.selectCityLL));
        // The city row starts SelectCityActivity without asking for a result, so that activity is
        // built from the started intent.
        Intent cityIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectCityActivity.class.getName(), cityIntent.getComponent().getClassName());
        SelectCityActivity cities = Robolectric.buildActivity(SelectCityActivity.class, cityIntent).setup().get();
        ((EditText) cities.findViewById(R.id.keywordET)).setText("杭州");
        BuildStoreActivityTest.tapRow((android.support.v7.widget.RecyclerView) cities.findViewById(R.id.recyclerView), 1, 0);
        // The tapped city reaches the form only once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("杭州", text(form, R.id.tv_storeArea));

        // The tab on the activity, not a button inside the form, switches to the photos fragment.
        Tap.on(activity.findViewById(R.id.tv_photo));
        Fragment photos = activity.getSupportFragmentManager().findFragmentByTag("right");
        assertTrue(photos.isVisible());
        Tap.on(photos.getView().findViewById(R.id.tv_getCode));
        // The code button disables itself once the SMS request is sent.
        StandIn.await(() -> !photos.getView().findViewById(R.id.tv_getCode).isEnabled());
        assertTrue(server.requests().toString(), StandIn.request(server, "GET storeboss/getsms/13812345678") != null);

        ((EditText) photos.getView().findViewById(R.id.et_code)).setText("654321");
        Tap.on(photos.getView().findViewById(R.id.tv_submit));
        // The code alone is not enough; submit is refused while any photo is missing.
        assertEquals("所有图片皆需要上传", ShadowToast.getTextOfLatestToast());
        // Each of the seven slots is picked in turn; the upload check below names a file from the
        // first slot and one from the last.
        for (int slot : new int[]{R.id.rl_license, R.id.rl_positive, R.id.rl_inverse, R.id.rl_hold, R.id.rl_door, R.id.rl_cashier, R.id.rl_shop}) {
            Photos.pick(activity, photos.getView().findViewById(slot));
        }
        Tap.on(photos.getView().findViewById(R.id.tv_submit));
        // The qualification post follows the upload, so the upload is already logged when this
        // wait ends.
        StandIn.await(() -> StandIn.request(server, "POST qualifi/qualification") != null);

        String upload = StandIn.request(server, "POST uploadimg/seven");
        assertTrue(upload, upload.contains("businessfile=<file license.png>") && upload.contains("storeshop=<file shop.png>"));
        String sent = StandIn.request(server, "POST qualifi/qualification");
        // The post carries the corrected bank, area and city, the code, the stored phone number
        // and the uploaded image names.
        assertTrue(sent, sent.contains("storeId=7") && sent.contains("companyName=仁诺芬商贸有限公司") && sent.contains("bankId=1")
                && sent.contains("storeArea=杭州") && sent.contains("areaId=110101") && sent.contains("sms=654321")
                && sent.contains("mobile=13812345678") && sent.contains("storeImgJson=") && sent.contains("storedoor.png"));
        StandIn.await(activity::isFinishing);
        // A successful post stores state 1, the same state the read-only test starts from.
        assertEquals(1, PrefsHelper.getInt(activity, "store", "storeState", 0));
    }

    @Test
    public void aNewFormWithNoBankPickedIsRefused() throws Exception {
        // State 0 skips the load, so the form starts empty.
        SetStoreAuthForStoreActivity activity = open(0);
        View form = activity.getSupportFragmentManager().findFragmentByTag("left").getView();
        // Every text field checked before the bank gets a value, so the refusal comes from the
        // bank alone.
        for (int field : new int[]{R.id.et_companyName, R.id.et_businessLicense, R.id.et_legalName, R.id.et_identityNum}) {
            ((EditText) form.findViewById(field)).setText("仁诺芬");
        }
        Tap.on(activity.findViewById(R.id.tv_photo));
        Tap.on(activity.getSupportFragmentManager().findFragmentByTag("right").getView().findViewById(R.id.tv_submit));
        assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFormUnderReviewCannotBeChanged() throws Exception {
        SetStoreAuthForStoreActivity activity = open(1);
        final View form = activity.getSupportFragmentManager().findFragmentByTag("left").getView();
        StandIn.await(() -> text(form, R.id.et_companyName).length() > 0);
        // A form under review is loaded but made read-only through TYPE_NULL input.
        assertEquals(InputType.TYPE_NULL, ((EditText) form.findViewById(R.id.et_companyName)).getInputType());

        // The number of shown dialogs is taken first, so the check can show that neither tap
        // opened a picker.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Tap.on(form.findViewById(R.id.ll_choosebank));
        Tap.on(form.findViewById(R.id.ll_address));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        Tap.on(form.findViewById(R.id.selectCityLL));
        // The city row starts no activity while the form is under review.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
