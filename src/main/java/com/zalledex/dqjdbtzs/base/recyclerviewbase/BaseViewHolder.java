/*
 * Wraps one row view and caches its children by id, so convert can fill a row through setText and
 * setVisible without repeating view lookups on each bind.
 */
package com.zalledex.dqjdbtzs.base.recyclerviewbase;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of BaseQuickAdapter; looks views up once and keeps them.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(@NonNull View view) {
        super(view);
    }

    public View getConvertView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        // A miss runs findViewById once and stores the result. An id not in the row stores null,
        // which reads as a miss again, so that search repeats on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        // An id whose view is not a TextView throws ClassCastException on this assignment.
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /** A hidden view is GONE: the rows that call it swap one part for another or fold a part away. */
    public BaseViewHolder setVisible(@IdRes int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
