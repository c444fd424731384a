/*
 * Binds the finished-download item layout, rooted at a RelativeLayout, which has no variables or
 * bound expressions. The constructor finds five views by id, hands them to ItemDownFinishBinding
 * and sets a single refresh bit. executeBindings only clears the flags.
 */
package com.zalledex.dqjdbtzs.databinding;

import com.zalledex.dqjdbtzs.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

public class ItemDownFinishBindingImpl extends ItemDownFinishBinding  {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five ids map to slots 1 to 5, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusIcon, 1);
        sViewsWithIds.put(R.id.iconImage, 2);
        sViewsWithIds.put(R.id.progressText, 3);
        sViewsWithIds.put(R.id.statusText, 4);
        sViewsWithIds.put(R.id.sizeText, 5);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    public ItemDownFinishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemDownFinishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base parameters: slot 1 is statusIcon and slot 2 is iconImage.
        // Slot 3 (progressText id) fills the titleText parameter, slot 5 fills sizeText, and slot
        // 4 (statusText id) fills the progressText parameter.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is reset once it is captured as slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, the only bit is 0x1, the full refresh.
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
        boolean variableSet = true;
            // Returns true for every id without storing anything.
            return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing is the whole rebind, which makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
