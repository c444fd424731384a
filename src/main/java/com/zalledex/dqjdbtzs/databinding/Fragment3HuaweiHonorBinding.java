/*
 * Declares the fields for a calendar screen with a weather panel. These are the calendar, the
 * month and lunar labels, a refresh icon, an empty-state image, a list, and text views for city,
 * message, humidity, temperature, weather and wind. The @Bindable viewModel field is filled by
 * setVariable in Fragment3HuaweiHonorBindingImpl. That class's executeBindings reads click
 * commands from it.
 */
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

public abstract class Fragment3HuaweiHonorBinding extends ViewDataBinding {

    /**
     * This class never assigns the field, so it stays null until setVariable receives a
     * Fragment3HuaweiHonorVM. While it is null, executeBindings binds no commands.
     */
    @Bindable
    public Fragment3HuaweiHonorVM viewModel;
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final ImageView emptyView;
    @NonNull
    public final ImageView refreshImage;
    @NonNull
    public final ImageView ivWeather;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView monthText;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView lunarText;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvHumidity;
    @NonNull
    public final TextView tvTemperature;
    @NonNull
    public final TextView tvWeather;
    @NonNull
    public final TextView tvWind;

    /**
     * Fifteen views arrive in a fixed order, and the casts in the subclass must follow that order.
     */
    public Fragment3HuaweiHonorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CalendarView calendarView
        , ImageView emptyView
        , ImageView refreshImage
        , ImageView ivWeather
        , RecyclerView recyclerView
        , RelativeLayout recyclerViewLayout
        , TextView monthText
        , TextView secondTitle
        , TextView tvCity
        , TextView lunarText
        , TextView tvMessage
        , TextView tvHumidity
        , TextView tvTemperature
        , TextView tvWeather
        , TextView tvWind
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.emptyView = emptyView;
        this.refreshImage = refreshImage;
        this.ivWeather = ivWeather;
        this.recyclerView = recyclerView;
        this.monthText = monthText;
        this.tvCity = tvCity;
        this.lunarText = lunarText;
        this.tvMessage = tvMessage;
        this.tvHumidity = tvHumidity;
        this.tvTemperature = tvTemperature;
        this.tvWeather = tvWeather;
        this.tvWind = tvWind;
    }
}
