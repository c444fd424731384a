/*
 * When the observed value is 1, opens the system chooser for a plain-text document that can be
 * opened as a stream. The choice returns to the activity's result handler under request code 3.
 * Other values are ignored.
 */
package app.web.callback

import android.content.Intent
import androidx.lifecycle.Observer
import com.zalledex.dqjdbtzs.ui.fragment.web.TxtReaderActivity

class TxtReaderFilePickObserver(private val activity: TxtReaderActivity) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val action = o as Int?
        if (action != null && action == 1) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "text/plain"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            activity.startActivityForResult(intent, REQUEST_OPEN_DOCUMENT)
        }
    }

    companion object {
        const val REQUEST_OPEN_DOCUMENT = 3
    }
}
