/*
 * Base binding type for activity_history. It exposes the search box, the list and its containers,
 * plus the view model whose commands the generated Impl attaches to three tagged buttons that are
 * not fields here. inflate and bind are the ways a screen obtains it.
 */
package com.zalledex.dqjdbtzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalledex.dqjdbtzs.R;
import com.zalledex.dqjdbtzs.ui.fragment.web.HistoryViewModel;

/**
 * Holds the history list, its search box and the manage bar (manage, clear, done: the
 * manageClick, clearClick and doneClick of HistoryViewModel).
 */
public abstract class ActivityHistoryBinding extends ViewDataBinding {

    @NonNull
    public final EditText editText;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final TextView textView;

    /** The screen's view model (variable 6); the Impl reads its commands. */
    @Bindable
    public HistoryViewModel viewModel;

    /**
     * The Impl passes each view from its mapped slot in this order, so the parameter order must
     * match the Impl's super call.
     */
    public ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editText
        , FrameLayout frameLayout
        , RecyclerView recyclerView
        , RelativeLayout relativeLayout
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.textView = textView;
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent and attachToParent is false, so the caller must attach the returned
        // root itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_history, null, false);
    }

    @NonNull
    public static ActivityHistoryBinding bind(@NonNull View view) {
        // view must come from activity_history.
        return DataBindingUtil.bind(view);
    }
}
