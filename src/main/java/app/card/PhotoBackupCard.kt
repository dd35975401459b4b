/*
 * On selection changes it logs an analytics event and then opens a share chooser screen. The
 * event's last value differs by the selection flag. Icon and summary return the same drawable.
 */
package app.card

import app.adjust.Analytics
import android.app.Activity
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.clean.ui.ShareChooserActivity
import com.lemon.clean.antivirus.luckygo.R
import java.util.Locale

class PhotoBackupCard(activity: Activity) : BaseCard(activity) {
    override fun getIconRes(): Int = R.drawable.iu
    override fun getTitleRes(): Int = R.string.iw
    override fun getSummaryRes(): Int = R.drawable.iu

    override fun setSelected(selected: Boolean) {
        val from = if (selected) {
            StringDecoder.decode("", "")
        } else {
            StringDecoder.decode("", "")
        }
        // The event is logged before the screen starts, so it is recorded even if the launch
        // fails.
        Analytics.getInstance().logEvent(
            StringDecoder.decode("", ""),
            String.format(Locale.CHINA, StringDecoder.decode("", ""), StringDecoder.decode("", "")),
            from
        )

        ShareChooserActivity.start(activity, StringDecoder.decode("", ""), "")
    }
}
