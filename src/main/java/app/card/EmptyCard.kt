package app.card

import android.app.Activity
import com.lemon.clean.antivirus.luckygo.R

class EmptyCard(activity: Activity) : BaseCard(activity) {

    override val iconRes: Int
        get() = 0

    override val titleRes: Int
        get() = R.string.p5

    override val summaryRes: Int
        get() = 0

    override fun setSelected(selected: Boolean) {
    }

}
