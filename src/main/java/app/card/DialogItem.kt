/*
 * Defines a card whose selection branches on an AdsUtils.isPackageInstalled check. If that package
 * is absent, it shows a dialog through DialogController. If it is present, it logs an analytics
 * event and opens CleanActivity. The resource getters return fixed ids.
 */
package app.card

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.clean.ui.CleanActivity
import com.lemon.cleaner.lib.utils.AdsUtils
import app.adjust.Analytics

class DialogItem(val hostActivity: Activity) : BaseCard(hostActivity) {
    /**
     * One controller is created per card and reused on every selection that takes the dialog
     * branch.
     */
    val dialog = DialogController()
    override fun setSelected(selected: Boolean) {
        // The selected flag only changes the logged value, never which branch runs.
        if (!AdsUtils.isPackageInstalled(StringDecoder.decode("", ""))) {
            // The cast requires the host to be a FragmentActivity, and any other Activity throws
            // ClassCastException here.
            dialog.showDialog((hostActivity as FragmentActivity).supportFragmentManager)
        } else {
            Analytics.getInstance()
                .logEvent(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode(if (selected) "" else "", if (selected) "" else "")
                )
            CleanActivity.start(
                activity,
                StringDecoder.decode("", ""),
                ""
            )
        }
    }

    override fun getIconRes(): Int {
        return R.drawable.`is`
    }

    override fun getTitleRes(): Int {
        return R.string.p8
    }

    override fun getSummaryRes(): Int {
        return R.drawable.`is`
    }
}
