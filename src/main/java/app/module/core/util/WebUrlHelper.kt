/*
 * Each getter returns a fixed address made by appending a page file name to one constant base.
 */
package app.module.core.util

import android.content.Context

/** The addresses of the user agreement and the privacy policy, beside the app's other agreement pages. */
object WebUrlHelper {
    /**
     * Ends with a slash, so page names are appended without one.
     */
    private const val BASE = "https://agreement.example/util/"

    /** The addresses are fixed; nothing to prepare. */
    @JvmStatic
    fun init(context: Context) {
    }

    @JvmStatic
    fun getAgreementUrl(context: Context): String = BASE + "agreement.html"

    @JvmStatic
    fun getPrivacyUrl(context: Context): String = BASE + "privacy.html"
}
