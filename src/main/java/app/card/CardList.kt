package app.card

import android.app.Activity
import com.lemon.clean.antivirus.luckygo.R
import config.AppConfig

class CardList(activity: Activity, val source: AppConfig) : BaseCard(activity) {

    override val iconRes: Int
        get() = 0

    override val titleRes: Int
        get() = R.string.p5

    override val summaryRes: Int
        get() = 0

    override fun setSelected(selected: Boolean) {
    }

    override fun getItems(): ArrayList<BaseCard> {
        val list = ArrayList<BaseCard>()
        val keys = source.cardKeys
        for (index in keys.indices) {
            resolve(keys[index])?.let {
                list.add(it)
            }
        }
        return list
    }
}
