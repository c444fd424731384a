package calendar.dialog;

import android.view.View;

/**
 * A listener for confirming the dialog action.
 */
public final class DialogConfirmListener implements View.OnClickListener {
    public final TipDialog dialog;
    public final TipDialog.OnConfirmListener listener;

    /**
     * Constructs a DialogConfirmListener with the specified dialog and confirm listener.
     *
     * @param dialog   The TipDialog instance.
     * @param listener The confirm listener to handle the confirmation action.
     */
    public DialogConfirmListener(TipDialog dialog, TipDialog.OnConfirmListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    /**
     * Invoked when the view is clicked. Dismisses the dialog and calls the confirm listener if provided.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(View v) {
        // Dismiss the dialog
        dialog.dialog.dismiss();
        // Call the confirm listener if provided
        if (listener != null) {
            listener.onConfirm();
        }
    }
}
