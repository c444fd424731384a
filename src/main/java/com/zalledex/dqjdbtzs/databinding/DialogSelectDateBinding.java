package com.zalledex.dqjdbtzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;
import com.zalledex.dqjdbtzs.widget.GradientTextView;

/**
 * The shop-record date dialog: nextIcon is the previous-month arrow, closeIcon the next-month
 * arrow, confirmButton "今天" and previousButton "确定" (the roles ShopDateClickListener gives them).
 */
public abstract class DialogSelectDateBinding extends ViewDataBinding {

    @NonNull
    public final ImageView nextIcon;
    @NonNull
    public final GradientTextView confirmButton;
    @NonNull
    public final GradientTextView previousButton;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final TextView titleText;

    public DialogSelectDateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView nextIcon
        , GradientTextView confirmButton
        , GradientTextView previousButton
        , ImageView closeIcon
        , CalendarView calendarView
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextIcon = nextIcon;
        this.confirmButton = confirmButton;
        this.previousButton = previousButton;
        this.closeIcon = closeIcon;
        this.calendarView = calendarView;
        this.titleText = titleText;
    }
}
