// Stand-in for com.haibin.calendarview.CalendarView (the month calendar library com.haibin:calendarview,
// not served): a plain month grid (a week-day header and six weeks of day numbers, the selected day
// marked, today in colour), paged by month with scrollToPre/scrollToNext or a horizontal fling;
// tapping a day selects it. Listeners: month change and day select, as the library names them.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarView extends LinearLayout {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2099;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final TextView[] cells = new TextView[42];
    private final Calendar[] cellDays = new Calendar[42];
    private final GestureDetector flingDetector;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener selectListener;
    private Calendar selected;
    private int year;
    private int month;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        for (int row = -1; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, pad, 0, pad);
                line.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                if (row < 0) {
                    cell.setText(WEEK[col]);
                    cell.setTextColor(Color.GRAY);
                } else {
                    final int index = row * 7 + col;
                    cells[index] = cell;
                    cell.setOnClickListener(v -> onDayClick(cellDays[index]));
                }
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        flingDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vx) <= Math.abs(vy)) return false;
                if (vx < 0) scrollToNext(true); else scrollToPre(true);
                return true;
            }
        });
        selected = today();
        showMonth(selected.getYear(), selected.getMonth());
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /** Selects the given day (month 1..12) and shows its month; invokeListener reports the selection. */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        // In this stub smoothScroll is never read, so the grid is redrawn at once. The library
        // animates the page change when it is true. scrollToCurrent, scrollToPre and scrollToNext
        // take the argument but leave it unused in the same way.
        if (year < MIN_YEAR || year > MAX_YEAR || month < 1 || month > 12 || day < 1
                || day > daysIn(year, month)) {
            return;
        }
        selected = new Calendar(year, month, day);
        showMonth(year, month);
        if (invokeListener && selectListener != null) {
            selectListener.onCalendarSelect(selected, false);
        }
    }

    public void scrollToCurrent(boolean smoothScroll) {
        Calendar now = today();
        scrollToCalendar(now.getYear(), now.getMonth(), now.getDay(), smoothScroll, true);
    }

    public void scrollToPre(boolean smoothScroll) {
        pageTo(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
    }

    public void scrollToNext(boolean smoothScroll) {
        pageTo(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return flingDetector.onTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return flingDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** Paging selects the first day of the new month (today, in the current month). */
    private void pageTo(int y, int m) {
        if (y < MIN_YEAR || y > MAX_YEAR) return;
        Calendar now = today();
        int d = now.getYear() == y && now.getMonth() == m ? now.getDay() : 1;
        scrollToCalendar(y, m, d, false, true);
    }

    private void onDayClick(Calendar day) {
        if (day.getYear() < MIN_YEAR || day.getYear() > MAX_YEAR) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(day);
            return;
        }
        selected = day;
        showMonth(day.getYear(), day.getMonth());
        if (selectListener != null) selectListener.onCalendarSelect(day, true);
    }

    private void showMonth(int y, int m) {
        boolean changed = y != year || m != month;
        year = y;
        month = m;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        Calendar now = today();
        for (int i = 0; i < 42; i++) {
            Calendar day = new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH));
            cellDays[i] = day;
            TextView cell = cells[i];
            cell.setText(String.valueOf(day.getDay()));
            boolean isSelected = day.equals(selected);
            int colour = day.getMonth() != m ? Color.LTGRAY : day.equals(now) ? 0xFFE0582B : 0xFF333333;
            cell.setTextColor(isSelected ? Color.WHITE : colour);
            cell.setBackground(isSelected ? mark() : null);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        if (changed && monthChangeListener != null) {
            monthChangeListener.onMonthChange(y, m);
        }
    }

    private static GradientDrawable mark() {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(0xFFFF8A3D);
        return shape;
    }

    private static Calendar today() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        return new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static int daysIn(int y, int m) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }
}
