/*
 * Looks up a BaseCard for key once, at construction, and serves its title, icon and summary
 * resources; when there is no card, isEnabled is false and those getters return 0.
 */
package recommend

import android.app.Activity
import android.view.View
import app.adjust.Analytics
import app.card.BaseCard
import app.ui.cards.CardItem
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder

/**
 * A recommend card of the result page for the function [key]: the home page's card of that function
 * gives its icon and texts and opens it; [from] is the function the user just finished.
 */
open class ResultRecommendGenericCard(
    @JvmField val activity: Activity,
    @JvmField val key: String,
    @JvmField val from: String
) : CardItem {
    private val card: BaseCard? = BaseCard.create(activity, key)

    override fun isEnabled(): Boolean = card != null

    override fun getLayoutType(): Int = 0

    override fun getTitleRes(): Int = card?.getTitleRes() ?: 0

    override fun getIconRes(): Int = card?.getIconRes() ?: 0

    override fun getActionRes(): Int = R.string.js

    override fun getSummaryRes(): Int = card?.getSummaryRes() ?: 0

    override fun onClick(view: View) {
        // A tap marks the home card selected, logs an analytics event with the key-based label and
        // from, then finishes the result activity.
        card?.setSelected(true)
        Analytics.getInstance().logEvent(StringDecoder.decode("", ""), getActionLabel() + StringDecoder.decode("", ""), from)
        activity.finish()
    }

    override fun getActionLabel(): String = key
}
