/*
 * Defines a card that, when selected, logs an analytics event and then opens TrashCleanActivity
 * from the hosting activity. Its three resource getters return fixed resource ids for the base
 * card to display.
 */
package app.card

import android.app.Activity
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.fc.ui.TrashCleanActivity
import app.adjust.Analytics

class ContactsCleanItem(activity: Activity) : BaseCard(activity) {
    /**
     * Logging runs first, so the event is recorded even if starting the activity throws.
     */
    override fun setSelected(selected: Boolean) {
        Analytics.getInstance()
            .logEvent(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode(if (selected) "" else "", if (selected) "" else "")
            )
        TrashCleanActivity.start(
            activity,
            StringDecoder.decode("", ""),
            ""
        )
    }

    override fun getIconRes(): Int {
        return R.drawable.j0
    }

    override fun getTitleRes(): Int {
        return R.string.pi
    }

    override fun getSummaryRes(): Int {
        return R.drawable.j0
    }
}
