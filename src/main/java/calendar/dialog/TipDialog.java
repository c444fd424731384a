package calendar.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zalledex.dqjdbtzs.R;
import com.zalledex.dqjdbtzs.databinding.DialogTipBinding;

public class TipDialog {

    public final Context context; // The context in which the dialog is shown.
    public Dialog dialog = null; // The Dialog instance.
    public DialogTipBinding binding; // The binding for the dialog layout.

    /**
     * Constructs a TipDialog with the specified context.
     *
     * @param context The context in which the dialog is shown.
     */
    public TipDialog(Context context) {
        this.context = context;
    }

    /**
     * Shows the dialog with the specified message and an optional confirmation listener.
     *
     * @param content    The message to be displayed in the dialog.
     * @param listener   Optional listener to handle confirmation action.
     */
    public void show(String content, @Nullable OnConfirmListener listener) {
        if (this.dialog == null) {
            this.binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.dialog_tip, null, false,
                    DataBindingUtil.getDefaultComponent());
            this.dialog = new Dialog(this.context);
            dialog.setContentView(binding.getRoot());
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            binding.cancelButton.setOnClickListener(new DialogDismissListener(this));
        }
        binding.titleView.setText("");
        binding.contentView.setText(content);
        binding.confirmButton.setOnClickListener(new DialogConfirmListener(this, listener));
        dialog.show();

        // Adjust dialog window attributes
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
    }

    /**
     * Interface definition for a callback to be invoked when confirm button is clicked.
     */
    public interface OnConfirmListener {
        /**
         * Called when confirm button is clicked.
         */
        void onConfirm();
    }
}
