/*
 * Connects the tip dialog layout to DialogTipBinding. Four child views are found by ID and the
 * CardView root sits at slot 0, and each child is passed to the parent's fields. With no
 * expressions to evaluate, a rebind only resets the dirty flags.
 */
package com.zalledex.dqjdbtzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hhjz.adlib.R;

public class DialogTipBindingImpl extends DialogTipBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The keys are read from com.hhjz.adlib.R, imported in place of the app package's R, so
        // these IDs must exist there. Slots 1 to 4 plus the root give the size of 5 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.firstTextView, 3);
        sViewsWithIds.put(R.id.secondTextView, 4);
    }
    // views
    @NonNull
    public final CardView mboundView0;

    public DialogTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: slot 3 (firstTextView) becomes cancelButton, slot 2 (tv_content) becomes
        // contentView, slot 4 (secondTextView) becomes confirmButton and slot 1 (tv_title) becomes
        // titleView.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested only after the 0x1 bit has been stored and the lock released.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
