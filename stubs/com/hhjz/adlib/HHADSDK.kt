// Stand-in for the ad SDK com.hhjz.adlib (not served by any registry). An ad service is not
// rebuilt: every ad is switched off, nothing is loaded or shown, and each listener hears at once
// that the ad is over so the caller goes on.
package com.hhjz.adlib

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.ViewGroup

object HHADSDK {
    /** Told when an ad is over (here: at once, as no ad is shown). */
    interface AdListener {
        fun onAdFinish()
    }

    /** Whether ads are switched on: always off. */
    @JvmStatic
    fun getAllSwitch(context: Context): Boolean = false

    /** Interstitial ad under [key]. */
    @JvmStatic
    fun loadInner(activity: Activity, key: String, desc: String, listener: AdListener) {
        Log.i("HHADSDK", "$key $desc: ads off")
        listener.onAdFinish()
    }

    /** Feed ad into [container]; the container is left as it is. */
    @JvmStatic
    fun loadFeed(context: Context, container: ViewGroup, key: String, desc: String, listener: AdListener) {
        listener.onAdFinish()
    }
}
