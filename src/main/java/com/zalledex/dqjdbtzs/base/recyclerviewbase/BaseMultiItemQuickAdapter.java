/*
 * Picks each row's layout from its item's own type. getItemViewType reports the type, and
 * layoutFor turns that type into a layout through mLayouts, which BaseQuickAdapter then inflates.
 */
package com.zalledex.dqjdbtzs.base.recyclerviewbase;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import java.util.List;

import m.n0.adapter.entity.MultiItemEntity;

/**
 * BaseQuickAdapter whose row layout follows each item's type: mLayouts maps item type to layout,
 * and the subclass fills it before the first row is made.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    protected SparseArray<Integer> mLayouts;

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected int layoutFor(int viewType) {
        // A type with no entry gives null from the SparseArray, and unboxing that null throws a
        // NullPointerException.
        return mLayouts.get(viewType);
    }
}
