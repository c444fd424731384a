/*
 * Holds the views of the date picking dialog for a generated subclass: two month arrows, two
 * gradient buttons, a com.haibin.calendarview CalendarView and a title.
 */
package com.zalledex.dqjdbtzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;
import com.zalledex.dqjdbtzs.widget.GradientTextView;

/**
 * The shop-record date dialog: the month arrows, "今天" (todayButton) and "确定" (confirmButton).
 */
public abstract class DialogSelectDateBinding extends ViewDataBinding {

    @NonNull
    public final ImageView previousMonthIcon;
    @NonNull
    public final GradientTextView todayButton;
    @NonNull
    public final GradientTextView confirmButton;
    @NonNull
    public final ImageView nextMonthIcon;
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final TextView titleText;

    /**
     * A subclass passes the views in this order. The two ImageViews share a type, as do the two
     * GradientTextViews, so a swapped pair still compiles but wires the wrong view to the field.
     */
    public DialogSelectDateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView previousMonthIcon
        , GradientTextView todayButton
        , GradientTextView confirmButton
        , ImageView nextMonthIcon
        , CalendarView calendarView
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previousMonthIcon = previousMonthIcon;
        this.todayButton = todayButton;
        this.confirmButton = confirmButton;
        this.nextMonthIcon = nextMonthIcon;
        this.calendarView = calendarView;
        this.titleText = titleText;
    }
}
