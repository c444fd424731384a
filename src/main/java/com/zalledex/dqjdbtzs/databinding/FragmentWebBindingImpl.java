/*
 * Connects the web fragment layout to a WebFragmentViewModel. The constructor gathers nineteen
 * views from the inflated tree, six by layout tag and thirteen by id, and passes most of them to
 * FragmentWebBinding. It keeps the root and two ImageViews itself. setVariable stores the view
 * model and sets dirty bit 0x1, and invalidateAll sets 0x2. Either bit makes executeBindings read
 * five BindingCommand fields from the model and attach each to one view through
 * ViewAdapter.bindCommand, so a new model rewires all five in one pass.
 */
package com.zalledex.dqjdbtzs.databinding;

import com.zalledex.dqjdbtzs.R;
import com.zalledex.dqjdbtzs.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragmentViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class FragmentWebBindingImpl extends FragmentWebBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 6 to 18, while slots 0 to 5 come from tags and are absent here. Slot 16
        // is registered under the emptyView id and is what the base class stores as iconImage.
        // Slot 8, under the editText id, becomes searchEdit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconFrame, 6);
        sViewsWithIds.put(R.id.secondIcon, 7);
        sViewsWithIds.put(R.id.editText, 8);
        sViewsWithIds.put(R.id.contentGroup, 9);
        sViewsWithIds.put(R.id.firstTitle, 10);
        sViewsWithIds.put(R.id.firstRecycler, 11);
        sViewsWithIds.put(R.id.firstSubtitle, 12);
        sViewsWithIds.put(R.id.secondRecycler, 13);
        sViewsWithIds.put(R.id.secondTitle, 14);
        sViewsWithIds.put(R.id.calendarView, 15);
        sViewsWithIds.put(R.id.emptyView, 16);
        sViewsWithIds.put(R.id.thirdRecycler, 17);
        sViewsWithIds.put(R.id.web_container, 18);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final ImageView mboundView4;

    public FragmentWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots, indices 0 to 18, one per view the binding needs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private FragmentWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast slot lands in the parameter at the same position; for example, slot 15 is
        // calendarView and slot 5 is headerLayout.
        super(bindingComponent, root, 0
            , (CalendarView) bindings[15]
            , (EditText) bindings[8]
            , (FrameLayout) bindings[6]
            , (Group) bindings[9]
            , (ImageView) bindings[16]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[17]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            , (ImageView) bindings[7]
            , (FrameLayout) bindings[18]
            );
        // The root and the ImageViews in slots 1 and 4 are not fields of the base class, so this
        // class keeps them in order to bind clicks on the two images.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // headerLayout, titleText and subtitleText were found by tag and also get click bindings,
        // so their tags are reset like the others.
        this.headerLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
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
        // Only this id is accepted; any other returns false.
        if (BR.webFragmentViewModel == variableId) {
            this.viewModel = (WebFragmentViewModel) variable;
            synchronized(this) {
                // Bit 0 marks the model as changed, and the OR keeps any pending 0x2 refresh.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.webFragmentViewModel);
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
            // The snapshot and reset happen together under the lock, so a setVariable racing with
            // this pass leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each command starts as null, so with a null model every one of the five bindCommand
        // calls receives null.
        BindingCommand<Object> almanacClick = null;
        WebFragmentViewModel viewModel = this.viewModel;
        BindingCommand<Object> scanClick = null;
        BindingCommand<Object> addPlanClick = null;
        BindingCommand<Object> menuClick = null;
        BindingCommand<Object> datePickClick = null;

        // Bit 0x1 or 0x2 causes a rebind; for example, flags 0x3 give 0x3 & 0x3 = 0x3, which is
        // nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.almanacClick
                    almanacClick = viewModel.almanacClick;
                    // read viewModel.scanClick
                    scanClick = viewModel.scanClick;
                    // read viewModel.datePickClick
                    datePickClick = viewModel.datePickClick;
                    // read viewModel.menuClick
                    menuClick = viewModel.menuClick;
                    // read viewModel.addPlanClick
                    addPlanClick = viewModel.addPlanClick;
                }

                // The mapping is scanClick to slot 1, menuClick to slot 4, addPlanClick to
                // headerLayout, datePickClick to titleText and almanacClick to subtitleText.
                ViewAdapter.bindCommand(this.mboundView1, scanClick, false);
                ViewAdapter.bindCommand(this.mboundView4, menuClick, false);
                // headerLayout is slot 5, titleText is slot 2 and subtitleText is slot 3, per the
                // constructor.
                ViewAdapter.bindCommand(this.headerLayout, addPlanClick, false);
                ViewAdapter.bindCommand(this.titleText, datePickClick, false);
                ViewAdapter.bindCommand(this.subtitleText, almanacClick, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
