/*
 * Each constant binds three fixed values read through getters: the label's string resource, the
 * icon's drawable resource and the fragment class shown under the tab.
 */
package com.rennofen.store;

import com.rennofen.store.ui.apps.AppsFragment;
import com.rennofen.store.ui.cashier.CashierFragment;
import com.rennofen.store.ui.store.StoreFragment;
import com.rennofen.store.ui.turnover.TrunoverFragment;

/**
 * The tab home's tabs, in order. MainActivity tags each tab with the constant's name: the
 * cashier, the apps page (a web page that the back key steps back in), the turnover and the
 * store owner's own tab.
 */
public enum MainTab {
    MAIN_FRAGMENT(R.string.cycle_tab_cashier, R.drawable.cycle_tab_cashier, CashierFragment.class),
    SORT_FRAGMENT(R.string.cycle_tab_apps, R.drawable.cycle_tab_apps, AppsFragment.class),
    CART_FRAGMENT(R.string.cycle_tab_turnover, R.drawable.cycle_tab_turnover, TrunoverFragment.class),
    MINE_FRAGMENT(R.string.cycle_tab_mine, R.drawable.cycle_tab_mine, StoreFragment.class);

    /**
     * A resource id, not text; resolve it through a Context to get the label.
     */
    private final int resName;
    private final int resIcon;
    /**
     * The class to instantiate for the tab, typed Class<?> so any fragment type fits.
     */
    private final Class<?> cls;

    MainTab(int resName, int resIcon, Class<?> cls) {
        this.resName = resName;
        this.resIcon = resIcon;
        this.cls = cls;
    }

    public int getResName() {
        return resName;
    }

    public int getResIcon() {
        return resIcon;
    }

    public Class<?> getCls() {
        return cls;
    }
}
