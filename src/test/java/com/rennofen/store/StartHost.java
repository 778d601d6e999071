/*
 * Runs the app's launcher activity against the local StoreServer and records what it shows: the
 * texts on screen and in any dialog over it go to standard output, and the screen goes to a PNG.
 * start finds the launcher through the package manager. It settles the looper, lets three seconds
 * of splash delay pass, settles again and reports the next activity the launcher asked for. draw
 * paints the decor view, then darkens it and paints the latest shown dialog centred over it. The
 * native graphics mode makes the Canvas render real pixels.
 */
package com.rennofen.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a start (README: "Start the app"), not a test of its own: with the stand-in
 * server running and store.api pointed at it, Robolectric launches the manifest's launcher activity as
 * a device would, lets it settle, prints the texts that show (the screen's, and a dialog's over it) and
 * writes a picture of the screen to target/start-screen.png. Run only on demand (-Dtest=StartHost).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHost {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void start() throws Exception {
        // Started only for its side effect of setting store.api; the server object itself is not
        // used here.
        standIn.server();
        // The launch intent comes from the manifest's launcher entry, so this follows whichever
        // activity that entry names.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the splash's delay, as on a device
        settle();
        // getNextStartedActivity takes the recorded start off the queue; it is null when the
        // launcher has started nothing.
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("== " + launcher.getSimpleName() + (next == null ? "" : " (opens " + next.getComponent().getShortClassName() + ")"));
        draw(activity, "target/start-screen.png");
    }

    /** Prints the texts that show on the activity's screen (and a dialog over it) and writes its picture to path. */
    public static void draw(Activity activity, String path) throws java.io.IOException {
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        // Math.max keeps the bitmap at least 1x1, since createBitmap rejects a zero width or
        // height from a screen that never laid out.
        Bitmap picture = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        screen.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog can return a dismissed dialog, so isShowing decides whether a dialog is
        // printed and drawn.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            View window = dialog.getWindow().getDecorView();
            printTexts(window);
            // Darkens the already drawn screen before the dialog is painted over it.
            canvas.drawColor(0x99000000);
            // Centres the dialog. For example, a 1080x1920 picture and a 900x600 dialog give an
            // offset of 90, 660.
            canvas.translate((picture.getWidth() - window.getWidth()) / 2f, (picture.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        try (OutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + path);
    }

    /** Lets the stand-in server's answers arrive and the main looper run what they post. */
    private static void settle() throws InterruptedException {
        // Twenty rounds of idling and a 50 ms sleep, about one second in all, give the server's
        // answers time to arrive and posted work time to run. Nothing checks that the work is
        // actually complete.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void printTexts(View view) {
        // Skips an invisible or gone view together with all its children, even children that are
        // themselves visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
