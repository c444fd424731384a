/*
 * Creates the binding by inflating dialog_more_opr detached from any parent or by binding a view
 * inflated from it. Either way the concrete subclass fills both final fields.
 */
package com.zalledex.dqjdbtzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalledex.dqjdbtzs.R;

/**
 * Binding of the browser menu dialog: the root container and the option list. No variables.
 */
public abstract class DialogMoreOprBinding extends ViewDataBinding {

    /**
     * This is the layout's root itself, the same view as getRoot().
     */
    @NonNull
    public final LinearLayout optionContainer;

    /**
     * The binding gives this list no adapter or layout manager; the caller must set both.
     */
    @NonNull
    public final RecyclerView optionList;

    public DialogMoreOprBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout optionContainer, RecyclerView optionList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionContainer = optionContainer;
        this.optionList = optionList;
    }

    @NonNull
    public static DialogMoreOprBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_more_opr, null, false);
    }

    public static DialogMoreOprBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
