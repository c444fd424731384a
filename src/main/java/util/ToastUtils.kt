/*
 * Shows a message as a short toast through one static call that Java code can also use.
 */
package util

import android.content.Context
import android.widget.Toast

/** Short toasts for the whole app. */
object ToastUtils {
    @JvmStatic
    fun showToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
