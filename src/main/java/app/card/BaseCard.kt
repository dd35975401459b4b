/*
 * Defines the common base for cards and a name-based factory that maps a configured item name to a
 * new card or page instance bound to the same Activity. Subclasses supply icon, title and summary
 * resources and a selection hook, and may override getItems to expose child cards. resolve and
 * resolveAll let a card turn lists of names into children through the same factory.
 */
package app.card

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.page.BatteryPage
import app.page.CleanPage
import app.page.NotifyPage
import app.page.PermissionPage
import app.page.ScanPage
import app.page.SpacePage
import app.tool.ToolCard
import com.lemon.cleaner.app.StringDecoder

/**
 * 基础卡。
 */
abstract class BaseCard(val activity: Activity) {

    companion object Factory {

        /**
         * Compares itemName with each decoded key in order and returns a new instance for the
         * first match, so if two keys decode alike only the earlier branch is reachable. A name
         * matching no key gives null. ShareItem branches receive itemName, so one class serves
         * several names.
         */
        fun create(activity: Activity, itemName: String): BaseCard? {
            return when (itemName) {
                StringDecoder.decode("", "") -> LargeFileItem(activity)
                StringDecoder.decode("", "") -> ScreenshotItem(activity)
                StringDecoder.decode("", "") -> ShareItem(activity, itemName)
                StringDecoder.decode("", "") -> ShareItem(activity, itemName)
                StringDecoder.decode("", "") -> ShareItem(activity, itemName)
                StringDecoder.decode("", "") -> VideoCleanItem(activity)
                StringDecoder.decode("", "") -> ApkCleanItem(activity)
                StringDecoder.decode("", "") -> SpacePage(activity)
                StringDecoder.decode("", "") -> PhotoDuplicateItem(activity)
                StringDecoder.decode("", "") -> ScanPage(activity)
                StringDecoder.decode("", "") -> ContactsCleanItem(activity)
                StringDecoder.decode("", "") -> NotifyPage(activity)
                StringDecoder.decode("", "") -> PhotoCleanItem(activity)
                StringDecoder.decode("", "") -> ShareItem(activity, itemName)
                StringDecoder.decode("", "") -> BatteryPage(activity)
                StringDecoder.decode("", "") -> DialogItem(activity)
                StringDecoder.decode("", "") -> PermissionPage(activity)
                StringDecoder.decode("", "") -> PhotoScanCard(activity)
                StringDecoder.decode("", "") -> PhotoBackupCard(activity)
                StringDecoder.decode("", "") -> CleanPage(activity)
                StringDecoder.decode("", "") -> PhotoCleanCard(activity)
                StringDecoder.decode("", "") -> ToolCard(activity)
                StringDecoder.decode("", "") -> ShareItem(activity, itemName)
                StringDecoder.decode("", "") -> ShareItem(activity, itemName)
                else -> null
            }
        }

    }

    /**
     * Builds with this card's own activity, so child cards share the parent's Activity.
     */
    fun resolve(name: String): BaseCard? {
        return create(activity, name)
    }

    /**
     * Default has no children; container cards override this.
     */
    open fun getItems(): ArrayList<BaseCard> = arrayListOf()

    /**
     * Keeps input order and drops names the factory cannot map, so an empty or all-unknown list
     * yields an empty list, and a repeated name yields separate instances.
     */
    fun resolveAll(items: List<String>): ArrayList<BaseCard> {
        val result = arrayListOf<BaseCard>()
        items.forEach {
            resolve(it)?.apply { result.add(this) }
        }
        return result
    }

    @DrawableRes
    abstract fun getIconRes(): Int

    @StringRes
    abstract fun getTitleRes(): Int

    @StringRes
    abstract fun getSummaryRes(): Int

    /**
     * 设置选中状态
     */
    abstract fun setSelected(selected: Boolean)

}
