/*
 * Holds a fragment's MyImageView, a TextView and a RecyclerView as final fields. The constructor
 * sets them once, in the order that the subclass casts them from its slot array.
 */
package com.zalledex.dqjdbtzs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalledex.dqjdbtzs.widget.MyImageView;

public abstract class Fragment4Binding extends ViewDataBinding {

    @NonNull
    public final MyImageView myImageView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final RecyclerView recyclerView;

    public Fragment4Binding(Object _bindingComponent, View _root, int _localFieldCount
        , MyImageView myImageView
        , TextView textView
        , RecyclerView recyclerView
        , TextView tvSkip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myImageView = myImageView;
        this.textView = textView;
        this.recyclerView = recyclerView;
    }
}
