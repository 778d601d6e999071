/*
 * Stand-in for Android-PickerView's OnTimeSelectChangeListener (com.bigkoo is served by no registry
 * here): told each date the user turns the picker to, before confirming.
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
