/*
 * Binds the fragment layout whose root is a NestedScrollView. It pulls one TextView and five
 * ImgTitleItemView rows out of the inflated tree and hands them to FragmentMineBinding. No
 * expression in this layout reads a variable, so the dirty-flag cycle has nothing to update. The
 * constructor and invalidateAll set flag 0x2 and request a rebind, and executeBindings only clears
 * the flags again.
 */
package com.zalledex.dqjdbtzs.databinding;

import com.zalledex.dqjdbtzs.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.svkj.basemvvm.base.BaseViewModel;
import com.svkj.lib_trackz.R;
import com.dalnomex.tools.widgets.ImgTitleItemView;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slots 1 to 6 hold the
        // views found by id, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv, 1);
        sViewsWithIds.put(R.id.firstItemView, 2);
        sViewsWithIds.put(R.id.secondItemView, 3);
        sViewsWithIds.put(R.id.thirdItemView, 4);
        sViewsWithIds.put(R.id.fourthItemView, 5);
        sViewsWithIds.put(R.id.fifthItemView, 6);
    }
    // views
    @NonNull
    public final NestedScrollView mboundView0;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 through 6, cover the root plus the six id-mapped views; the
        // private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor: slots 2 to 6 are the five item rows
        // in order, and slot 1 is the TextView.
        super(bindingComponent, root, 0
            , (ImgTitleItemView) bindings[2]
            , (ImgTitleItemView) bindings[3]
            , (ImgTitleItemView) bindings[4]
            , (ImgTitleItemView) bindings[5]
            , (ImgTitleItemView) bindings[6]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // The root was captured as slot 0, so its tag is reset to null before setRootTag links
        // this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting dirty means hasPendingBindings reports true until the first executeBindings
        // runs.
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
        if (BR.baseViewModel == variableId) {
            // the view model is accepted, but nothing in this layout binds to it
            BaseViewModel viewModel = (BaseViewModel) variable;
        }
        else {
            // Any other id returns false, telling the caller that the variable does not belong to
            // this layout.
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
            // With nothing bound, a rebind only resets the flags, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
