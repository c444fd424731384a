/*
 * Base class for the finished-download item layout. Its constructor takes a status icon, an icon
 * image and three text views alongside the component, root and field count it hands to
 * ViewDataBinding.
 */
package com.zalledex.dqjdbtzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDownFinishBinding extends ViewDataBinding {
    public ItemDownFinishBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView statusIcon
            , ImageView iconImage, TextView titleText, TextView sizeText, TextView progressText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
