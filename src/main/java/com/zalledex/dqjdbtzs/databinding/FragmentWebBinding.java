/*
 * Declares the fields for the web fragment layout: a calendar, a search field, a content group,
 * three recycler lists, a header, two text views, an icon and a container for web content. The
 * implementation finds the views and passes them positionally to the constructor, which keeps
 * eleven of them as final fields. viewModel is the variable the implementation binds.
 */
package com.zalledex.dqjdbtzs.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragmentViewModel;

public abstract class FragmentWebBinding extends ViewDataBinding {

    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView firstRecycler;

    @NonNull
    public final RecyclerView secondRecycler;

    @NonNull
    public final RecyclerView thirdRecycler;

    @NonNull
    public final RelativeLayout headerLayout;


    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final FrameLayout webContainer;

    /**
     * This is filled in by setVariable under id BR.webFragmentViewModel, and its five click
     * commands feed executeBindings.
     */
    @Bindable
    public WebFragmentViewModel viewModel;

    /**
     * Parameters are positional, so the order in which the implementation passes slots must match
     * this list exactly. A swap would assign a view to the wrong field.
     */
    public FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount, CalendarView calendarView, EditText searchEdit, FrameLayout iconFrame, Group contentGroup,  ImageView iconImage, RecyclerView firstRecycler, RecyclerView secondRecycler, RecyclerView thirdRecycler, RelativeLayout headerLayout, TextView firstTitle,  TextView firstSubtitle, TextView titleText, TextView secondTitle, TextView subtitleText, ImageView secondIcon,FrameLayout webContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.searchEdit = searchEdit;
        this.contentGroup = contentGroup;
        this.iconImage = iconImage;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.thirdRecycler = thirdRecycler;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.webContainer = webContainer;
    }
}
