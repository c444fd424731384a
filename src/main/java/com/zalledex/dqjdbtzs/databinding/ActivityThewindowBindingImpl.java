/*
 * Builds the window screen's binding. Five views are sorted into slots, and the three tagged bar
 * views keep fields here. executeBindings hands them the view model's new-window, back and
 * close-all commands whenever the two-bit mask is nonzero. setVariable and invalidateAll only
 * raise bits and request a rebind; the framework then runs the pass, which takes and clears the
 * mask under the lock. Nothing inside the view model is observed, so each pass reads the commands
 * once.
 */
package com.zalledex.dqjdbtzs.databinding;

import com.zalledex.dqjdbtzs.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalledex.dqjdbtzs.R;
import com.zalledex.dqjdbtzs.ui.fragment.web.WindowViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds activity_thewindow: the views tagged binding_1..3 run the view model's commands on a click; the other
 * views are found by id.
 */
public class ActivityThewindowBindingImpl extends ActivityThewindowBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and slots 1 to 3 the tagged views; the ids fill the slots after them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;

    public ActivityThewindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root, the three tagged views and recyclerView. The count must exceed
        // the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityThewindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[4]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Each tag is cleared after its view lands in a field, since mapBindings used the tag to
        // find the slot. recyclerView was found by id and needs no such step.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Registers this binding on the root, so DataBindingUtil.bind on that view returns this
        // instance.
        setRootTag(root);
        // The last step overwrites the all-ones start mask with 0x2 and schedules the first pass,
        // so the bar views are bound before any view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means invalidate everything and bit 0x1 a new view model.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set. Only setVariable and invalidateAll raise bits here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only windowViewModel is accepted. Other ids return false and change nothing, and a value
        // of another type fails the cast.
        if (BR.windowViewModel == variableId) {
            this.viewModel = (WindowViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.windowViewModel);
            // Only requests the rebind. The views change when executeBindings runs.
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: localFieldCount is 0, so no observable field is registered that could
        // call this.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen together under the lock, so a concurrent setVariable
        // raises a fresh bit for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WindowViewModel viewModel = this.viewModel;
        // Example: a view model set after construction gives 0x2 | 0x1 = 0x3. Either bit passes,
        // so all three commands are rebound together.
        if ((dirtyFlags & 0x3L) != 0) {
                BindingCommand<Object> viewModelNewWindowClick = null;
                BindingCommand<Object> viewModelBackClick = null;
                BindingCommand<Object> viewModelCloseAllClick = null;

                // A null view model leaves the three commands null, and the views receive null.
                if (viewModel != null) {
                    // read viewModel.newWindowClick
                    viewModelNewWindowClick = viewModel.getNewWindowClick();
                    // read viewModel.backClick
                    viewModelBackClick = viewModel.getBackClick();
                    // read viewModel.closeAllClick
                    viewModelCloseAllClick = viewModel.getCloseAllClick();
                }

                // Slots 1, 2 and 3 get new window, back and close all, in that order. Moving a
                // tagged view in the layout changes which command it runs.
                ViewAdapter.bindCommand(this.mboundView1, viewModelNewWindowClick, false);
                ViewAdapter.bindCommand(this.mboundView2, viewModelBackClick, false);
                ViewAdapter.bindCommand(this.mboundView3, viewModelCloseAllClick, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
