/*
 * Connects the calendar-and-weather layout to its view model. The constructor gathers seventeen
 * slots, root included, and marks the binding dirty. setVariable stores a Fragment3HuaweiHonorVM
 * and sets dirty bit 0x1. executeBindings takes and clears the flags. When bit 0x1 or 0x2 is set,
 * it attaches four click commands to the refresh icon, the slot-4 ImageView, the month label and
 * the lunar label.
 */
package com.zalledex.dqjdbtzs.databinding;

import com.zalledex.dqjdbtzs.R;
import com.zalledex.dqjdbtzs.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.zalledex.dqjdbtzs.ui.fragment.Fragment3HuaweiHonorVM;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class Fragment3HuaweiHonorBindingImpl extends Fragment3HuaweiHonorBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only slots 5 to 16 are looked up by ID. Slots 1 to 4 and the root at 0 have no key here,
        // so mapBindings must find them another way, and the constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMessage, 5);
        sViewsWithIds.put(R.id.recyclerViewLayout, 6);
        sViewsWithIds.put(R.id.ivWeather, 7);
        sViewsWithIds.put(R.id.tvTemperature, 8);
        sViewsWithIds.put(R.id.tvCity, 9);
        sViewsWithIds.put(R.id.tvWind, 10);
        sViewsWithIds.put(R.id.tvWeather, 11);
        sViewsWithIds.put(R.id.tvHumidity, 12);
        sViewsWithIds.put(R.id.secondTitle, 13);
        sViewsWithIds.put(R.id.calendarView, 14);
        sViewsWithIds.put(R.id.emptyView, 15);
        sViewsWithIds.put(R.id.thirdRecycler, 16);
    }

    // views
    @NonNull
    public final NestedScrollView mboundView0;
    @NonNull
    public final ImageView mboundView4;

    public Fragment3HuaweiHonorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private Fragment3HuaweiHonorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 14 (calendarView) fills the first parameter, then slot 15 fills emptyView, slot 1
        // refreshImage and slot 7 ivWeather. Slot 16 holds the thirdRecycler ID, which is cast to
        // RecyclerView and stored as recyclerView.
        super(bindingComponent, root, 0
                , (CalendarView) bindings[14]
                , (ImageView) bindings[15]
                , (ImageView) bindings[1]
                , (ImageView) bindings[7]
                , (RecyclerView) bindings[16]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[13]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[12]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
        );
        this.refreshImage.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // This view has no field in the parent, so it is kept here. executeBindings attaches
        // addPlanClick to it.
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.monthText.setTag(null);
        this.lunarText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation. It is distinct from the 0x1 bit that setVariable
            // sets, and the 0x3 mask in executeBindings accepts either bit.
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
        // 12 is the BR id of the view model
        if (BR.viewModel == variableId) {
            // The cast passes for null or a Fragment3HuaweiHonorVM. Any other type throws
            // ClassCastException before the flags change.
            this.viewModel = (Fragment3HuaweiHonorVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Announces the viewModel property, then schedules a rebind so that the new commands
            // reach the views.
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setVariable that arrives during
            // the pass then sets its bit afresh and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Fragment3HuaweiHonorVM viewModel = this.viewModel;
        // Example: after the constructor the flags are 0x2, and 0x2 & 0x3 is 2, so the first pass
        // binds. After setVariable on an already executed binding the flags are 0x1, which also
        // passes.
        if ((dirtyFlags & 0x3L) != 0) {

                BindingCommand<Object> viewModelAlmanacClick = null;
                BindingCommand<Object> viewModelAddPlanClick = null;
                BindingCommand<Object> viewModelPickDateClick = null;
                BindingCommand<Object> viewModelRefreshWeatherClick = null;

                // With a null view model all four commands stay null, and null is handed to each
                // bindCommand call.
                if(viewModel != null) {
                    // read viewModel.almanacClick
                    viewModelAlmanacClick = viewModel.almanacClick;
                    // read viewModel.addPlanClick
                    viewModelAddPlanClick = viewModel.addPlanClick;
                    // read viewModel.pickDateClick
                    viewModelPickDateClick = viewModel.pickDateClick;
                    // read viewModel.refreshWeatherClick
                    viewModelRefreshWeatherClick = viewModel.refreshWeatherClick;
                }

                ViewAdapter.bindCommand(this.refreshImage, viewModelRefreshWeatherClick, false);
                ViewAdapter.bindCommand(this.mboundView4, viewModelAddPlanClick, false);
                ViewAdapter.bindCommand(this.monthText, viewModelPickDateClick, false);
                ViewAdapter.bindCommand(this.lunarText, viewModelAlmanacClick, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
