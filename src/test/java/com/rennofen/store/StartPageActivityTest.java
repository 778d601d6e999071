/*
 * Drives the launcher screen under Robolectric against the StoreServer from the StandIn rule, and
 * checks where it sends the user based on stored prefs. Each test seeds App.preferences and the
 * USER prefs (isFristLogin, isLoginOut, privacyVersion, bossId), then starts the activity. It
 * waits for the GET file/apply/info request and advances the main looper past the start delay.
 * Then it checks whether the agreement dialog appeared or which activity was started. launch fixes
 * the order of those waits: the request must arrive, its answer must reach the looper, and a
 * second of wall clock must pass before the looper is idled.
 */
package com.rennofen.store;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.rennofen.store.app.App;
import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.ui.apps.activity.HTMLNoTitleActivity;
import com.rennofen.store.ui.login.NewLoginActivity;
import com.rennofen.store.util.PrefsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartPageActivityTest {

    /**
     * Gives each test its StoreServer through server(); the requests it receives are read back
     * with StandIn.request.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    /** Starts the launcher activity, waits for its version request, then lets the 2.5 s delay pass. */
    private StartPageActivity launch(StoreServer server) throws Exception {
        StartPageActivity activity = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        StandIn.await(() -> StandIn.request(server, "GET file/apply/info") != null);
        Thread.sleep(300); // the answer reaches the main looper
        Thread.sleep(1000); // openActivity refuses within 1 s of the last open (ClickUtils, wall clock, static)
        // 2600 ms of looper time covers the 2.5 s delay with 100 ms to spare; the delayed message
        // runs on looper time, which moves here through idleFor, not through the sleeps above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        return activity;
    }

    @Test
    public void aFirstLaunchAsksForTheAgreementThenOpensTheLogin() throws Exception {
        StoreServer server = standIn.server();
        StartPageActivity activity = launch(server);

        // Nothing was seeded, so isFristLogin reads as its default true and the screen treats this
        // as a first launch: it shows the dialog and starts no activity yet, as the null check
        // below confirms.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the agreement dialog", dialog);
        TextView content = (TextView) dialog.findViewById(R.id.tv_context);
        assertTrue(content.getText().toString(), content.getText().toString().contains("《隐私政策》"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Agreeing clears the first-launch flag, stores privacy version "1" and starts the login
        // screen, all in this one tap.
        StandIn.tap(dialog.findViewById(R.id.bt_agree));

        assertFalse(App.preferences.getBoolean("isFristLogin", true));
        assertEquals("1", PrefsHelper.getString2(activity, "USER", "privacyVersion"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void leavingBeforeTheDelayOpensNothing() throws Exception {
        StoreServer server = standIn.server();
        // Seeds a signed-in owner who already accepted version 1, the same state that opens the
        // web home in the test below, so a start would be expected if the back press did not
        // cancel it.
        App.preferences.edit().putBoolean("isFristLogin", false).putBoolean("isLoginOut", false).commit();
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "USER", "privacyVersion", "1");
        PrefsHelper.putInt(RuntimeEnvironment.getApplication(), "USER", "bossId", 1);
        StartPageActivity activity = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        // Back is pressed before the delay has run; the waits that follow mirror launch, 1300 ms
        // being its 300 and 1000 together, so the delayed message gets its chance to fire and the
        // null check shows it opened nothing.
        activity.onBackPressed();
        StandIn.await(() -> StandIn.request(server, "GET file/apply/info") != null);
        Thread.sleep(1300); // as in launch
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));

        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aSignedInOwnerGoesStraightToTheWebHome() throws Exception {
        StoreServer server = standIn.server();
        // isLoginOut false, an accepted version equal to the server's 1 and a nonzero bossId: no
        // dialog is expected, so the first started activity is the web home.
        App.preferences.edit().putBoolean("isFristLogin", false).putBoolean("isLoginOut", false).commit();
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "USER", "privacyVersion", "1");
        PrefsHelper.putInt(RuntimeEnvironment.getApplication(), "USER", "bossId", 1);
        StartPageActivity activity = launch(server);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HTMLNoTitleActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aNewerPrivacyVersionAsksAgainAndALoggedOutOwnerGetsTheLogin() throws Exception {
        StoreServer server = standIn.server();
        // Agreed to version 0 and logged out: the server's version 1 brings the dialog back.
        App.preferences.edit().putBoolean("isFristLogin", false).putBoolean("isLoginOut", true).commit();
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "USER", "privacyVersion", "0");
        PrefsHelper.putInt(RuntimeEnvironment.getApplication(), "USER", "bossId", 1);
        StartPageActivity activity = launch(server);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the agreement dialog", dialog);
        assertEquals("隐私政策更新", ((TextView) dialog.findViewById(R.id.tv_tips)).getText().toString());
        StandIn.tap(dialog.findViewById(R.id.bt_agree));

        // Agreeing as a logged-out owner writes bossId 0; had it not been written, the default -1
        // would come back instead.
        assertEquals(0, PrefsHelper.getInt2(activity, "USER", "bossId", -1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
