/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout; served by no registry here): what a tab shows.
 * Only the members the app calls.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
