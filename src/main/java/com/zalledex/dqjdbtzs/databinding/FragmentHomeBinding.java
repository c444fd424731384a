/*
 * Exposes the home fragment's image view, tab layout and ViewPager as final fields. The
 * constructor sets them once, in the parameter order that the subclass's casts follow.
 */
package com.zalledex.dqjdbtzs.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalnomex.tools.widgets.MyTabLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final MyTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , MyTabLayout tabLayout
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // FragmentHomeBindingImpl fills imageView from the view under the btnJdGet ID.
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
