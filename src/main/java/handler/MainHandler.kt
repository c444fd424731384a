/*
 * Shares a single main-looper Handler, so callers can post work to the UI thread without making
 * their own.
 */
package handler

import android.os.Handler
import android.os.Looper

/** One handler on the main looper, for hopping back to the UI thread. */
object MainHandler {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun get(): Handler = handler
}
