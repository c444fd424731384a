// Stand-in for the privacy-consent SDK com.hhjz.pdlib (not served by any registry): the listener
// type that a screen implements to hear the user's answer, and the member that hands it on.
package com.hhjz.pdlib

class AppStartPrivacyBuilder {
    interface AgreeListener {
        fun agree()
        fun disagree()
    }

    /** No consent dialog is shown: the screen that sets the listener has recorded the consent, so it hears agree at once. */
    fun setAgreeListener(listener: AgreeListener): AppStartPrivacyBuilder {
        listener.agree()
        return this
    }
}
