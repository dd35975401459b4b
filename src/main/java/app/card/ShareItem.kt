/*
 * Defines a card driven by a configuration looked up from filePath. Its title and icon come from
 * that config. Selecting it logs an analytics event that includes filePath, then starts the Intent
 * the config's launcher builds for the host activity.
 */
package app.card

import android.app.Activity
import app.adjust.Analytics
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.batteryfunc.FuncConfigFactory
import java.util.Locale

class ShareItem(val hostActivity: Activity, val filePath: String) :
    BaseCard(hostActivity) {

    /**
     * This is resolved once, when the card is built, and setSelected and every getter use this
     * same object.
     */
    val fileInfo = FuncConfigFactory.getConfig(filePath)
    override fun setSelected(selected: Boolean) {
        Analytics.getInstance()
            .logEvent(
                StringDecoder.decode("", ""),
                java.lang.String.format(
                    Locale.CHINA,
                    StringDecoder.decode("", ""),
                    filePath
                ),
                StringDecoder.decode(if (selected) "" else "", if (selected) "" else "")
            )
        // The launcher's result goes straight to startActivity, so an Intent that no activity can
        // handle throws ActivityNotFoundException here.
        hostActivity.startActivity(
            fileInfo.launcher.invoke(hostActivity, StringDecoder.decode("", ""), "")
        )
    }

    override fun getIconRes(): Int {
        return fileInfo.tertiary
    }

    override fun getTitleRes(): Int {
        return fileInfo.primary
    }

    override fun getSummaryRes(): Int {
        return fileInfo.tertiary
    }

    /**
     * Joins filePath, the host activity and fileInfo between fixed separators.
     */
    override fun toString(): String {
        return StringDecoder.decode("", "") + filePath + StringDecoder.decode("", "") + hostActivity +
            StringDecoder.decode("", "") + fileInfo + ""
    }
}
