/*
 * Concrete binding that mirrors the non-web plan binding but accepts the web AddPlanViewModel
 * under the addPlanWebViewModel id. It resolves twelve view slots, keeps the root and back image
 * itself, and binds four commands from the view model to five views. A setVariable call sets bit
 * 0x1 and invalidateAll sets bit 0x2; executeBindings takes and clears those flags under a lock
 * and rebinds when either bit was set. Without a view model each command it binds is null.
 */
package com.zalledex.dqjdbtzs.databinding;

import com.zalledex.dqjdbtzs.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.hhjz.adlib.R;
import com.zalledex.dqjdbtzs.ui.fragment.web.AddPlanViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ActivityAddDayPlanWebBindingImpl extends ActivityAddDayPlanWebBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 6 to 11 come from these ids; slots 1 to 5 are left out, so mapBindings finds those
    // views by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 6);
    sViewsWithIds.put(R.id.edit_title, 7);
    sViewsWithIds.put(R.id.tv_date, 8);
    sViewsWithIds.put(R.id.date_label, 9);
    sViewsWithIds.put(R.id.tv_time, 10);
    sViewsWithIds.put(R.id.edit_remark, 11);
  }
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ImageView backImage;

  public ActivityAddDayPlanWebBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twelve slots in all: 0 for the root, 1 to 5 for tagged views and 6 to 11 for the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private ActivityAddDayPlanWebBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditText) bindings[10]
        , (EditText) bindings[11]
        , (EditText) bindings[7]
        , (RelativeLayout) bindings[3]
        , (RelativeLayout) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        );
    // Once mapBindings has resolved them, the tags on the root, the back image and the four tagged
    // base views are cleared.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.backImage = (ImageView) bindings[1];
    this.backImage.setTag(null);
    this.startRow.setTag(null);
    this.endRow.setTag(null);
    this.startLabel.setTag(null);
    this.startValue.setTag(null);
    setRootTag(root);
    // Starts with everything dirty so the first pass binds all commands, with null values if no
    // view model is set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means rebind everything and stays separate from the view-model bit 0x1; the 0x3
        // mask in executeBindings covers both.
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
    boolean variableSet;
    // Any id other than addPlanWebViewModel leaves the field and flags unchanged and returns
    // false.
    if (BR.addPlanWebViewModel == variableId) {
      this.mViewModel = (AddPlanViewModel) variable;
      synchronized(this) {
        // The OR keeps any pending 0x2 bit, so a queued full rebind is not dropped.
        mDirtyFlags |= 0x1L;
      }
      // Observers are told about the new value before requestRebind schedules executeBindings.
      notifyPropertyChanged(BR.addPlanWebViewModel);
      super.requestRebind();
      variableSet = true;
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
    long dirtyFlags;
    synchronized(this) {
      // Taking the flags and zeroing them in one locked step makes a change that arrives during
      // binding set new bits for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A local copy keeps this pass on one view model even if the field changes meanwhile.
    AddPlanViewModel viewModel = mViewModel;
    // Example: dirtyFlags 0x1 from setVariable or 0x2 from invalidateAll both give a nonzero
    // result here; a zero result skips all binding.
    long changedFlags = dirtyFlags & 0x3L;
    BindingCommand backClick = null;
    BindingCommand<Object> startRowClick;
    BindingCommand<Object> saveClick;
    BindingCommand<Object> endRowClick;
    // The view model is consulted only when a bit was set and it is non-null; otherwise the three
    // typed commands are set to null and backClick keeps its null start value.
    if (changedFlags != 0 && viewModel != null) {
      startRowClick = viewModel.startRowClick;
      endRowClick = viewModel.endRowClick;
      saveClick = viewModel.saveClick;
      backClick = viewModel.backClick;
    } else {
      startRowClick = null;
      endRowClick = null;
      saveClick = null;
    }
    // One command per view; with no view model every command passed here is null.
    if (changedFlags != 0) {
      ViewAdapter.bindCommand(this.backImage, backClick, false);
      ViewAdapter.bindCommand(this.startRow, startRowClick, false);
      ViewAdapter.bindCommand(this.endRow, endRowClick, false);
      ViewAdapter.bindCommand(this.startLabel, backClick, false);
      ViewAdapter.bindCommand(this.startValue, saveClick, false);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
