/*
 * Holds the push feature's fixed tables: action names mapped to notification ids, three short
 * string lists, two extra names, and the actions and channels that FeatureConfig allows. Every
 * string comes from StringDecoder, decoded once when the object is first touched. The init block
 * fills validActions and validChannels at that moment only, so later changes in FeatureConfig's
 * answers are not reflected here. getNotificationId is the one lookup into notificationIds.
 */
package com.lemon.cleaner.app.push

import com.lemon.cleaner.app.StringDecoder
import app.config.FeatureConfig

object PushActions {

    /**
     * Keys are decoded action names and values are notification ids; as with any mapOf, two pairs
     * whose keys decode alike keep the later pair's id.
     */
    @JvmField
    val notificationIds = mapOf(
            Pair(StringDecoder.decode("", ""), 11001), Pair(StringDecoder.decode("", ""), 11006), Pair(StringDecoder.decode("",
            ""), 11007), Pair(StringDecoder.decode("",
            ""), 11008), Pair(StringDecoder.decode("", ""), 22002), Pair(StringDecoder.decode("", ""), 22003), Pair(StringDecoder.decode("",
            ""), 22007), Pair(StringDecoder.decode(
            "",
            ""
    ), 11009), Pair(StringDecoder.decode("",
            ""), 11011), Pair(StringDecoder.decode("", ""), 11010), Pair(StringDecoder.decode("",
            ""), 11012), Pair(StringDecoder.decode("",
            ""), 11013), Pair(StringDecoder.decode("",
            ""), 11003))

    @JvmField
    val ignoredActions = listOf(StringDecoder.decode("", ""),
            StringDecoder.decode("",
                    ""),
            StringDecoder.decode("",
                    ""))

    @JvmField
    val allowedSources = listOf(StringDecoder.decode("", ""),
            StringDecoder.decode(
                    "",
                    ""),
            StringDecoder.decode("",
                    ""))

    @JvmField
    val reservedKeys = listOf(StringDecoder.decode("", ""),
            StringDecoder.decode("",
                    ""),
            StringDecoder.decode(
                    "",
                    ""))

    @JvmField
    val EXTRA_ACTION = StringDecoder.decode("", "")

    @JvmField
    val EXTRA_SOURCE = StringDecoder.decode("", "")

    /**
     * Empty until the init block runs, then holds only the candidates FeatureConfig.isAllowed
     * accepted, in list order.
     */
    @JvmField
    val validActions = ArrayList<String>()

    @JvmField
    val validChannels = ArrayList<String>()

    /**
     * Runs once, on first access, after the property initializers above, so both lists exist
     * before they are filled.
     */
    init {
        for (str in listOf(StringDecoder.decode("", ""),
                StringDecoder.decode(
                        "",
                        ""),
                StringDecoder.decode("",
                        ""),
                StringDecoder.decode(
                        "",
                        ""),
                StringDecoder.decode("",
                        ""),
                StringDecoder.decode(
                        "",
                        ""),
                StringDecoder.decode(
                        "",
                        ""),
                StringDecoder.decode(
                        "",
                        ""),
                StringDecoder.decode(
                        "",
                        ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""))) {
            // A candidate that is not allowed is dropped for the life of the process, not retried.
            if (FeatureConfig.isAllowed(str)) {
                validActions.add(str)
            }
        }
        for (str in listOf(StringDecoder.decode(
                "",
                ""),
                StringDecoder.decode("",
                        ""),
                StringDecoder.decode(
                        "",
                        ""
                ),
                StringDecoder.decode("",
                        ""),
                StringDecoder.decode(
                        "",
                        ""),
                StringDecoder.decode("",
                        ""),
                StringDecoder.decode(
                        "",
                        ""
                ),
                StringDecoder.decode("",
                        ""),
                StringDecoder.decode("", ""))) {
            // Same filter as for actions: each channel is checked once and kept in list order.
            if (FeatureConfig.isAllowed(str)) {
                validChannels.add(str)
            }
        }
    }

    fun getNotificationId(action: String): Int {
        // An action absent from the map gives 0 instead of throwing, so callers must treat 0 as no
        // id.
        return notificationIds[action] ?: 0
    }
}
