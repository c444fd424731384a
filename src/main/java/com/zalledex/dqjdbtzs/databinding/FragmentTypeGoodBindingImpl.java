/*
 * Binds a layout whose only view is a RecyclerView at its root. It has no bound expressions, so
 * each rebind just clears the dirty flags that the constructor and invalidateAll set.
 */
package com.zalledex.dqjdbtzs.databinding;

import com.zalledex.dqjdbtzs.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.svkj.basemvvm.base.BaseViewModel;

public class FragmentTypeGoodBindingImpl extends FragmentTypeGoodBinding  {

    public FragmentTypeGoodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
            , (RecyclerView) mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        // The root's tag is reset once it is captured, then setRootTag links this binding to that
        // root.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A view model under id BR.baseViewModel is reported as set.
        if (BR.baseViewModel == variableId) {
            // the view model is accepted, but nothing in this layout binds to it
            BaseViewModel viewModel = (BaseViewModel) variable;
        }
        else {
            // Any other id returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on a variable, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
