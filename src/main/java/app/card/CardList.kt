/*
 * Builds a grouping card from the keys in the given AppConfig; it has no icon or summary and
 * ignores selection.
 */
package app.card

import android.app.Activity
import com.lemon.clean.antivirus.luckygo.R
import app.config.AppConfig

class CardList(activity: Activity, val source: AppConfig) : BaseCard(activity) {

    override fun getIconRes(): Int = 0

    override fun getTitleRes(): Int = R.string.p5

    override fun getSummaryRes(): Int = 0

    override fun setSelected(selected: Boolean) {
    }

    override fun getItems(): ArrayList<BaseCard> {
        val list = ArrayList<BaseCard>()
        val keys = source.cardKeys
        for (index in keys.indices) {
            // Keys that resolve to null are skipped, so the list keeps key order but may be
            // shorter.
            resolve(keys[index])?.let {
                list.add(it)
            }
        }
        return list
    }
}
