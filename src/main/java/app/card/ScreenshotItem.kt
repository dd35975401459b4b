/*
 * Defines a card that, when selected, logs an analytics event and then opens RepeatFileActivity
 * from the hosting activity. Its three resource getters return fixed resource ids for the base
 * card to display.
 */
package app.card

import android.app.Activity
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.clean.ui.RepeatFileActivity
import app.adjust.Analytics

class ScreenshotItem(activity: Activity) : BaseCard(activity) {
    override fun setSelected(selected: Boolean) {
        // Logging runs first, so the event is recorded even if starting the activity throws.
        Analytics.getInstance()
            .logEvent(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode(if (selected) "" else "", if (selected) "" else "")
            )
        RepeatFileActivity.start(
            activity,
            StringDecoder.decode("", ""),
            ""
        )
    }

    override fun getIconRes(): Int {
        return R.drawable.iy
    }

    override fun getTitleRes(): Int {
        return R.string.pg
    }

    override fun getSummaryRes(): Int {
        return R.drawable.iy
    }
}
