/*
 * A one-method contract a screen implements to say whether showing is allowed right now.
 */
package com.lemon.cleaner.app

/** Whether a screen may show an interstitial or a prompt now. */
interface Readiness {
    fun isReady(): Boolean
}
