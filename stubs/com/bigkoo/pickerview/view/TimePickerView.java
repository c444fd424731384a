// Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView, not served): a plain
// dialog with one number wheel per field that PickerOptions.type turns on (year, month, day, hour,
// minute, second), starting at PickerOptions.date and kept inside startDate..endDate; 确定 hands the
// chosen date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final PickerOptions options;
    private final Calendar value = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[6];
    private Dialog dialog;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        if (options.date != null) value.setTimeInMillis(options.date.getTimeInMillis());
        clamp();
    }

    /**
     * Each call builds and shows a new Dialog. By default, the library instead lays the picker
     * over the activity's decor view, and it does nothing if the picker is already showing.
     */
    public void show() {
        dialog = new Dialog(options.context);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(options.context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) continue;
            final int field = i;
            wheels[i] = new NumberPicker(options.context);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                int day = value.get(Calendar.DAY_OF_MONTH);
                if (field < 2) value.set(Calendar.DAY_OF_MONTH, 1);
                value.set(FIELDS[field], field == 1 ? newVal - 1 : newVal);
                if (field < 2) {
                    value.set(Calendar.DAY_OF_MONTH, Math.min(day, value.getActualMaximum(Calendar.DAY_OF_MONTH)));
                }
                clamp();
                refresh();
            });
            row.addView(wheels[i]);
            TextView label = new TextView(options.context);
            label.setText(LABELS[i]);
            row.addView(label);
        }
        root.addView(row);
        LinearLayout buttons = new LinearLayout(options.context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(options.context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dialog.dismiss());
        Button confirm = new Button(options.context);
        confirm.setText("确定");
        confirm.setOnClickListener(this::confirm);
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(buttons);
        refresh();
        dialog.setContentView(root);
        dialog.show();
    }

    private void confirm(View v) {
        dialog.dismiss();
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(value.getTime(), v);
        }
    }

    /** Sets each wheel's bounds for the current value: the range ends limit the wheels they touch. */
    private void refresh() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            int offset = i == 1 ? 1 : 0;
            int min = value.getActualMinimum(FIELDS[i]);
            int max = value.getActualMaximum(FIELDS[i]);
            if (i == 0) {
                min = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
                max = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
            } else {
                if (sameUpTo(options.startDate, i)) min = options.startDate.get(FIELDS[i]);
                if (sameUpTo(options.endDate, i)) max = options.endDate.get(FIELDS[i]);
            }
            wheels[i].setMinValue(min + offset);
            wheels[i].setMaxValue(max + offset);
            wheels[i].setValue(value.get(FIELDS[i]) + offset);
        }
    }

    /** Whether the value agrees with the bound in every field before field index i. */
    private boolean sameUpTo(Calendar bound, int i) {
        if (bound == null) return false;
        for (int j = 0; j < i; j++) {
            if (bound.get(FIELDS[j]) != value.get(FIELDS[j])) return false;
        }
        return true;
    }

    private void clamp() {
        if (options.startDate != null && value.before(options.startDate)) {
            value.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && value.after(options.endDate)) {
            value.setTimeInMillis(options.endDate.getTimeInMillis());
        }
    }
}
