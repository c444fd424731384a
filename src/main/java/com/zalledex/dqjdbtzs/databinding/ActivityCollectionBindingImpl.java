/*
 * Connects activity_collection to CollectionViewModel. mapBindings fills a 3-slot array holding
 * the root, the tagged new-folder button and recyclerView. setVariable stores the view model and
 * marks bit 0x1, and executeBindings later hands the model's newFolderClick to
 * ViewAdapter.bindCommand on the button. Flags are read and cleared under the instance lock, so a
 * change that arrives during a rebind is kept for the next one.
 */
package com.zalledex.dqjdbtzs.databinding;

import com.zalledex.dqjdbtzs.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalledex.dqjdbtzs.R;
import com.zalledex.dqjdbtzs.ui.fragment.web.CollectionViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds activity_collection: the views tagged binding_1..1 run the view model's commands on a click; the other
 * views are found by id.
 */
public class ActivityCollectionBindingImpl extends ActivityCollectionBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and slots 1 to 1 the tagged views; the ids fill the slots after them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;

    public ActivityCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root 0, tagged button 1, recyclerView 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set, so the first rebind attaches the command even before a view model is
        // set.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and leaves the view model and the flags untouched.
        if (BR.collectionViewModel == variableId) {
            this.viewModel = (CollectionViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.collectionViewModel);
            // Schedules executeBindings rather than running it, so the button is not updated
            // within this call.
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields inside the view model are not observed, so their changes never mark flags; only
        // setVariable and invalidateAll do.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step means a flag set after this point survives
            // for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        CollectionViewModel viewModel = this.viewModel;
        // The 0x3 mask matches either bit. After setVariable, 0x1 & 0x3 = 0x1; after
        // invalidateAll, 0x2 & 0x3 = 0x2; both are non-zero and cause a rebind, and only 0 skips
        // it.
        if ((dirtyFlags & 0x3L) != 0) {
                BindingCommand<Object> viewModelNewFolderClick = null;

                // With no view model the command stays null, and null is what the button gets.
                if (viewModel != null) {
                    // read viewModel.newFolderClick
                    viewModelNewFolderClick = viewModel.getNewFolderClick();
                }

                ViewAdapter.bindCommand(this.mboundView1, viewModelNewFolderClick, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
