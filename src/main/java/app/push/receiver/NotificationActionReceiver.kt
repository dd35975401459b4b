/*
 * Turns a tapped notification action into a stack of screens. onReceive reads a type code and an
 * optional data string from the intent and stores them in the two fields. It then chooses a target
 * activity intent, a module label and a page-from label for that code. Finally it starts, in
 * order, the main activity on a cleared task, the target and the splash activity, and drops the
 * target when it resolves to the same class as the main activity.
 */
package app.push.receiver

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.SplashActivity
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.clean.ui.CloudScanActivity
import com.lemon.cleaner.app.fc.ui.ScanActivity
import com.lemon.cleaner.app.fc.battery.BatteryInfoActivity
import com.lemon.cleaner.app.fc.ui.photo.SimilarPhotoListActivity
import com.lemon.cleaner.app.fc.ui.photo.SimilarPhotoEntryActivity
import com.lemon.cleaner.app.main.MainActivity
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.lib.utils.AppContext


open class NotificationActionReceiver : BroadcastReceiver() {

    /**
     * Reset on every onReceive; it is -1 when the extra is absent, which falls through to the
     * default branch.
     */
    var targetType: Int = 0
    /**
     * Null when the extra is missing; only codes 5005 and 5009 use it, and only when it is
     * non-empty.
     */
    var extraData: String? = null

    companion object Keys {
        @JvmField
        val typeExtraKey: String = StringDecoder.decode("", "")
        @JvmField
        val dataExtraKey: String = StringDecoder.decode("", "")
    }

    /**
     * Example: code 5009 with data "x" sets module to "x" and targets CloudScanActivity, so the
     * stack started is home, cloud scan and splash.
     */
    final override fun onReceive(context: Context, intent: Intent) {
        targetType = intent.getIntExtra(typeExtraKey, -1)
        extraData = intent.getStringExtra(dataExtraKey)
        // Codes 5007 and 5001 keep this default module label because they never read extraData.
        var module = StringDecoder.decode("", "")
        val pageFrom: String
        val launchIntent: Intent
        when(targetType) {
            5005 -> {
                if (!TextUtils.isEmpty(extraData)) {
                    module = extraData!!
                }
                launchIntent = Intent(AppContext.context, ScanActivity::class.java)
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK;
                // this branch adds it to its own intent.
                if (AppContext.context !is Activity) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // The module label is passed through StatisticsReporter.normalizeName before it is
                // stored as an extra.
                launchIntent.putExtra(StringDecoder.decode("", ""), StatisticsReporter.normalizeName(module))
                pageFrom = StringDecoder.decode("", "")
            }
            5007 -> {
                // Compares a fixed value against a string resource to choose between the entry
                // page and the list page.
                if (TextUtils.equals(StringDecoder.decode("", ""), AppContext.context.getString(R.string.ij))) {
                    launchIntent = SimilarPhotoEntryActivity.createIntent(AppContext.context, module)
                } else {
                    launchIntent = SimilarPhotoListActivity.createIntent(AppContext.context, module)
                }
                pageFrom = StringDecoder.decode("", "")
            }
            5009 -> {
                if (!TextUtils.isEmpty(extraData)) {
                    module = extraData!!
                }
                launchIntent = CloudScanActivity.createIntent(AppContext.context, module)
                pageFrom = StringDecoder.decode("", "")
            }
            // Codes 4999 and 5000 are handled the same way, and both target the main activity with
            // an empty page-from label.
            4999 -> {
                module = StringDecoder.decode("", "")
                launchIntent = MainActivity.createIntent(AppContext.context, module)
                pageFrom = ""
            }
            5000 -> {
                module = StringDecoder.decode("", "")
                launchIntent = MainActivity.createIntent(AppContext.context, module)
                pageFrom = ""
            }
            5001 -> {
                launchIntent = BatteryInfoActivity.createIntent(AppContext.context, module)
                pageFrom = StringDecoder.decode("", "")
            }
            else -> {
                // Any other code, including -1 from a missing extra, opens the main activity with
                // empty module and page labels.
                launchIntent = MainActivity.createIntent(AppContext.context, "")
                module = ""
                pageFrom = ""
            }
        }

        var homeIntent = MainActivity.createIntent(AppContext.context, module)
        // CLEAR_TASK together with NEW_TASK discards the existing task, so this home intent
        // becomes the root of a fresh back stack.
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        var toolIntent = SplashActivity.createIntent(AppContext.context, module, pageFrom)
        val homeComponent = homeIntent.component
        val launchComponent = launchIntent.component
        // The target page is left out when it is the home page itself.
        if (homeComponent == null || launchComponent == null || homeComponent.className != launchComponent.className) {
            // With startActivities only the last intent is shown; the earlier ones form the back
            // stack, so Back from the splash screen goes to the target and then to home.
            context.startActivities(arrayOf(homeIntent, launchIntent, toolIntent))
        } else {
            context.startActivities(arrayOf(homeIntent, toolIntent))
        }
    }
}
