/*
 * Keeps a list of items and shows each one in a RecyclerView row. onCreateViewHolder inflates the
 * layout that layoutFor picks and wires the click and long-click handlers once per holder.
 * onBindViewHolder then passes the holder and the item at that position to the subclass's convert.
 * getData, setNewData and remove all share mData, so a change made to the list elsewhere reaches
 * the screen only after a notify call.
 */
package com.zalledex.dqjdbtzs.base.recyclerviewbase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import m.n0.adapter.events.ItemClickListener;
import m.n0.adapter.events.ItemLongClickListener;
import m.n0.adapter.loadmore.LoadMoreViewHelper;

/**
 * List adapter that inflates one row layout per item and hands each row to convert(); row clicks
 * and long clicks go to the listeners set on it. The list given to setNewData is kept, not copied.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected List<T> mData;
    /** The load-more row's state (LoadMoreRetryListener). */
    public final LoadMoreViewHelper loadMoreViewHelper = new LoadMoreViewHelper();
    private final int layoutResId;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        // A null list becomes an empty ArrayList, so mData is never null and getItemCount returns
        // 0 instead of throwing.
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        // This passes layout id 0, so a subclass that uses this constructor must override
        // layoutFor to supply real layouts.
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    /** The row layout for a view type. */
    protected int layoutFor(int viewType) {
        return layoutResId;
    }

    @NonNull
    public List<T> getData() {
        return mData;
    }

    public void setNewData(@Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // A position outside the list throws here, before the adapter is told anything.
        mData.remove(position);
        notifyItemRemoved(position);
        // Items after the removed one move up a place, so they are rebound to refresh their
        // positions. With 5 items, removing position 1 leaves 4 and rebinds positions 1 to 3, a
        // count of 4 - 1 = 3.
        notifyItemRangeChanged(position, mData.size() - position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutFor(viewType), parent, false);
        K holder = (K) new BaseViewHolder(view);
        // The handlers are made once per holder and receive the holder, not a position, so a
        // recycled row keeps the same handlers.
        view.setOnClickListener(new ItemClickListener(this, holder));
        view.setOnLongClickListener(new ItemLongClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, mData.get(position));
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }
}
