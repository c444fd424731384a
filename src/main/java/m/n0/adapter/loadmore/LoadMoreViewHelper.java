package m.n0.adapter.loadmore;

import com.zalledex.dqjdbtzs.R;
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseViewHolder;

/**
 * Helper class for managing the appearance of load more view in a list.
 */
public final class LoadMoreViewHelper {
    // Status constants
    public static final int LOAD_READY = 1; // Ready to load more
    public static final int LOAD_FAIL = 3; // Loading failed

    // Initialize status
    public int status = LOAD_READY;

    // Set visibility of loading view
    public final void setLoadingVisible(BaseViewHolder holder, boolean visible) {
        holder.setVisible(R.id.load_more_loading_view, visible);
    }

    // Set visibility of load fail view
    public final void setLoadFailedVisible(BaseViewHolder holder, boolean visible) {
        holder.setVisible(R.id.load_more_load_fail_view, visible);
    }

    // Set visibility of load end view
    public final void setLoadEndVisible(BaseViewHolder holder, boolean visible) {
        holder.setVisible(R.id.load_more_load_end_view, visible);
    }

}
