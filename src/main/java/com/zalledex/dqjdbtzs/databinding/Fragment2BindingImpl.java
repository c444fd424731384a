/*
 * Wires the fragment layout into Fragment2Binding: a LinearLayout root at slot 0, the tab layout
 * at slot 1 and the pager at slot 2. setVariable recognises only the baseViewModel id and returns
 * false for any other. Nothing in the layout reads the view model, so executeBindings just clears
 * the flags.
 */
package com.zalledex.dqjdbtzs.databinding;

import com.zalledex.dqjdbtzs.R;
import com.zalledex.dqjdbtzs.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.svkj.basemvvm.base.BaseViewModel;
import com.dalnomex.tools.widgets.MyTabLayout;

public class Fragment2BindingImpl extends Fragment2Binding  {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 1);
        // The view under the viewpager2 ID is cast to the androidx ViewPager below, so it must be
        // a ViewPager or construction throws ClassCastException.
        sViewsWithIds.put(R.id.viewpager2, 2);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;

    public Fragment2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private Fragment2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MyTabLayout) bindings[1]
                , (ViewPager) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2 and requests a rebind. The all-ones initial value is
        // overwritten here because field initializers run before this body.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Under the baseViewModel id, null or any BaseViewModel returns true. A value of another
        // type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 3 is the BR id of the bound view model
        if (BR.baseViewModel == variableId) {
            // the view model is only type-checked, not stored
            BaseViewModel vm = (BaseViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
