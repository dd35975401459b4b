/*
 * Card grouping junk-related items, whose children come from the junkItems configuration list,
 * with one item gated by a package check.
 */
package app.card

import android.app.Activity
import app.config.AppConfig
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.utils.AdsUtils

/**
 * 垃圾相关卡。
 */
class JunkCard(activity: Activity, val settings: AppConfig) : BaseCard(activity) {

    /**
     * An item is kept when the package check passes or when it is not the gated name. Only that
     * gated name is dropped when the check fails, and unknown names are still dropped by resolve.
     */
    override fun getItems(): ArrayList<BaseCard> {
        val result = arrayListOf<BaseCard>()
        settings.junkItems.forEach {
            // 开关关闭时跳过该项
            if (AdsUtils.isPackageInstalled(StringDecoder.decode("", ""))
                || it != StringDecoder.decode("", "")) {
                resolve(it)?.apply { result.add(this) }
            }
        }
        return result
    }

    override fun getIconRes(): Int {
        return 0
    }

    override fun getTitleRes(): Int {
        return R.string.o1
    }

    override fun getSummaryRes(): Int {
        return 0
    }

    override fun setSelected(selected: Boolean) {

    }
}
