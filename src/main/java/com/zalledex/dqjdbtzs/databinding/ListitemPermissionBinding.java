/*
 * Holds the views of one permission list row: a divider, an icon, a title and a summary, each
 * stored from its constructor argument.
 */
package com.zalledex.dqjdbtzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListitemPermissionBinding extends ViewDataBinding {
    /**
     * A plain View type, so whatever view the layout uses as the divider fits here.
     */
    public final View divider;
    public final ImageView imgIcon;
    public final TextView txtPermissionTitle;
    public final TextView txtPermissionSummary;

    /**
     * The arguments map one to one onto the four fields in the order given.
     */
    public ListitemPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, ImageView imgIcon, TextView txtPermissionTitle, TextView txtPermissionSummary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.imgIcon = imgIcon;
        this.txtPermissionTitle = txtPermissionTitle;
        this.txtPermissionSummary = txtPermissionSummary;
    }
}
