/*
 * Card whose children are built from the phoneItems configuration list through resolveAll. It sets
 * only a title resource, returns 0 for icon and summary, and ignores selection.
 */
package app.card

import android.app.Activity
import app.config.AppConfig
import com.lemon.clean.antivirus.luckygo.R

/**
 * 手机相关卡。
 */
class PhoneCard(activity: Activity, val settings: AppConfig) : BaseCard(activity) {

    override fun getItems(): ArrayList<BaseCard> {
        return resolveAll(settings.phoneItems)
    }

    override fun getIconRes(): Int {
        return 0
    }

    override fun getTitleRes(): Int {
        return R.string.jh
    }

    override fun getSummaryRes(): Int {
        return 0
    }

    override fun setSelected(selected: Boolean) {

    }
}
