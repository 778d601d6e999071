/*
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo is served by no registry here): a picker
 * made of Android's own DatePicker (year, month, day) and TimePicker (hours, minutes) as its type asks,
 * with a confirm button that hands the picked date to the screen's listener. In dialog mode it shows in
 * a Dialog; otherwise over the activity's content.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    private final Context context;
    private final LinearLayout container;
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private final OnTimeSelectChangeListener changeListener;
    private Dialog dialog;

    public TimePickerView(Context context, final OnTimeSelectListener selectListener,
                          OnTimeSelectChangeListener changeListener, boolean[] type, boolean isDialog) {
        this.context = context;
        this.changeListener = changeListener;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        final Button confirm = new Button(context);
        confirm.setText("确定");
        container.addView(confirm);
        Calendar now = Calendar.getInstance();
        // Any of the first three flags brings in the whole DatePicker, so a year-and-month type
        // still shows and sets a day, where the library's picker shows only the flagged wheels.
        datePicker = type[0] || type[1] || type[2] ? new DatePicker(context) : null;
        if (datePicker != null) {
            datePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                    new DatePicker.OnDateChangedListener() {
                        @Override
                        public void onDateChanged(DatePicker view, int year, int month, int day) {
                            changed();
                        }
                    });
            container.addView(datePicker);
        }
        // type[5], the seconds flag, is never read, so no seconds are shown and getTime always
        // gives zero seconds; the library's picker adds a seconds wheel when that flag is true.
        timePicker = type[3] || type[4] ? new TimePicker(context) : null;
        if (timePicker != null) {
            timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                @Override
                public void onTimeChanged(TimePicker view, int hour, int minute) {
                    changed();
                }
            });
            container.addView(timePicker);
        }
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) selectListener.onTimeSelect(getTime(), confirm);
                dismiss();
            }
        });
        if (isDialog) {
            dialog = new Dialog(context);
            dialog.setContentView(container);
        }
    }

    private void changed() {
        if (changeListener != null) changeListener.onTimeSelectChanged(getTime());
    }

    private Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        if (datePicker != null) {
            c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        if (timePicker != null) {
            c.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            c.set(Calendar.MINUTE, timePicker.getMinute());
        }
        return c.getTime();
    }

    /** The dialog the picker shows in, or null when it is not in dialog mode. */
    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (container.getParent() == null && context instanceof Activity) {
            ((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).addView(container);
        }
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (container.getParent() != null) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
    }
}
