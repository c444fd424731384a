/*
 * Base binding type for activity_collection. It holds the list view and the view model, while the
 * generated Impl fills recyclerView from the mapped views and attaches the view model's command.
 * inflate and bind are the ways a screen obtains it.
 */
package com.zalledex.dqjdbtzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalledex.dqjdbtzs.R;
import com.zalledex.dqjdbtzs.ui.fragment.web.CollectionViewModel;

/**
 * Holds the collection list; the "new folder" button runs CollectionViewModel.newFolderClick.
 */
public abstract class ActivityCollectionBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /** The screen's view model (variable 4); the Impl reads its commands. */
    @Bindable
    public CollectionViewModel viewModel;

    public ActivityCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent and attachToParent is false, so the caller must attach the returned
        // root itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_collection, null, false);
    }

    @NonNull
    public static ActivityCollectionBinding bind(@NonNull View view) {
        // view must come from activity_collection.
        return DataBindingUtil.bind(view);
    }
}
