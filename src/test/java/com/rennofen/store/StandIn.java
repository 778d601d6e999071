/*
 * Test helper that runs a local StoreServer for a test and holds the steps tests share: saving a
 * store id, waiting on the main looper for an answer, tapping a view only where a person could,
 * and finding a request in the server's log. start points the app at the server through the
 * store.api system property, so later network calls go to its port. after() stops the server and
 * clears that property. Everything except server and after is static and works without the rule.
 */
package com.rennofen.store;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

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

    /**
     * Null until server() is first called, so a test that never asks for a server starts none and
     * after() has nothing to stop.
     */
    private StoreServer server;

    /** The stand-in with the shipped data, started on first use. */
    public StoreServer server() throws IOException {
        // Repeated calls return the same running server.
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
        // Cleared even when no server was started, so a later test never inherits another test's
        // address.
        System.clearProperty("store.api");
    }

    /** The store the owner works in, kept in prefs "store" as the app's login does. */
    public static void storeId(int id) {
        PrefsHelper.putInt(RuntimeEnvironment.getApplication(), "store", "storeId", id);
    }

    /**
     * A relative path, resolved against the working directory, so tests must run from the
     * directory that holds stubs/.
     */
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
        // The limit is wall-clock time because the server answers on other threads while this loop
        // runs the main looper between checks; the 10 ms sleep gives those threads time to run.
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
        tap(activity.findViewById(id));
    }

    /**
     * A user's tap on view, refused (AssertionError) where a person could not tap it: not shown, 0 px
     * wide or high, or outside its window once scrolled to (as a person scrolls a scrolling screen).
     */
    public static void tap(View view) {
        // Running the looper first lets ButterKnife's posted re-enable task run, so a second tap
        // in the same test is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        if (view == null) {
            throw new AssertionError("no such view on the screen");
        }
        if (!view.isShown()) {
            throw new AssertionError(name(view) + " is not shown");
        }
        // Asks the parents to scroll the whole view into sight at once, as a person scrolls before
        // tapping; the looper then runs the resulting layout.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        // its rectangle in each parent's, clipped by each parent's bounds up to the window's root
        Rect visible = new Rect(0, 0, view.getWidth(), view.getHeight());
        // Walks up towards the root while any part of the view is left. Each step moves the
        // rectangle into the parent's coordinates, minus the parent's scroll, then clips it to the
        // parent's size. Example: a 100x40 view at top 900 in a 1000 px high parent with no scroll
        // becomes 0,900-100,940 and keeps all of it. If after scrolling it still sat at top 1200,
        // nothing would be left and the tap would be refused.
        for (View v = view; v.getParent() instanceof ViewGroup && !visible.isEmpty(); v = (View) v.getParent()) {
            ViewGroup parent = (ViewGroup) v.getParent();
            visible.offset(v.getLeft() - parent.getScrollX(), v.getTop() - parent.getScrollY());
            // Rect.intersect leaves the rectangle unchanged when there is no overlap, so it is
            // emptied by hand here.
            if (!visible.intersect(0, 0, parent.getWidth(), parent.getHeight())) {
                visible.setEmpty();
            }
        }
        if (visible.isEmpty()) {
            throw new AssertionError(name(view) + " can't be tapped: " + view.getWidth() + "x" + view.getHeight()
                    + " px, nothing of it inside the " + view.getRootView().getWidth() + "x"
                    + view.getRootView().getHeight() + " window");
        }
        // performClick goes through the view's click listener as a real tap does. The looper runs
        // afterwards, so posted work such as started activities and dialogs is done when tap
        // returns.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String name(View view) {
        // Uses the resource entry name of the view's id where it has one, else its class name, for
        // the failure messages.
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                : view.getResources().getResourceEntryName(view.getId());
    }

    /** The stand-in's log line of the first request to path, or null. */
    public static String request(StoreServer server, String methodAndPath) {
        for (String line : server.requests()) {
            // A line matches when it equals methodAndPath or starts with it followed by a space.
            // So GET storeinfo/store/7 does not match a logged GET storeinfo/store/70.
            if (line.startsWith(methodAndPath + " ") || line.equals(methodAndPath)) {
                return line;
            }
        }
        return null;
    }
}
