/*
 * Wires the main screen. The constructor sorts twelve inflated views into slots. Each pass of
 * executeBindings, gated by a two-bit dirty mask, hands the view model's seven tab commands to the
 * seven tagged tab views. setVariable funnels into setMainViewModel, so either route stores the
 * model, raises bit 0x1 and requests a rebind. No observable field is watched, so a command
 * replaced inside the view model reaches its view only after the model is set again or
 * invalidateAll runs.
 */
package com.zalledex.dqjdbtzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalledex.dqjdbtzs.BR;
import com.zalledex.dqjdbtzs.R;
import com.zalledex.dqjdbtzs.ui.MainViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds activity_main. The tab views carry tags binding_1 to binding_7 (tab index + 1) and get the
 * view model's seven commands; slots 3, 6 and 7 are also tvRecord, tvHistory and tvWeb.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The id-only views fill slots 8 to 11, after the root and the seven tags, so mapBindings
        // below gets 12. frameLayout is mapped to slot 9, but no field receives it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.claimMainContainer, 8);
        sViewsWithIds.put(R.id.frameLayout, 9);
        sViewsWithIds.put(R.id.colorOverlay, 10);
        sViewsWithIds.put(R.id.networkLayout, 11);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base fields come from fixed slots: the container from 8, the overlay from 10, the
        // network cover from 11, and the three named tabs from 6, 3 and 7, in the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[8]
            , (View) bindings[10]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // The three named tabs were also found by tag, so their tags are cleared here just like
        // those of slots 1, 2, 4 and 5.
        this.tvHistory.setTag(null);
        this.tvRecord.setTag(null);
        this.tvWeb.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x2 and schedules the first pass, which binds
        // all seven views even with no view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, because it already satisfies the 0x3 test, so a pending
                // 0x1 adds nothing.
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
        // Any other id returns false without touching state, and a value that is not a
        // MainViewModel fails the cast.
        if (BR.mainViewModel == variableId) {
            setMainViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable MainViewModel mainViewModel) {
        // Stored even when null. The next pass then passes null commands to all seven tabs.
        this.mMainViewModel = mainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the base's bindable property first, then only requests the rebind.
        // The views change when executeBindings runs.
        notifyPropertyChanged(BR.mainViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the mask under the lock lets a set during this pass schedule another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel mainViewModel = mMainViewModel;
        BindingCommand<Object> homeTabClick = null;
        BindingCommand<Object> categoryTabClick = null;
        BindingCommand<Object> recordTabClick = null;
        BindingCommand<Object> wheelTabClick = null;
        BindingCommand<Object> mineTabClick = null;
        BindingCommand<Object> calendarTabClick = null;
        BindingCommand<Object> browserTabClick = null;
        // Reads the public fields directly, not through getters. With a null model all seven
        // locals stay null.
        if ((dirtyFlags & 0x3L) != 0 && mainViewModel != null) {
            homeTabClick = mainViewModel.homeTabClick;
            categoryTabClick = mainViewModel.categoryTabClick;
            recordTabClick = mainViewModel.recordTabClick;
            wheelTabClick = mainViewModel.wheelTabClick;
            mineTabClick = mainViewModel.mineTabClick;
            calendarTabClick = mainViewModel.calendarTabClick;
            browserTabClick = mainViewModel.browserTabClick;
        }
        // Example: after construction plus setMainViewModel the mask is 0x3. The test passes and
        // every tab is rebound, to null commands if the model is null.
        if ((dirtyFlags & 0x3L) != 0) {
            // Slot order fixes the pairing: 1 home, 2 category, tvRecord (3) record, 4 wheel, 5
            // mine, tvHistory (6) calendar, tvWeb (7) browser.
            ViewAdapter.bindCommand(this.mboundView1, homeTabClick, false);
            ViewAdapter.bindCommand(this.mboundView2, categoryTabClick, false);
            ViewAdapter.bindCommand(this.tvRecord, recordTabClick, false);
            ViewAdapter.bindCommand(this.mboundView4, wheelTabClick, false);
            ViewAdapter.bindCommand(this.mboundView5, mineTabClick, false);
            ViewAdapter.bindCommand(this.tvHistory, calendarTabClick, false);
            ViewAdapter.bindCommand(this.tvWeb, browserTabClick, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
