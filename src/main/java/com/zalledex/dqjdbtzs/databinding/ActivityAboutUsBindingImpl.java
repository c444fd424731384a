/*
 * Concrete binding for a layout that has views but no bound variables or expressions. It finds the
 * views once through a static id-to-slot table, passes them to ActivityAboutUsBinding and keeps
 * the root itself. After that its only state is a dirty flag: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.zalledex.dqjdbtzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.svkj.lib_trackz.R;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is kept for the root, and slots 1 to 7 receive the views with these ids; for example
    // R.id.layout_fwxy goes to slot 6, which the constructor hands on as rowFirst.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.img_logo, 2);
    sViewsWithIds.put(com.hhjz.adlib.R.id.tv_appName, 3);
    sViewsWithIds.put(com.hhjz.adlib.R.id.tv_version, 4);
    sViewsWithIds.put(R.id.layout_ysxy, 5);
    sViewsWithIds.put(R.id.layout_fwxy, 6);
    sViewsWithIds.put(R.id.layout_yszc, 7);
  }
  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivityAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root plus the seven ids in sViewsWithIds, filled by mapBindings in a single
    // walk of the view tree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (RelativeLayout) bindings[6]
        , (RelativeLayout) bindings[5]
        , (RelativeLayout) bindings[7]
        );
    // The root comes from slot 0; its tag is cleared before setRootTag records this binding on the
    // root view.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves construction with a rebind pending; this also overwrites the all-ones initial flag
    // value, which Java assigns after super returns but before the rest of this body runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding uses; any nonzero value makes hasPendingBindings
        // return true.
        mDirtyFlags = 0x1L;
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
    // This binding declares no variables, so it reports every id as handled and keeps nothing.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to super is zero, so there is no observed field whose change
    // could start a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // No view values depend on state here, so a rebind only clears the flag, after which
    // hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
