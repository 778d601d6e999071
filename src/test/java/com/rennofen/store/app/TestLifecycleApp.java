/*
 * Runs as the application for every Robolectric test. Before each test it sets ButterKnife's
 * static enabled flag on DebouncingOnClickListener back to true through reflection.
 */
package com.rennofen.store.app;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The app as every test runs it (robolectric.properties), with one step before each test: ButterKnife
 * lets one bound click through until the main looper runs the task that lets clicks through again
 * (a static flag), so a test that ends without running the looper would leave bound clicks off for the
 * tests after it. Each test starts with them on.
 */
public class TestLifecycleApp extends App implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
        // The field is set by name, so this fails if the library has no static field called
        // enabled; prepareTest and afterTest have nothing to do.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}
