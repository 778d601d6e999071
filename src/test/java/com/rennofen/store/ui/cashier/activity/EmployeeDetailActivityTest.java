/*
 * Tests the staff detail form, which open() starts either empty (add) or with a staff model (edit)
 * for store 7, after the position list request has been made. The add test fills every input: SMS
 * code through the bridge page, position list dialog, date picker, address picker and a
 * gallery-then-crop head photo. It then checks the multipart request and the staff list. The edit
 * and delete tests check the update and delete requests, and then the data shown when the list or
 * the form is opened again. ClickUtils keeps its last accepted tap in static wall-clock state,
 * hence the one-second sleeps before guarded taps.
 */
package com.rennofen.store.ui.cashier.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.mvp.model.StoreStaffsModel;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.util.StorageDirs;
import com.rennofen.store.widget.dialog.AddressPickerDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EmployeeDetailActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Set by open() and read by the tests when they look up recorded requests.
     */
    private StoreServer server;

    /**
     * A null staff leaves the extra out, which puts the form in add mode with the delete button
     * hidden; the wait on the position list matters because the position dialog is built from it.
     */
    private EmployeeDetailActivity open(StoreStaffsModel staff) throws Exception {
        server = standIn.server();
        StandIn.storeId(7);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmployeeDetailActivity.class);
        if (staff != null) {
            intent.putExtra("StoreStaffsModel", staff);
        }
        final EmployeeDetailActivity activity = Robolectric.buildActivity(EmployeeDetailActivity.class, intent).setup().get();
        StandIn.await(() -> StandIn.request(server, "GET position/list/info") != null);
        return activity;
    }

    private static void idle() {
        // Runs the main looper's queued tasks so that dialog callbacks have updated the form
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and picks the item of the list dialog it opens. */
    private static void pick(View view, int item) throws Exception {
        // The tap sits inside the wait so it is repeated until a list dialog is showing, covering
        // taps that open nothing at first.
        StandIn.await(() -> {
            StandIn.tap(view);
            return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The item index is passed as both position and id; idle() then lets the choice reach the
        // form.
        dialog.getListView().performItemClick(null, item, item);
        idle();
    }

    /** The staff list this screen was opened from (EmployeeManageActivity), beneath it. */
    private static RecyclerView staffList() {
        // Builds a fresh staff list that loads its rows from the server; tests build it before
        // saving so firstName can see the row count change after the save.
        return Robolectric.buildActivity(EmployeeManageActivity.class).setup().get().findViewById(R.id.recyclerView);
    }

    /** The first row's name once the list, reloaded after a save, shows rows rows. */
    private static String firstName(RecyclerView list, int rows) throws Exception {
        // For example, two listed staff plus the added one gives 3 rows, and two minus the deleted
        // one gives 1.
        StandIn.await(() -> list.getAdapter().getItemCount() == rows);
        idle();
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.nameTV)).getText().toString();
    }

    private void save(EmployeeDetailActivity activity) throws Exception {
        Thread.sleep(1000); // the save refuses within 1 s of the last accepted tap (ClickUtils, wall clock, static)
        StandIn.tap(activity, R.id.rightTV);
    }

    @Test
    public void addsANewStaffMemberWithPhotoAndSmsCode() throws Exception {
        // as EmployeeManageActivity opens it from its add button
        final EmployeeDetailActivity activity = open(null);
        // Delete is hidden when no staff extra was given.
        assertEquals(View.GONE, activity.deleteBT.getVisibility());
        save(activity);
        // With every field empty the name check fails first, and nothing is posted.
        assertEquals("请输入员工名字", ShadowToast.getTextOfLatestToast());
        assertNull(StandIn.request(server, "POST storestaff/staff"));

        activity.staffNameTV.setText("Gao Yu");
        activity.workingTimeTV.setText("3");
        activity.mobileTV.setText("13600136003");
        // the code page calls the app's handler with its check value; then the code is sent
        StandIn.tap(activity.getCodeBT);
        // The page's getNVCVal call hands its value to the app, which then requests the code; the
        // request must carry both the mobile number and nvc-1.
        BridgeWebView.latest().callFromPage("getNVCVal", "{\"nvcVal\":\"nvc-1\"}", null);
        StandIn.await(() -> "验证码已发送至您手机上，请留意查看".equals(ShadowToast.getTextOfLatestToast()));
        String sms = StandIn.request(server, "POST storestaff/getsmsAfs");
        assertTrue(sms, sms.contains("moblie=13600136003") && sms.contains("NVCVal=nvc-1"));
        activity.getCodeET.setText("6688");

        // Item 1 of the position list is the role sent later as positionId=2.
        pick(activity.positionLL, 1);
        assertEquals("店员", activity.positionTV.getText().toString());
        StandIn.tap(activity, R.id.inductionTimeLL);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month index 2 appears as 03 in the text.
        date.updateDate(2024, 2, 5);
        StandIn.tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
        assertEquals("2024-03-05", activity.inductionTimeTV.getText().toString());

        // the region from the address picker's wheels, as they first stand
        Thread.sleep(1000); // the picker refuses within 1 s of the last accepted tap (ClickUtils)
        StandIn.tap(activity, R.id.staffAddressLL);
        // All shown dialogs are searched, not just the latest, and only the one still showing is
        // confirmed, so the wheels' starting region is taken.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AddressPickerDialog && shown.isShowing()) {
                StandIn.tap(shown.findViewById(R.id.area_tv_confirm));
            }
        }
        assertEquals("北京-北京市-东城区", activity.staffAddressTV.getText().toString());

        // the head photo: from the gallery, then cropped into head.png
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StandIn.tap(activity.headIV);
        Dialog chooser = ShadowDialog.getLatestDialog();
        Thread.sleep(1000); // the chooser refuses within 1 s of the last accepted tap (ClickUtils)
        StandIn.tap(chooser.findViewById(R.id.ll_xiangce));
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The gallery result's content URI makes the activity start a crop whose output is
        // head.png in StorageDirs.headDir.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/9")));
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(StorageDirs.headDir + "/head.png", out.getPath());
        try (FileOutputStream png = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);

        // Built before the save, as firstName requires.
        RecyclerView list = staffList();
        save(activity);
        StandIn.await(activity::isFinishing);
        String sent = StandIn.request(server, "POST storestaff/staff");
        assertTrue(server.requests().toString(), sent != null);
        // Each entry must appear as name=value in the request; provinceId= only needs the key,
        // whatever value follows it.
        for (String field : new String[]{"staffName=Gao Yu", "workingTime=3", "mobile=13600136003", "smsAuthCode=6688",
                "position=店员", "positionId=2", "inductionTime=2024-03-05", "storeId=7", "isopenLimit=0", "file=<file head.png>",
                "staffAddress=北京-北京市-东城区", "provinceId="}) {
            assertTrue(sent, sent.contains(field));
        }
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The added member appears as the first of 3 rows.
        assertEquals("Gao Yu", firstName(list, 3));
    }

    /**
     * Only id and name are set; the other details come from the details request for staff 1.
     */
    private static StoreStaffsModel staff() {
        StoreStaffsModel staff = new StoreStaffsModel();
        staff.setStaffId("1");
        staff.setStaffName("Wu Min");
        return staff;
    }

    @Test
    public void showsAStaffMembersDetailsAndSavesTheChange() throws Exception {
        // as EmployeeManageActivity opens it for a row
        final EmployeeDetailActivity activity = open(staff());
        // The position text fills last, after both the details and the positions have arrived, so
        // the other fields are ready too.
        StandIn.await(() -> activity.positionTV.getText().length() > 0);
        assertTrue(server.requests().toString(), StandIn.request(server, "GET storestaff/getstaff/details/1") != null);
        assertEquals("Wu Min", activity.staffNameTV.getText().toString());
        assertTrue(activity.femaleRB.isChecked());
        assertEquals("5年", activity.workingTimeTV.getText().toString());
        assertEquals("北京-北京-东城区", activity.staffAddressTV.getText().toString());
        assertEquals(View.VISIBLE, activity.deleteBT.getVisibility());

        activity.mobileTV.setText("13600136009");
        activity.getCodeET.setText("1234");
        save(activity);
        StandIn.await(activity::isFinishing);
        String sent = StandIn.request(server, "POST storestaff/update/staff");
        assertTrue(server.requests().toString(), sent != null);
        // The address goes as province, city and area ids, and staffImage= is sent even though no
        // photo was picked.
        for (String field : new String[]{"staffId=1", "workingTime=5", "mobile=13600136009", "positionId=1",
                "provinceId=11", "cityId=1101", "areaId=110101", "staffImage="}) {
            assertTrue(sent, sent.contains(field));
        }
        // opened again from the list: the details as saved
        EmployeeDetailActivity again = open(staff());
        StandIn.await(() -> again.positionTV.getText().length() > 0);
        assertEquals("13600136009", again.mobileTV.getText().toString());
    }

    @Test
    public void deletesAStaffMemberAfterConfirming() throws Exception {
        final EmployeeDetailActivity activity = open(staff());
        RecyclerView list = staffList();
        // Delete asks first; only the positive button sends the request with store 7 and staff 1.
        StandIn.tap(activity.deleteBT);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        StandIn.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        StandIn.await(activity::isFinishing);
        String sent = StandIn.request(server, "POST storestaff/delete/staff");
        assertTrue(server.requests().toString(), sent != null && sent.contains("storeId=7") && sent.contains("staffId=1"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Only one staff member remains in the reloaded list.
        assertEquals("He Li", firstName(list, 1));
    }
}
