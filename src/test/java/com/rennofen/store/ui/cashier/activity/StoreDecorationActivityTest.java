/*
 * Drives StoreDecorationActivity's three pages — basic, indoor and certificate — against
 * StoreServer. It loads the store's saved decoration, picks and crops pictures, uploads them, and
 * saves or publishes. The RxJava io scheduler is pointed at a single-thread executor whose first
 * task blocks on a latch, so network answers wait until the pages are built and the looper has
 * idled. The @After hook undoes this and shuts the executor down. The certificate page reads
 * PrefsHelper values that the other pages write, and the last test reopens the screen to check
 * that publishing again sends an update.
 */
package com.rennofen.store.ui.cashier.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.rennofen.store.R;
import com.rennofen.store.StandIn;
import com.rennofen.store.app.App;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.cashier.fragment.DecorationBasicFragment;
import com.rennofen.store.ui.cashier.fragment.DecorationCertificateFragment;
import com.rennofen.store.ui.cashier.fragment.DecorationIndoorFragment;
import com.rennofen.store.util.PrefsHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoreDecorationActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * open reassigns all three fields, so calling it a second time in one test replaces the
     * server, the screen and the executor.
     */
    private StoreServer server;
    private StoreDecorationActivity activity;
    private ExecutorService io;

    /** As the cashier tab's "brush" and HTMLNoTitleActivity.handleJump open it: no extras. */
    private void open() throws Exception {
        server = standIn.server();
        StandIn.storeId(12);
        // Write access to storage is granted so the crop output file can be written.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // On a device the answer comes after the first frame has laid out the pages (which
        // subscribe to it); here the io work waits until then.
        final CountDownLatch laidOut = new CountDownLatch(1);
        // The executor has a single thread, and this waiting task occupies it, so io work queued
        // meanwhile runs only after countDown.
        io = Executors.newSingleThreadExecutor();
        io.execute(() -> {
            try {
                laidOut.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        // Every io scheduler use goes to this executor until RxJavaHooks.reset runs in the @After
        // hook.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.from(io));
        activity = Robolectric.buildActivity(StoreDecorationActivity.class).setup().get();
        // Idling runs the pages' creation and subscriptions before the latch opens.
        shadowOf(Looper.getMainLooper()).idle();
        laidOut.countDown();
        final EditText introduce = activity.findViewById(R.id.storeIntroduceTV);
        StandIn.await(() -> introduce.getText().length() > 0); // the loaded pictures reach the pages
    }

    /** A tap on a ButterKnife @OnClick view: its debounce re-enables clicks on the looper. */
    private static void tap(android.view.View view) {
        // StandIn.tap alone would leave the debounce closed, and a later tap on any such view
        // would then be dropped.
        StandIn.tap(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void resetHooks() {
        // Resets the io hook, releases the ImageLoader if it was set up, and stops the executor,
        // so the next test starts with none of them left over.
        RxJavaHooks.reset();
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
        // io is null when the test failed before open ran.
        if (io != null) {
            io.shutdownNow();
        }
    }

    /** Taps the tab that shows a page, and lets the page slide in. */
    private void showPage(int position) {
        // The tab views are children of the strip that is the TabLayout's first child.
        tap(((android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(position));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        activity.findViewById(R.id.viewpager).computeScroll(); // as a drawn frame does (Robolectric draws none): the slide ends
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Fragment> T page(Class<T> type) {
        // Searches the fragments the activity's fragment manager holds, and fails with the class
        // name instead of returning null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps a picture slot, chooses the album, and hands back what the gallery and the crop app would. */
    private void pick(Fragment fragment, int slotId, String cropFile) throws Exception {
        Thread.sleep(1100); // PhotoDialog drops taps within 1 s of the last (ClickUtils, wall clock)
        tap(fragment.getView().findViewById(slotId));
        // The dialog's ll_xiangce view starts the gallery pick that is checked next.
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_xiangce));
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // Request code 2 answers the gallery pick, with a media content uri as the chosen picture.
        fragment.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));

        // The gallery answer makes the fragment start a crop, whose output file name tells which
        // slot it fills.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(output.getPath(), output.getPath().endsWith(cropFile));
        // An 8x8 PNG is written where the crop output points, so the upload has a real file to
        // send.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Request code 3 then reports the crop as done, and the fragment uses the file it named.
        fragment.onActivityResult(3, Activity.RESULT_OK, null);
    }

    @Test
    public void theStoresPicturesArePickedCroppedAndUploaded() throws Exception {
        open();
        String load = StandIn.request(server, "POST decorate/list/info");
        // condition=12 carries the store id that open set.
        assertTrue(load, load.contains("condition=12"));
        DecorationBasicFragment basic = page(DecorationBasicFragment.class);
        EditText introduce = basic.getView().findViewById(R.id.storeIntroduceTV);
        assertEquals("社区便利店，早七点到晚十一点营业", introduce.getText().toString());

        // The logo slot is uploaded under twoList and the head pictures under oneList, as the
        // assertions below check.
        pick(basic, R.id.image0IV, "/storeLogo.png");
        pick(basic, R.id.image1IV, "/headBasicOne.png");
        pick(basic, R.id.image2IV, "/headBasicTwo.png");
        pick(basic, R.id.image3IV, "/headBasicThree.png");
        introduce.setText("社区便利店，全天营业");
        tap(basic.getView().findViewById(R.id.submitBT));
        StandIn.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        String upload = StandIn.request(server, "POST uploadimg/much");
        assertNotNull(server.requests().toString(), upload);
        assertTrue(upload, upload.contains("twoList=<file storeLogo.png>"));
        assertTrue(upload, upload.contains("oneList=<file headBasicOne.png>"));
        assertTrue(upload, upload.contains("oneList=<file headBasicThree.png>"));
        // After uploading, the logo address and the comma-joined head picture addresses are stored
        // in PrefsHelper, along with the edited introduction.
        assertEquals("http://127.0.0.1/upload/decorate/two1.png", PrefsHelper.getStoreVisualImg(activity));
        assertTrue(PrefsHelper.getHeadImgJson(activity), PrefsHelper.getHeadImgJson(activity).startsWith("http://127.0.0.1/upload/decorate/one1.png,"));
        assertEquals("社区便利店，全天营业", PrefsHelper.getStoreIntroduce(activity));
    }

    @Test
    public void theIndoorPageSendsNothingUntilEveryPictureIsThere() throws Exception {
        open();
        DecorationIndoorFragment indoor = page(DecorationIndoorFragment.class);
        // Tab 1 is selected so the indoor page is on screen before its button is tapped.
        showPage(1);

        tap(indoor.getView().findViewById(R.id.submitBT));

        // With no pictures picked, the page refuses with a toast and sends no upload.
        assertEquals("所有照片都需要上传", ShadowToast.getTextOfLatestToast());
        assertNull(StandIn.request(server, "POST uploadimg/much"));
    }

    @Test
    public void certificatesWaitForTheOtherPagesThenPublishTheDecoration() throws Exception {
        open();
        DecorationCertificateFragment certificate = page(DecorationCertificateFragment.class);
        showPage(2);
        tap(certificate.getView().findViewById(R.id.submitBT));
        // Before any basic information has been saved, publishing from the certificate page is
        // refused.
        assertEquals("请先完善门店基础信息", ShadowToast.getTextOfLatestToast());
        assertNull(StandIn.request(server, "POST uploadimg/much"));

        // what the basic and indoor pages store once saved
        PrefsHelper.putStoreVisualImg(activity, "http://127.0.0.1/upload/logo.png");
        // These six values are what the certificate page reads from the other pages before it
        // allows publishing.
        PrefsHelper.putHeadImgJson(activity, "http://127.0.0.1/upload/h1.png");
        PrefsHelper.putStoreIntroduce(activity, "社区便利店");
        PrefsHelper.putFrontImgJson(activity, "http://127.0.0.1/upload/f1.png");
        PrefsHelper.putIndoorImgJson(activity, "http://127.0.0.1/upload/i1.png");
        PrefsHelper.putSpaImgJson(activity, "http://127.0.0.1/upload/s1.png");
        // The suffix .png matches any crop file name, since the certificate file name is not fixed
        // here.
        pick(certificate, R.id.selectedLL, ".png");
        assertEquals(1, ((android.support.v7.widget.RecyclerView) certificate.getView().findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        tap(certificate.getView().findViewById(R.id.submitBT));
        // Publishing finishes the activity, so waiting on that covers both the upload and the save
        // requests.
        StandIn.await(activity::isFinishing);

        String upload = StandIn.request(server, "POST uploadimg/much");
        assertNotNull(server.requests().toString(), upload);
        assertTrue(upload, upload.contains("oneList=<file certificate"));
        String publish = StandIn.request(server, "POST decorate/save/info");
        assertNotNull(server.requests().toString(), publish);
        assertTrue(publish, publish.contains("storeId=12"));
        // The uploaded certificate address becomes honorImgJson, while spaImgJson passes through
        // from the value set above.
        assertTrue(publish, publish.contains("honorImgJson=http://127.0.0.1/upload/decorate/one1.png,"));
        assertTrue(publish, publish.contains("spaImgJson=http://127.0.0.1/upload/s1.png"));
        assertEquals("门店装修已发布", ShadowToast.getTextOfLatestToast());

        // opened again, the screen shows the decoration published, and publishing again updates it
        io.shutdownNow();
        App.getInstance().startInitTasks(); // the app's set-up once its user has agreed (the pictures need the image loader)
        // The reopened screen loads the published decoration, so its submit sends an update with
        // decorateId=1. The honor pictures and the introduction come from the server's copy.
        open();
        showPage(2);
        tap(page(DecorationCertificateFragment.class).getView().findViewById(R.id.submitBT));
        StandIn.await(activity::isFinishing);
        String update = StandIn.request(server, "POST decorate/update/info");
        assertTrue(server.requests().toString(), update != null && update.contains("decorateId=1")
                && update.contains("honorImgJson=http://127.0.0.1/upload/decorate/one1.png,")
                && "社区便利店".equals(((EditText) activity.findViewById(R.id.storeIntroduceTV)).getText().toString()));
    }
}
