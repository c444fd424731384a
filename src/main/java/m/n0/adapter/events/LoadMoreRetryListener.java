package m.n0.adapter.events;

import android.view.View;

import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseQuickAdapter;

import m.n0.adapter.loadmore.LoadMoreViewHelper;

/**
 * Listener for retrying a failed load-more action.
 */
public class LoadMoreRetryListener implements View.OnClickListener {

    public final BaseQuickAdapter adapter;

    public LoadMoreRetryListener(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Check if the load-more status is set to "load failed"
        if (adapter.loadMoreViewHelper.status == LoadMoreViewHelper.LOAD_FAIL) {
            // Reset load-more status to "ready"
            adapter.loadMoreViewHelper.status = LoadMoreViewHelper.LOAD_READY;
            
            // The load-more item sits right after the data items
            int loadMoreIndex = adapter.getData().size();
            
            // Notify the adapter that the load-more item has changed
            adapter.notifyItemChanged(loadMoreIndex);
        }
    }
}
