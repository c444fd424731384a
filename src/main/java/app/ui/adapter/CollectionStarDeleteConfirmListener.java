/*
 * Confirm handler for a TipDialog that starts the delete coroutine for one adapter item on the IO
 * dispatcher.
 */
package app.ui.adapter;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import calendar.dialog.TipDialog;

import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseQuickAdapter;

/**
 * Confirm callback that deletes the item at the stored position, running the delete in a
 * coroutine.
 */
public final class CollectionStarDeleteConfirmListener implements TipDialog.OnConfirmListener {
    public final BaseQuickAdapter adapter;
    public final int position;

    /**
     * Each confirm builds a new CoroutineScope that nothing keeps, so the job cannot be cancelled
     * from here and runs on after the dialog closes. The lambda hands the coroutine's continuation
     * to the suspend function collectionStarDeleteCoroutine.
     */
    @Override
    public final void onConfirm() {
        // position was fixed when this listener was built and is not re-read from the adapter.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> CollectionStarDeleteCoroutineKt.collectionStarDeleteCoroutine(adapter, position, continuation));
    }

    /**
     * Both fields are final, so one listener always acts on the same adapter and position.
     */
    public CollectionStarDeleteConfirmListener(BaseQuickAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
