/*
 * Binds each AppInfo into an inflated DbBinding row, turning install time and size into display
 * text and reflecting the selected flag on a checkbox. Install time -1 and negative sizes show the
 * unavailable text, while zero or too-small values show the none text. Dates within the last month
 * are shown as relative phrases, and older ones as a formatted date.
 */
package com.lemon.cleaner.app.fc.uninstallapp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.tool.BaseItemAdapter
import com.lemon.cleaner.app.tool.BindingViewHolder
import com.lemon.cleaner.lib.utils.AppContext
import com.lemon.clean.antivirus.luckygo.R
import binding.DbBinding
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import app.adapters.ItemClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class UnInstallAppAdapter(
    val onItemClick: (AppInfo) -> Unit
) : BaseItemAdapter<AppInfo, RecyclerView.ViewHolder>() {

    /**
     * Every row uses the same layout, so viewType is ignored, and onBindViewHolder casts the
     * holder back to the same binding type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<DbBinding>(
            LayoutInflater.from(parent.context),
            R.layout.db,
            parent,
            false
        )
        return BindingViewHolder<DbBinding>(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindingViewHolder = holder as BindingViewHolder<DbBinding>
        val appInfo = items[position]
        val binding = bindingViewHolder.binding
        binding.tvAppName.text = appInfo.appName
        binding.ivAppIcon.setImageDrawable(appInfo.icon)
        binding.tvDate.text = if (appInfo.installTime == -1L) {
            AppContext.get().getString(R.string.uninstall_value_unavailable)
        } else if (appInfo.installTime <= 0 || appInfo.installTime / 10000000000L == 0L) {
            AppContext.get().getString(R.string.uninstall_value_none)
        } else {
            // Compare calendar days by truncating both timestamps to midnight
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.MILLISECOND, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            // This is today's midnight in the default time zone; the same calendar is then reused
            // so the install time is truncated the same way.
            val timeInMillis = calendar.time.time
            calendar.time = Date(appInfo.installTime)
            calendar.set(Calendar.MILLISECOND, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            // Whole days between the two midnights; an install three days ago at 23:50 gives 3
            // regardless of the hour.
            val diff = (timeInMillis - calendar.time.time) / 86400000L
            // Today, yesterday and future dates all show the recent text, 2 to 30 days show the
            // count, and anything older shows a formatted date.
            val dateText = if (diff <= 0 || diff == 1L) {
                AppContext.get().getString(R.string.uninstall_time_recent)
            } else if (diff <= 30) {
                AppContext.get().getString(R.string.uninstall_time_days_ago, diff)
            } else {
                SimpleDateFormat(StringDecoder.decode("", ""), Locale.CHINA)
                    .format(appInfo.installTime)
            }
            AppContext.get().getString(R.string.uninstall_time_format, dateText)
        }
        // Negative sizes show the unavailable text, positive sizes a formatted size, and exactly 0
        // the none text.
        binding.tvSize.text = if (appInfo.size < 0) {
            AppContext.get().getString(R.string.uninstall_value_unavailable)
        } else if (appInfo.size != 0L) {
            FormatUtils.formatTrashSize(appInfo.size)
        } else {
            AppContext.get().getString(R.string.uninstall_value_none)
        }
        binding.cbSelected.isChecked = appInfo.selected
        // Each bind replaces the listener with one holding this item and its current position, so
        // a recycled row never keeps its previous item's listener.
        binding.cbSelected.setOnClickListener(ItemClickListener(this, appInfo, position, 3))
    }
}
