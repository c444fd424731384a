/*
 * Holds the history activity to serve as a DeleteDialog callback; no callback methods are
 * overridden in this class.
 */
package app.web.callback;

import app.web.menu.DeleteDialog;

import com.zalledex.dqjdbtzs.ui.fragment.web.HistoryActivity;

public final class HistoryItemCallback implements DeleteDialog.Callback {
    public final HistoryActivity activity;

    public HistoryItemCallback(HistoryActivity activity) {
        this.activity = activity;
    }
}
