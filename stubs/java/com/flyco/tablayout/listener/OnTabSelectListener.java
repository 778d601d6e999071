/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout; served by no registry here): hears a tap on a
 * tab, onTabSelect for another tab, onTabReselect for the current one.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
