/*
 * Binds the date-selection dialog's layout. The constructor finds the root and six child views,
 * hands the six to the parent class, and marks the binding dirty. The layout has no bound
 * expressions, so executeBindings only clears the dirty flags. setVariable accepts every variable
 * without storing it.
 */
package com.zalledex.dqjdbtzs.databinding;

import com.zalledex.dqjdbtzs.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;
import com.zalledex.dqjdbtzs.widget.GradientTextView;

public class DialogSelectDateBindingImpl extends DialogSelectDateBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each ID is mapped to its slot in the array that mapBindings fills. Slot 0 is left for
        // the root, so the highest slot, 6, gives the array size of 7 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.closeIcon, 2);
        sViewsWithIds.put(R.id.nextIcon, 3);
        sViewsWithIds.put(R.id.calendarView, 4);
        sViewsWithIds.put(R.id.confirmButton, 5);
        sViewsWithIds.put(R.id.previousButton, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public DialogSelectDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DialogSelectDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots by number, not by the order of the puts. Slot 3 (nextIcon) fills
        // the first ImageView parameter and slot 2 (closeIcon) fills the second. If a slot holds a
        // view of another type, construction fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (GradientTextView) bindings[5]
                , (GradientTextView) bindings[6]
                , (ImageView) bindings[2]
                , (CalendarView) bindings[4]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones. It replaces that
        // value with the single 0x1 bit and requests a rebind.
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
        // Returns true for any id and any value, and nothing is stored.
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
