/*
 * Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo is served by no registry here):
 * told the picked date when the user confirms.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
