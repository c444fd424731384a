/*
 * Base binding type for activity_download_list. It exposes the two lists, their containers and
 * three text views, plus the view model whose commands the generated Impl attaches. textView1 also
 * serves as the select-all button, the only tagged button held here. inflate and bind are the ways
 * a screen obtains it.
 */
package com.zalledex.dqjdbtzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalledex.dqjdbtzs.R;
import com.zalledex.dqjdbtzs.ui.fragment.web.DownloadViewModel;

/**
 * Holds the running downloads, the finished list and the select-mode bar (select all, delete,
 * cancel: the selectAllClick, deleteClick and cancelClick of DownloadViewModel).
 */
public abstract class ActivityDownloadListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;

    /** The screen's view model (variable 5); the Impl reads its commands. */
    @Bindable
    public DownloadViewModel viewModel;

    /**
     * The Impl passes each view from its mapped slot in exactly this order. Reordering these
     * parameters without changing the Impl's super call would hand the wrong view to each field.
     */
    public ActivityDownloadListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout
        , LinearLayout linearLayout
        , RecyclerView recyclerView
        , RecyclerView secondRecyclerView
        , TextView textView1
        , TextView textView3
        , TextView textView4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.textView1 = textView1;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    @NonNull
    public static ActivityDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent and attachToParent is false, so the caller must attach the returned
        // root itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_download_list, null, false);
    }

    @NonNull
    public static ActivityDownloadListBinding bind(@NonNull View view) {
        // view must come from activity_download_list.
        return DataBindingUtil.bind(view);
    }
}
