/*
 * Defines a group card whose children come from resolveAll over provider.otherKeys. Selecting it
 * does nothing, and its icon and summary ids are 0.
 */
package app.card

import android.app.Activity
import app.config.AppConfig
import com.lemon.clean.antivirus.luckygo.R

class OtherItem(activity: Activity, val provider: AppConfig) : BaseCard(activity) {
    override fun getItems(): ArrayList<BaseCard> {
        // otherKeys is read from the provider on each call and is not cached in this card.
        return resolveAll(provider.otherKeys)
    }

    override fun setSelected(selected: Boolean) {

    }

    override fun getIconRes(): Int {
        return 0
    }

    override fun getTitleRes(): Int {
        return R.string.jg
    }

    override fun getSummaryRes(): Int {
        return 0
    }

}
