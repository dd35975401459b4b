/*
 * Builds a card whose children come from config.sourcePages; it has zero icon, title and summary
 * resources and ignores selection.
 */
package app.page

import android.app.Activity
import app.card.BaseCard
import app.config.AppConfig

class SourcePage(
    activity: Activity,
    val config: AppConfig
) : BaseCard(activity) {

  override fun getItems(): ArrayList<BaseCard> {
    val items = ArrayList<BaseCard>()
    val pages = config.sourcePages
    pages.forEach {
      // Each entry goes through resolve, and entries that resolve to null are dropped while the
      // rest keep their configured order.
      resolve(it)?.apply {
        items.add(this)
      }
    }
    return items
  }

  override fun getIconRes(): Int = 0

  override fun getTitleRes(): Int = 0

  override fun getSummaryRes(): Int = 0

  override fun setSelected(selected: Boolean) = Unit
}
