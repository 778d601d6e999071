/*
 * Replaces Robolectric's TabHost and TabSpec shadows with empty ones, so the framework's real tab
 * code runs and the tab home can show its tabs and their content.
 */
package com.rennofen.store;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own ShadowTabHost fakes TabHost: it keeps the tabs in a list, puts each indicator
 * into the host instead of its TabWidget and never shows a tab's content, so a FragmentTabHost
 * (the tab home's widget.FragmentTabHost) shows no tabs. Named in robolectric.properties, these
 * shadows implement nothing, so TabHost and TabSpec run Android's own code.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
