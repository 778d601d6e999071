/*
 * Checks two parts of App. First, startInitTasks registers an update HTTP service that posts to
 * the server named by store.api; the test posts through XUpdate's service and waits on the main
 * looper until the callback has filled a one-element array. Second, the activity stack closes
 * screens by class or closes the current one; the test pushes three activities in mixed order to
 * show that closing by class picks only the matching entry.
 */
package com.rennofen.store.app;

import android.app.Activity;

import com.rennofen.store.StandIn;
import com.rennofen.store.stubserver.StoreServer;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void initTasksRegisterTheUpdateServiceThatAsksTheServer() throws Exception {
        StoreServer server = standIn.server();
        App.getInstance().startInitTasks();
        // A one-element array lets the anonymous callback hand back its result, since a captured
        // local variable must be effectively final.
        final String[] answer = new String[1];
        Map<String, Object> params = new HashMap<>();
        params.put("versionName", "4.5.2");

        // The URL is built from store.api, which standIn.server() has just set, so the post
        // reaches the local StoreServer.
        XUpdate.getHttpService().asyncPost(System.getProperty("store.api") + "file/apply/info", params,
                new IUpdateHttpService.Callback() {
                    @Override
                    public void onSuccess(String result) {
                        answer[0] = result;
                    }

                    @Override
                    public void onError(Throwable error) {
                        answer[0] = "error " + error;
                    }
                });
        StandIn.await(() -> answer[0] != null);

        // The answer must contain versionName 4.5.2; an error instead leaves a string starting
        // with "error", which becomes the failure message.
        assertTrue(answer[0], answer[0].contains("\"versionName\":\"4.5.2\""));
        assertNotNull(StandIn.request(server, "POST file/apply/info"));
        // startInitTasks also fills the static wxApi.
        assertNotNull(App.wxApi);
    }

    @Test
    public void closingScreensOfAClassLeavesTheOthersAndBackFinishesTheLast() {
        Activity first = Robolectric.buildActivity(Activity.class).create().get();
        Activity second = Robolectric.buildActivity(Activity.class).create().get();
        Activity third = Robolectric.buildActivity(TestScreen.class).create().get();
        App app = App.getInstance();
        app.pushActivity(first);
        app.pushActivity(third);
        // The activities are pushed as first, third, second, so second is the current one and
        // third sits between two plain activities.
        app.pushActivity(second);

        app.closeActivitiesOf(TestScreen.class);
        assertTrue(third.isFinishing());
        assertFalse(first.isFinishing());

        // Finishes the most recently pushed activity still held, which is second, and leaves first
        // running.
        app.finishCurrentActivity();
        assertTrue(second.isFinishing());
        assertFalse(first.isFinishing());
    }

    /**
     * A separate class, so closeActivitiesOf can tell it apart from the plain Activity instances.
     */
    public static class TestScreen extends Activity {
    }
}
