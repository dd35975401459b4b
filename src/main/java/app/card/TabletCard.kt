/*
 * Card whose children are built from the tabletItems configuration list through resolveAll. It
 * sets only a title resource, returns 0 for icon and summary, and ignores selection.
 */
package app.card

import android.app.Activity
import app.config.AppConfig
import com.lemon.clean.antivirus.luckygo.R

/**
 * 平板相关卡。
 */
class TabletCard(activity: Activity, val settings: AppConfig) : BaseCard(activity) {

    override fun getItems(): ArrayList<BaseCard> {
        return resolveAll(settings.tabletItems)
    }

    override fun getIconRes(): Int {
        return 0
    }

    override fun getTitleRes(): Int {
        return R.string.ji
    }

    override fun getSummaryRes(): Int {
        return 0
    }

    override fun setSelected(selected: Boolean) {

    }
}
