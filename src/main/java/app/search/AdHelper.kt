/*
 * Apart from lastLoadTime the object keeps no state, and each request goes straight to HHADSDK
 * with a fresh AdCallback around the caller's function.
 */
package app.search

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.hhjz.adlib.HHADSDK

/**
 * The app's ads over the ad SDK: interstitials under the key "cp" + code, feed ads under
 * "feed" + code into a container. [callback] runs when the ad is over.
 */
object AdHelper {
    /** When a tab switch last loaded an interstitial. */
    @JvmStatic
    var lastLoadTime: Long = 0L

    /**
     * Returns the object itself, so Java code can call AdHelper.getInstance() like a singleton
     * getter.
     */
    @JvmStatic
    fun getInstance(): AdHelper = this

    /**
     * Example: code 5 loads the interstitial key "cp5"; a null callback means nothing runs when
     * the ad ends.
     */
    fun showInterstitialAd(activity: Activity, code: Int, desc: String, callback: (() -> Unit)?) {
        HHADSDK.loadInner(activity, "cp$code", desc, AdCallback(this, callback))
    }

    fun show(context: Context, container: ViewGroup, code: Int, desc: String, callback: (() -> Unit)?) {
        HHADSDK.loadFeed(context, container, "feed$code", desc, AdCallback(this, callback))
    }
}
