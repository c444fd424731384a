/*
 * Exposes a fragment's tab strip and page container as final fields. They are set once by the
 * constructor, and a subclass supplies them from the inflated layout.
 */
package com.zalledex.dqjdbtzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalnomex.tools.widgets.MyTabLayout;

public abstract class Fragment2Binding extends ViewDataBinding {

    @NonNull
    public final MyTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    public Fragment2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , MyTabLayout tabLayout
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
