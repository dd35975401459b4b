/*
 * A placeholder card with zero icon and summary resources, a title, and a selection handler that
 * does nothing.
 */
package app.card

import android.app.Activity
import com.lemon.clean.antivirus.luckygo.R

class EmptyCard(activity: Activity) : BaseCard(activity) {

    override fun getIconRes(): Int = 0

    override fun getTitleRes(): Int = R.string.p5

    override fun getSummaryRes(): Int = 0

    override fun setSelected(selected: Boolean) {
    }

}
