/*
 * Holds the single RecyclerView of the fragment layout, stored from the constructor argument so
 * callers can reach it directly.
 */
package com.zalledex.dqjdbtzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentTypeGoodBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentTypeGoodBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
