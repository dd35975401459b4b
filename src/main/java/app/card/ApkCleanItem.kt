/*
 * Defines a card that, when selected, logs an analytics event and then opens the
 * LETrashCleanMONCLEANER screen from the hosting activity. Its three resource getters return fixed
 * resource ids for the base card to display.
 */
package app.card

import android.app.Activity
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.fc.ui.LETrashCleanMONCLEANER
import app.adjust.Analytics

class ApkCleanItem(activity: Activity) : BaseCard(activity) {
    /**
     * The event is logged before the screen is started, so it is recorded even if starting the
     * screen fails.
     */
    override fun setSelected(selected: Boolean) {
        Analytics.getInstance()
            .logEvent(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode(if (selected) "" else "", if (selected) "" else "")
            )
        LETrashCleanMONCLEANER.start(
            activity,
            StringDecoder.decode("", ""),
            ""
        )
    }

    override fun getIconRes(): Int {
        return R.drawable.ir
    }

    override fun getTitleRes(): Int {
        return R.string.pc
    }

    override fun getSummaryRes(): Int {
        return R.drawable.ir
    }
}
