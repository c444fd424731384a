/*
 * Keeps a fragment's container layout and RecyclerView as final fields. The constructor sets them
 * once from views that a subclass finds in the inflated layout.
 */
package com.zalledex.dqjdbtzs.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class Fragment3Binding extends ViewDataBinding {

    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public Fragment3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout containerLayout
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
    }
}
