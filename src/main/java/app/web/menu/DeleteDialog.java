/*
 * Holds the context, view binding and Dialog for a delete prompt; dialog starts null, and nothing
 * in this class assigns it.
 */
package app.web.menu;

import android.app.Dialog;
import android.content.Context;

import com.zalledex.dqjdbtzs.databinding.DialogDeleteBinding;

public class DeleteDialog {
    public DialogDeleteBinding binding;
    public Dialog dialog = null;
    public final Context context;

    public interface Callback {
    }

    public DeleteDialog(Context context) {
        this.context = context;
    }
}
