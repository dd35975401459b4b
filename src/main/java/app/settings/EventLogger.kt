/*
 * Sends start and end analytics events for a keyed item, each built from the caller's key plus a
 * fixed suffix and tagged with a label chosen by clean mode; the two report methods differ only in
 * their decoded strings.
 */
package app.settings

import app.adjust.Analytics
import com.lemon.cleaner.app.StringDecoder

object EventLogger {

    fun reportStart(key: String, isCleanMode: Boolean) {
        Analytics.getInstance().logEvent(
            StringDecoder.decode("", ""),
            key + StringDecoder.decode("", ""),
            buildSuffix(isCleanMode)
        )
    }

    fun reportEnd(key: String, isCleanMode: Boolean) {
        Analytics.getInstance().logEvent(
            StringDecoder.decode("", ""),
            key + StringDecoder.decode("", ""),
            buildSuffix(isCleanMode)
        )
    }

    /**
     * Returns one of two decoded labels, picked by isCleanMode, passed as the last logEvent
     * argument by both report methods.
     */
    fun buildSuffix(isCleanMode: Boolean): String {
        return if (isCleanMode) {
            StringDecoder.decode("", "")
        } else {
            StringDecoder.decode("", "")
        }
    }
}
