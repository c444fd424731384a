/*
 * Declares the window screen's single id-found view and a public view model field.
 * ActivityThewindowBindingImpl passes the RecyclerView in and binds the tagged bar views to that
 * model's commands. The field has no setter, so the model must be given through setVariable with
 * the windowViewModel id for a rebind to follow.
 */
package com.zalledex.dqjdbtzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalledex.dqjdbtzs.R;
import com.zalledex.dqjdbtzs.ui.fragment.web.WindowViewModel;

/**
 * Holds the window card grid and its bar (new window, back, close all: newWindowClick,
 * backClick and closeAllClick of WindowViewModel).
 */
public abstract class ActivityThewindowBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /** The screen's view model (variable 15); the Impl reads its commands. */
    @Bindable
    public WindowViewModel viewModel;

    /**
     * Receives only the RecyclerView. The three tagged bar views are fields of the Impl.
     */
    public ActivityThewindowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityThewindowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller places getRoot() itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_thewindow, null, false);
    }

    @NonNull
    public static ActivityThewindowBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
