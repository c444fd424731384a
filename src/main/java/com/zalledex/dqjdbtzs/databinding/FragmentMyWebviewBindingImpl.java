/*
 * Connects the web-page fragment layout to a MyWebViewViewModel. setVariable stores the view model
 * under id BR.webViewModel, sets dirty bit 0x1 and requests a rebind. executeBindings then reads
 * the model's clickCommand and attaches it to the title TextView through ViewAdapter.bindCommand.
 * Dirty bits live in mDirtyFlags and are read and cleared under the instance lock, so a change
 * made while a rebind runs is kept for the next pass.
 */
package com.zalledex.dqjdbtzs.databinding;

import com.zalledex.dqjdbtzs.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.hhjz.adlib.R;
import com.zalledex.dqjdbtzs.ui.fragment.web.MyWebViewViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class FragmentMyWebviewBindingImpl extends FragmentMyWebviewBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the three views located by id are listed here. Slots 0 and 1, the content layout
        // and the title, are found through the layout's own binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editText, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.webView, 4);
    }

    public FragmentMyWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, one for each view passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentMyWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (LinearLayout) bindings[0]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[1]
            , (WebView) bindings[4]
            );
        // The two views found by tag have their tags reset to null once they are captured.
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh with no specific variable. executeBindings
                // treats it like a view-model change because it tests the mask 0x3.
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
        if (BR.webViewModel == variableId) {
            this.viewModel = (MyWebViewViewModel) variable;
            synchronized(this) {
                // Bit 0 is set while holding the same lock executeBindings takes, so it cannot be
                // lost between that method's read and its reset.
                mDirtyFlags |= 0x1L;
            }
            // Observers of this binding are told the variable changed before the rebind is
            // scheduled.
            notifyPropertyChanged(BR.webViewModel);
            super.requestRebind();
        }
        else {
            // An unknown id leaves the view model untouched and returns false.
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
            // The flags are copied and then zeroed in one locked step, so bits set afterwards
            // trigger another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand<Object> clickCommand = null;
        MyWebViewViewModel viewModel = this.viewModel;

        // For example, after setVariable the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // command is rebound. After invalidateAll the flags are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no view model, clickCommand stays null, and that null is what gets passed
                // to bindCommand.
                if (viewModel != null) {
                    // read viewModel.clickCommand
                    clickCommand = viewModel.clickCommand;
                }

                ViewAdapter.bindCommand(this.titleText, clickCommand, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
