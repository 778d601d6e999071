package com.rennofen.store;

import android.os.Looper;

import com.rennofen.store.stubserver.StoreServer;
import com.rennofen.store.util.PrefsHelper;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server on a free 127.0.0.1 port and points the app at it (store.api). As a
 * rule ({@code @Rule public final StandIn standIn = new StandIn();}) it stops the server after each test.
 */
public final class StandIn extends ExternalResource {

    private StoreServer server;

    /** The stand-in with the shipped data, started on first use. */
    public StoreServer server() throws IOException {
        if (server == null) {
            server = start();
        }
        return server;
    }

    @Override
    protected void after() {
        if (server != null) {
            server.stop();
        }
        System.clearProperty("store.api");
    }

    /** The store the owner works in, kept in prefs "store" as the app's login does. */
    public static void storeId(int id) {
        PrefsHelper.putInt(RuntimeEnvironment.getApplication(), "store", "storeId", id);
    }

    public static final Path DATA = Paths.get("stubs/server/data");

    public static StoreServer start(Path dataDir) throws IOException {
        StoreServer server = StoreServer.start(0, dataDir);
        System.setProperty("store.api", "http://127.0.0.1:" + server.port() + "/StoreClient/");
        return server;
    }

    public static StoreServer start() throws IOException {
        return start(DATA);
    }

    /** Runs the main looper until done is true (the request's answer has been delivered), 10 s at most. */
    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A user's tap on the screen's view: the main looper runs before (ButterKnife takes one tap a frame) and after it. */
    public static void tap(android.app.Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in's log line of the first request to path, or null. */
    public static String request(StoreServer server, String methodAndPath) {
        for (String line : server.requests()) {
            if (line.startsWith(methodAndPath + " ") || line.equals(methodAndPath)) {
                return line;
            }
        }
        return null;
    }
}
