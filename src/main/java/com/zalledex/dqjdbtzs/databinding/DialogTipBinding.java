/*
 * Holds the four text views of a tip dialog (a title, a content body and two buttons) as final
 * fields that a subclass fills through the constructor.
 */
package com.zalledex.dqjdbtzs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogTipBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView titleView;

    static {
        // Zero observed local fields, matching the 0 that DialogTipBindingImpl passes as
        // _localFieldCount.
        LOCAL_FIELD_COUNT = 0;
    }

    public DialogTipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cancelButton
        , TextView contentView
        , TextView confirmButton
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.contentView = contentView;
        this.confirmButton = confirmButton;
        this.titleView = titleView;
    }
}
