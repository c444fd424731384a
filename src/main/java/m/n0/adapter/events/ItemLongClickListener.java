package m.n0.adapter.events;

import android.view.View;

import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseQuickAdapter;
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseViewHolder;

/**
 * Listener for item long click events.
 */
public class ItemLongClickListener implements View.OnLongClickListener {

    public final BaseQuickAdapter adapter;
    public final BaseViewHolder holder;

    public ItemLongClickListener(BaseQuickAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        // Check if the long-click listener is set and holder is not null
        if (adapter.getOnItemLongClickListener() != null && holder != null) {
            // Calculate the position of the long-clicked item
            int position = holder.getLayoutPosition();
            // Check if the position is valid (greater than or equal to 0)
            if (position < 0) {
                return true; // Consume the long click event
            }
            // Notify the long-click listener
            return adapter.getOnItemLongClickListener().onItemLongClick(adapter, v, position);
        }
        return true; // Consume the long click event
    }
}
