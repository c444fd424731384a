// Stand-in for com.bigkoo.pickerview.configure.PickerOptions (Android-PickerView, not served): the
// settings a TimePickerView is built from.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public static final int TYPE_PICKER_TIME = 2;

    public final int pickerType;
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    /** Which wheels show: year, month, day, hour, minute, second. */
    public boolean[] type = {true, true, true, false, false, false};
    /** The date shown first; null is now. */
    public Calendar date;
    /** The range; null ends are open. */
    public Calendar startDate;
    public Calendar endDate;

    public PickerOptions(int pickerType) {
        this.pickerType = pickerType;
    }
}
