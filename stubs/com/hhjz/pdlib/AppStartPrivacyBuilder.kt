// Stand-in for the privacy-consent SDK com.hhjz.pdlib (not served by any registry): only the
// listener type that a screen implements to hear the user's answer.
package com.hhjz.pdlib

class AppStartPrivacyBuilder {
    interface AgreeListener {
        fun agree()
        fun disagree()
    }
}
