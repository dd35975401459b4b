/*
 * Binds NotificationItem rows to the cl layout with the posting app's icon, title, a time label
 * and content text. The icon is looked up by package name through IconUtils and the AppContext
 * package manager. The time label depends on how old the post is: older than a day gives a fixed
 * string, anything newer gets a formatted time.
 */
package app.adapters

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.text.format.DateUtils
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import binding.ClBinding
import app.notification.NotificationItem
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.utils.AppContext
import com.lemon.cleaner.lib.utils.IconUtils
import java.text.SimpleDateFormat
import java.util.ArrayList

class RecentFileAdapter(context: Context?, list: ArrayList<NotificationItem>?) : BaseBindingAdapter<NotificationItem, ViewDataBinding>(context!!, list) {

    override fun bindItem(binding: ViewDataBinding, info: NotificationItem, holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        val itemBinding = binding as ClBinding

        val packageName = info.packageName
        // An empty package name skips the icon update entirely.
        if (!TextUtils.isEmpty(packageName)) {
            val iconBitmap = IconUtils.getAppIcon(AppContext.context.packageManager, packageName)
            // Only a non-null, unrecycled bitmap is wrapped in a BitmapDrawable. Otherwise the a4
            // mipmap is used.
            val imgValue =
                if (iconBitmap != null && !iconBitmap.isRecycled)
                    BitmapDrawable(AppContext.context.resources, iconBitmap)
                else null ?: ResourcesCompat.getDrawable(AppContext.context.resources, R.mipmap.a4, null)

            itemBinding.iconImage.setImageDrawable(imgValue)
        }
        itemBinding.titleText.text = info.title
        val postTime = info.postTime
        // A postTime of zero or less leaves the time text unchanged.
        if (postTime > 0) {
            val context = AppContext.context
            // Posts more than DAY_IN_MILLIS (86,400,000 ms) old get the my string with argument 1.
            // For example, a post 25 hours old is past the cutoff, while one 2 hours old is
            // formatted with a SimpleDateFormat whose pattern comes from StringDecoder.
            val timeLabel = if (System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS > postTime) {
                context.getString(R.string.my, 1)
            } else {
                SimpleDateFormat(StringDecoder.decode("", "")).format(postTime)
            }
            // An empty label does not overwrite the time text.
            if (!TextUtils.isEmpty(timeLabel)) {
                itemBinding.timeText.text = timeLabel
            }
        }
        itemBinding.contentText.text = info.text
    }

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.cl
    }
}
