/*
 * Base class for the in-progress download item layout. Its constructor takes an icon, a progress
 * bar and two text views besides the component, root and field count given to ViewDataBinding.
 */
package com.zalledex.dqjdbtzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDownloadBinding extends ViewDataBinding {
    public ItemDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, ProgressBar progressBar, TextView titleText, TextView progressText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
