/*
 * Dismisses the owning DeleteDialog's dialog on click; owner.dialog must be set before any click,
 * or onClick throws NullPointerException.
 */
package app.web.menu;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final DeleteDialog owner;

    @Override
    public final void onClick(View view) {
        owner.dialog.dismiss();
    }

    public DismissClickListener(DeleteDialog dialog) {
        owner = dialog;
    }
}
