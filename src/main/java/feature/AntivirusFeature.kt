/*
 * Supplies the antivirus result page's menu resource, handles one of its items by opening
 * ItemSelectActivity and logging an analytics event, and reveals the result container.
 */
package feature

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.fc.ui.ItemSelectActivity
import com.lemon.cleaner.app.fc.ui.result.ResultActivity
import app.adjust.Analytics
import app.base.BaseBindingActivity

/** The antivirus scan's part of the result page: its menu (the trusted apps) and its own result header. */
object AntivirusFeature {
    @JvmStatic
    fun getAntivirusResultMenu(): Int = R.menu.h

    @JvmStatic
    fun onResultMenuItemClick(activity: ResultActivity, itemId: Int, source: String, type: String) {
        // Any other item id is ignored.
        if (itemId == R.id.bc) {
            // the trusted apps page, as the antivirus list's own menu opens it
            val intent = Intent(activity, ItemSelectActivity::class.java)
            // The opened page gets the same source value that the analytics event below reports
            // along with type.
            intent.putExtra(BaseBindingActivity.EXTRA_SOURCE, source)
            activity.startActivity(intent)
            Analytics.getInstance().logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), source, type)
        }
    }

    /** Shows the antivirus result header in [container] in place of the lottie animation. */
    @JvmStatic
    fun inflateAntiVirusResult(container: FrameLayout) {
        // Only the visibility changes; whatever the container already holds is what appears.
        container.visibility = View.VISIBLE
    }
}
