/*
 * Forwards the SDK's finish event to callback; with null, finishing does nothing.
 */
package app.search

import com.hhjz.adlib.HHADSDK

/** Hands the end of an ad on to the caller's callback. */
class AdCallback(val helper: AdHelper, private val callback: (() -> Unit)?) : HHADSDK.AdListener {
    override fun onAdFinish() {
        callback?.invoke()
    }
}
