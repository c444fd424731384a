package calendar.dialog;

import android.view.View;

/**
 * A listener for dismissing the dialog.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final TipDialog dialog;

    /**
     * Constructs a DialogDismissListener with the specified dialog.
     *
     * @param dialog The TipDialog instance.
     */
    public DialogDismissListener(TipDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Invoked when the view is clicked. Dismisses the dialog.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(View v) {
        // Dismiss the dialog
        dialog.dialog.dismiss();
    }
}
