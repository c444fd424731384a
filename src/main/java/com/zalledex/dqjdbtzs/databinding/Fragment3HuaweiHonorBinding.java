package com.zalledex.dqjdbtzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.zalledex.dqjdbtzs.ui.fragment.Fragment3HuaweiHonorVM;

/**
 * Base for the layout with the calendar, weather and list views. viewModel is its one bindable
 * variable.
 */
public abstract class Fragment3HuaweiHonorBinding extends ViewDataBinding {

    /**
     * Not final: it is replaced whenever setVariable receives id 12 and is read once per
     * executeBindings.
     */
    @Bindable
    public Fragment3HuaweiHonorVM viewModel;
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final ImageView calendarImageView;
    @NonNull
    public final ImageView weatherImageView;
    @NonNull
    public final ImageView ivWeather;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView airTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView lifeTextView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView sixthTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView fifthTextView;
    @NonNull
    public final TextView fourthTextView;

    /**
     * Parameter order must match the casts in the implementation, which passes slots out of
     * sequence. For example, calendarView comes from slot 14.
     */
    public Fragment3HuaweiHonorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CalendarView calendarView
        , ImageView calendarImageView
        , ImageView weatherImageView
        , ImageView ivWeather
        , RecyclerView recyclerView
        , RelativeLayout recyclerViewLayout
        , TextView airTextView
        , TextView seventhTextView
        , TextView thirdTextView
        , TextView lifeTextView
        , TextView firstTextView
        , TextView sixthTextView
        , TextView secondTextView
        , TextView fifthTextView
        , TextView fourthTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.calendarImageView = calendarImageView;
        this.weatherImageView = weatherImageView;
        this.ivWeather = ivWeather;
        this.recyclerView = recyclerView;
        this.airTextView = airTextView;
        this.thirdTextView = thirdTextView;
        this.lifeTextView = lifeTextView;
        this.firstTextView = firstTextView;
        this.sixthTextView = sixthTextView;
        this.secondTextView = secondTextView;
        this.fifthTextView = fifthTextView;
        this.fourthTextView = fourthTextView;
    }
}
