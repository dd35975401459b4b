/*
 * Selecting the card logs an Analytics event whose last value depends on the flag, then opens
 * CloudScanActivity with a source extra under BaseBindingActivity.EXTRA_SOURCE. Both true and
 * false open the scan; only the logged value differs.
 */
package app.tool

import android.app.Activity
import android.content.Intent
import app.adjust.Analytics
import app.base.BaseBindingActivity
import app.card.BaseCard
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.clean.ui.CloudScanActivity

/** The antivirus card: opens the cloud scan of the installed apps. */
class ToolCard(activity: Activity) : BaseCard(activity) {
    override fun setSelected(selected: Boolean) {
        val from = StringDecoder.decode(if (selected) "" else "", if (selected) "" else "")
        Analytics.getInstance().logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), from)
        val intent = Intent(activity, CloudScanActivity::class.java)
        intent.putExtra(BaseBindingActivity.EXTRA_SOURCE, StringDecoder.decode("", ""))
        activity.startActivity(intent)
    }

    override fun getIconRes(): Int = R.drawable.it

    override fun getTitleRes(): Int = R.string.a7

    override fun getSummaryRes(): Int = R.drawable.it
}
