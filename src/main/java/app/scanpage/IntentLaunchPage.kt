/*
 * Builds a page entirely from a ScanConfig looked up by target, so one class serves any target
 * that FuncConfigFactory resolves. The target string also acts as the key, which gives each target
 * its own isDue timer in Prefs. perform asks the config's launcher for an Intent built from the
 * activity and defaultKey, starts it, and then calls back.
 */
package app.scanpage

import androidx.fragment.app.FragmentActivity
import com.lemon.cleaner.app.dialog.ExitDialogAction
import com.lemon.cleaner.app.batteryfunc.FuncConfigFactory
import com.lemon.cleaner.app.batteryfunc.ScanConfig

class IntentLaunchPage(activity: FragmentActivity, val target: String) :
    BasePage(activity) {
    /**
     * The config is fetched once, during construction, so every getter below reads the same
     * instance.
     */
    val config: ScanConfig = FuncConfigFactory.getConfig(target)

    /**
     * Page properties read config fields with different names; for example, titleRes reads
     * summaryRes and iconRes reads interval.
     */
    override val titleRes: Int
        get() = config.summaryRes

    override val subtitleRes: Int
        get() = config.iconRes

    override val summaryRes: Int
        get() = config.primary

    override val actionTextRes: Int
        get() = config.flags

    override val hintRes: Int
        get() = config.timeout

    override val iconRes: Int
        get() = config.interval

    override val tipRes: Int
        get() = config.retries

    override val key: String
        get() = target

    override val imageRes: Int
        get() = config.tertiary

    override val buttonRes: Int
        get() = config.secondary

    override fun perform(callback: () -> Unit) {
        val launcher =
            config.launcher
        // startActivity takes an Intent, so the launcher must return one.
        activity.startActivity(
            launcher.invoke(
                activity,
                defaultKey,
                ""
            )
        )
        callback.invoke()
    }

    override fun onFinished(action: ExitDialogAction) {
        activity.finish()
        action.invoke()
    }
}
