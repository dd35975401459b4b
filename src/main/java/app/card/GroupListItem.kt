/*
 * Defines a group card whose children come from resolving each key in provider.groupKeys.
 * Selecting it does nothing, and its icon and summary ids are 0.
 */
package app.card

import android.app.Activity
import app.config.AppConfig
import com.lemon.clean.antivirus.luckygo.R

class GroupListItem(activity: Activity, val provider: AppConfig) : BaseCard(activity) {
    override fun getItems(): ArrayList<BaseCard> {
        // Keys for which resolve returns null are skipped, so the list can be shorter than
        // groupKeys, or empty when no key resolves.
        return ArrayList<BaseCard>().also { list ->
            provider.groupKeys.forEach { key -> resolve(key)?.let { list.add(it) } }
        }
    }

    override fun setSelected(selected: Boolean) {

    }

    override fun getIconRes(): Int {
        return 0
    }

    override fun getTitleRes(): Int {
        return R.string.lx
    }

    override fun getSummaryRes(): Int {
        return 0
    }

}
