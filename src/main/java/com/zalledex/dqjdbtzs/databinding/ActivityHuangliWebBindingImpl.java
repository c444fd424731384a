/*
 * Fills in the web screen's binding. The constructor sorts the inflated views into fixed slots,
 * and a two-bit dirty mask decides when executeBindings reattaches the view model's previous-day,
 * next-day and back commands to the three tagged text views. setVariable and invalidateAll only
 * raise bits and ask for a rebind. The framework later calls executeBindings, which takes and
 * clears the mask under the object's lock. No observable field is watched, so each pass reads the
 * commands once.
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

import com.zalledex.dqjdbtzs.R;
import com.zalledex.dqjdbtzs.ui.fragment.web.HuangliViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityHuangliWebBindingImpl extends ActivityHuangliWebBinding {

    /**
     * Maps layout ids to slot indexes for the views that mapBindings finds by id rather than by
     * tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slots 1 to 3 the tagged views; the views with an id follow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.monthTitle, 4);
        sViewsWithIds.put(R.id.dateText, 5);
        sViewsWithIds.put(R.id.lunarText, 6);
        sViewsWithIds.put(R.id.ganzhiText, 7);
        sViewsWithIds.put(R.id.yiText, 8);
        sViewsWithIds.put(R.id.jiText, 9);
        sViewsWithIds.put(R.id.wuxingText, 10);
        sViewsWithIds.put(R.id.constellationText, 11);
        sViewsWithIds.put(R.id.conflictText, 12);
        sViewsWithIds.put(R.id.pengzuText, 13);
        sViewsWithIds.put(R.id.holidayText, 14);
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

    public ActivityHuangliWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 15 slots (the root, three tagged views and eleven ids) and no included layouts.
        // The count must exceed the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ActivityHuangliWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to place the root in slot 0. The same is done for
        // slots 1 to 3 below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Records this binding on the root, so a later DataBindingUtil.bind or getBinding on that
        // view returns this instance instead of building a new one.
        setRootTag(root);
        // Must run last. It replaces the all-ones start value of mDirtyFlags with 0x2 and
        // schedules the first pass, so the buttons are bound even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone already passes the 0x3 test in
                // executeBindings, so a pending 0x1 need not be kept.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. onFieldChange watches nothing, so only setVariable and
            // invalidateAll can raise one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the huangliWebViewModel id is accepted. Any other id leaves the state untouched and
        // returns false, and a value of another type fails the cast with ClassCastException.
        if (BR.huangliWebViewModel == variableId) {
            this.viewModel = (HuangliViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.huangliWebViewModel);
            // The rebind is only requested. The views change when the framework runs
            // executeBindings, or at once if the caller follows with executePendingBindings.
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field: localFieldCount is 0, so nothing inside the view model
        // can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the mask under the lock. A setVariable racing this pass then raises
        // a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand<Object> previousDayClick = null;
        BindingCommand<Object> nextDayClick = null;
        BindingCommand<Object> backClick = null;
        HuangliViewModel viewModel = this.viewModel;

        // Example: setting a view model after construction gives 0x2 | 0x1 = 0x3, and either bit
        // alone also passes this test, so all three commands are always rebound together.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no view model the three locals stay null, and the views are handed null
                // commands.
                if (viewModel != null) {
                    // read viewModel.previousDayClick
                    previousDayClick = viewModel.getPreviousDayClick();
                    // read viewModel.nextDayClick
                    nextDayClick = viewModel.getNextDayClick();
                    // read viewModel.backClick
                    backClick = viewModel.getBackClick();
                }

                // The first, second and third tagged views get previous-day, next-day and back, in
                // that order. Slot order, not the names, decides which view runs which command.
                ViewAdapter.bindCommand(this.mboundView1, previousDayClick, false);
                ViewAdapter.bindCommand(this.mboundView2, nextDayClick, false);
                ViewAdapter.bindCommand(this.mboundView3, backClick, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
