/*
 * Base binding type for activity_huangli, holding eleven text views taken from mapped slots and
 * the view model that the generated Impl reads. inflate goes through DataBindingUtil with no
 * parent. bind instead calls ViewDataBinding.bind with the layout id given explicitly and no
 * binding component.
 */
package com.zalledex.dqjdbtzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalledex.dqjdbtzs.R;
import com.zalledex.dqjdbtzs.ui.fragment.HuangliViewModel;

/**
 * Holds the almanac screen's text views (activity_huangli). viewModel (BR 8) supplies the commands
 * of the previous-day, next-day and back buttons.
 */
public abstract class ActivityHuangliBinding extends ViewDataBinding {

    /**
     * Set through setVariable in the Impl; it is null until then and is read again on each rebind.
     */
    @Bindable
    public HuangliViewModel viewModel;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView11;

    /**
     * The parameter order must match the Impl's super call, which passes the text views in slot
     * order.
     */
    public ActivityHuangliBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView1, TextView textView2, TextView textView3, TextView textView4
        , TextView textView5, TextView textView6, TextView textView7, TextView textView8
        , TextView textView9, TextView textView10, TextView textView11
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
    }

    @NonNull
    public static ActivityHuangliBinding inflate(@NonNull LayoutInflater inflater) {
        // Nothing is added to a parent here, so the caller must attach the returned root itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_huangli, null, false);
    }

    public static ActivityHuangliBinding bind(@NonNull View view) {
        // The result is cast to this type, so view must come from activity_huangli.
        return (ActivityHuangliBinding) bind(null, view, R.layout.activity_huangli);
    }
}
