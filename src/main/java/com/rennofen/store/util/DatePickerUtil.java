/*
 * Builds date pickers opened at today's date and turns compact trade times into display text.
 * createDatePickerDialog and showDatePicker both only call create, so neither shows the dialog;
 * the caller must.
 */
package com.rennofen.store.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatePickerUtil {

    /**
     * A date picker opened at today's date; the caller shows it.
     */
    public static DatePickerDialog create(Context context, DatePickerDialog.OnDateSetListener listener) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, the form DatePickerDialog expects, so it is passed
        // unchanged.
        return new DatePickerDialog(context, listener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static DatePickerDialog createDatePickerDialog(Context context, DatePickerDialog.OnDateSetListener listener) {
        return create(context, listener);
    }

    public static DatePickerDialog showDatePicker(Context context, DatePickerDialog.OnDateSetListener listener) {
        return create(context, listener);
    }

    /**
     * Turns a compact "yyyyMMddHHmmss" trade time into "yyyy-MM-dd HH:mm:ss". Text in another form
     * is returned as is; a missing time gives the current time.
     */
    public static String formatDate(String date) {
        // A new formatter on each call avoids sharing SimpleDateFormat state, which that class
        // does not guard across threads; both formats use the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (TextUtils.isEmpty(date)) {
            return format.format(new Date());
        }
        try {
            // Only a ParseException returns the input; text that parses under the default lenient
            // rules, such as month 13, is rolled into a valid time rather than returned as is.
            return format.format(new SimpleDateFormat("yyyyMMddHHmmss").parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
