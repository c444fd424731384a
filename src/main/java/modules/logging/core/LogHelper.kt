package modules.logging.core

import android.util.Log

object LogHelper {
    @JvmStatic
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
