/*
 * Connects activity_huangli to HuangliViewModel. mapBindings fills a 15-slot array; the base class
 * receives the text views, while this class keeps the root and the three tagged buttons.
 * setVariable stores the view model and marks bit 0x1, and executeBindings reads the previous-day,
 * next-day and back commands and attaches one to each button through ViewAdapter.bindCommand.
 * mDirtyFlags is read and cleared under the instance lock, so a change during a rebind is kept for
 * the next pass.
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

import com.zalledex.dqjdbtzs.R;
import com.zalledex.dqjdbtzs.ui.fragment.HuangliViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Slots 1 to 3 are the tagged buttons (前一天, 后一天, 返回); slots 4 to 14 are textView1 to
 * textView11, found by id.
 */
public class ActivityHuangliBindingImpl extends ActivityHuangliBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView1, 4);
        sViewsWithIds.put(R.id.textView2, 5);
        sViewsWithIds.put(R.id.textView3, 6);
        sViewsWithIds.put(R.id.textView4, 7);
        sViewsWithIds.put(R.id.textView5, 8);
        sViewsWithIds.put(R.id.textView6, 9);
        sViewsWithIds.put(R.id.textView7, 10);
        sViewsWithIds.put(R.id.textView8, 11);
        sViewsWithIds.put(R.id.textView9, 12);
        sViewsWithIds.put(R.id.textView10, 13);
        sViewsWithIds.put(R.id.textView11, 14);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;

    public ActivityHuangliBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root, three buttons and eleven text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ActivityHuangliBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]
                , (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9]
                , (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12]
                , (TextView) bindings[13], (TextView) bindings[14]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The field initialiser set mDirtyFlags to all ones after super returned. This call
        // replaces that with 0x2, so a first rebind is pending and attaches the commands, null
        // until a view model is set.
        invalidateAll();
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
                // Stays true until executeBindings clears the flags, for example after
                // construction (0x2) or after a new view model (0x1).
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the BR id of the view model
        if (BR.huangliViewModel == variableId) {
            this.viewModel = (HuangliViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.huangliViewModel);
            // Schedules executeBindings; the buttons change only when it runs.
            super.requestRebind();
        }
        else {
            // Any other variable id is refused, and neither the view model nor the flags change.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields inside the view model are not observed, so only setVariable and invalidateAll
        // mark the flags.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copied and cleared under one lock, so a flag set afterwards survives for the next
            // pass.
            mDirtyFlags = 0;
        }
        HuangliViewModel viewModel = this.viewModel;
        // Either bit passes the 0x3 mask, for example 0x2 & 0x3 = 0x2 after invalidateAll. Only 0
        // skips the block.
        if ((dirtyFlags & 0x3L) != 0) {
                BindingCommand<Object> viewModelPreviousDayClick = null;
                BindingCommand<Object> viewModelNextDayClick = null;
                BindingCommand<Object> viewModelBackClick = null;

                // With no view model the three commands stay null and are bound as null.
                if(viewModel != null) {
                    // read viewModel.previousDayClick
                    viewModelPreviousDayClick = viewModel.getPreviousDayClick();
                    // read viewModel.nextDayClick
                    viewModelNextDayClick = viewModel.getNextDayClick();
                    // read viewModel.backClick
                    viewModelBackClick = viewModel.getBackClick();
                }

                // All three buttons are rebound in the same pass, so a new view model replaces
                // every command at once.
                ViewAdapter.bindCommand(this.mboundView1, viewModelPreviousDayClick, false);
                ViewAdapter.bindCommand(this.mboundView2, viewModelNextDayClick, false);
                ViewAdapter.bindCommand(this.mboundView3, viewModelBackClick, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
