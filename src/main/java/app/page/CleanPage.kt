/*
 * A page card with zero icon, title and summary resources that reports selection to
 * DefaultProvider.
 */
package app.page

import android.app.Activity
import app.card.BaseCard
import app.singleton.DefaultProvider

class CleanPage(
    activity: Activity,
) : BaseCard(activity) {

  override fun getIconRes(): Int = 0

  override fun getTitleRes(): Int = 0

  override fun getSummaryRes(): Int = 0

  /**
   * The selected flag is ignored, so deselecting also reports the activity.
   */
  override fun setSelected(selected: Boolean) {
    DefaultProvider.onPageSelected(activity)
  }
}
