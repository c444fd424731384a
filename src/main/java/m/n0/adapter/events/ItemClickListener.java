/*
 * Forwards a click on a row view to the adapter's item-click listener with the holder's current
 * layout position. It does nothing if no listener is set, the holder is null, or the position is
 * negative.
 */
package m.n0.adapter.events;

import android.view.View;

import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseQuickAdapter;
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseViewHolder;

/**
 * Listener for item click events.
 */
public class ItemClickListener implements View.OnClickListener {

    public final BaseQuickAdapter adapter;
    public final BaseViewHolder holder;

    public ItemClickListener(BaseQuickAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The listener is read from the adapter on every click, so one set after binding still
        // gets clicks.
        if (adapter.getOnItemClickListener() != null && holder != null) {
            // Calculate the position of the clicked item
            int position = holder.getLayoutPosition();
            if (position < 0) {
                return;
            }
            // Notify the item click listener
            adapter.getOnItemClickListener().onItemClick(adapter, v, position);
        }
    }
}
