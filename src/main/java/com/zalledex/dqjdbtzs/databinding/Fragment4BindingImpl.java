/*
 * Builds Fragment4Binding from a ConstraintLayout root and four views found by ID. Slot 2 becomes
 * myImageView, slot 3 textView and slot 4 recyclerView, and slot 1 (the tvSkip ID) is passed as
 * the last constructor argument. The baseViewModel variable is accepted but not kept, so
 * executeBindings only clears mDirtyFlags.
 */
package com.zalledex.dqjdbtzs.databinding;

import com.zalledex.dqjdbtzs.R;
import com.zalledex.dqjdbtzs.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.svkj.basemvvm.base.BaseViewModel;
import com.zalledex.dqjdbtzs.widget.MyImageView;

public class Fragment4BindingImpl extends Fragment4Binding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSkip, 1);
        sViewsWithIds.put(R.id.myImageView, 2);
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public Fragment4BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four IDs mapped to 1 through 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private Fragment4BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view under the myImageView ID that is not a MyImageView throws ClassCastException
        // here.
        super(bindingComponent, root, 0
                , (MyImageView) bindings[2]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and requests a rebind.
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
            // This is true from construction until the first executeBindings, because
            // invalidateAll leaves 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Under the baseViewModel id, null or a BaseViewModel yields true. Every other id yields
        // false.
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
