/*
 * Creates the binding either by inflating dialog_delete detached from any parent or by binding a
 * view already inflated from it. DataBindingUtil returns the layout's concrete subclass, whose
 * constructor fills the three final fields.
 */
package com.zalledex.dqjdbtzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalledex.dqjdbtzs.R;

/**
 * Binding of the history delete dialog: the time-range radio group and its two buttons. No variables.
 */
public abstract class DialogDeleteBinding extends ViewDataBinding {

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    public DialogDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioGroup radioGroup, TextView cancelButton, TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioGroup = radioGroup;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false returns a root with no parent layout params, so the
        // caller must size and attach it.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_delete, null, false);
    }

    public static DialogDeleteBinding bind(@NonNull View view) {
        // The view must come from dialog_delete, or the binding returned is not of this type.
        return DataBindingUtil.bind(view);
    }
}
