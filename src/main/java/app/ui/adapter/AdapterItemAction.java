package app.ui.adapter;

import c.a.m0_2;

import calendar.dialog.TipDialog;

import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseQuickAdapter;

import app.util.CoroutineHelper;

/**
 * Confirm callback that deletes the item at the stored position, running the delete in a
 * coroutine.
 */
public final class AdapterItemAction implements TipDialog.OnConfirmListener {
    public final BaseQuickAdapter adapter;
    public final int position;

    @Override
    public final void onConfirm() {
        BaseQuickAdapter adapter = this.adapter;
        int position = this.position;
        // position was fixed when this listener was built and is not re-read from the adapter.
        CoroutineHelper.launch(CoroutineHelper.scope(m0_2.b_3), null, null, new CollectionStarDeleteCoroutine(adapter, position, null), 3, null);
    }

    public AdapterItemAction(BaseQuickAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }
}
