/*
 * Binds VideoGroup items as either D8Binding category headers or DdBinding rows for single videos.
 * Headers summarize how much of a category's video size is selected. Video rows show a rounded
 * thumbnail, title, size, duration and last-modified time. getItemViewType passes types 0 and 1
 * through, and getItemLayoutRes maps them to the d8 and dd layouts. Check taps on either row only
 * hand the group to the listener, which must change the selection and rebind; the adapter never
 * edits selection itself.
 */
package app.adapters

import android.content.Context
import android.text.format.DateUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import binding.D8Binding
import binding.DdBinding
import app.model.VideoGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.utils.CornerTransformation
import com.lemon.cleaner.lib.utils.DpUtils
import com.lemon.clean.antivirus.luckygo.R
import com.qihoo.cleandroid.sdk.utils.FormatUtils

class VideoTrashAdapter(context: Context?,
 data: ArrayList<VideoGroup>?) : BaseBindingAdapter<VideoGroup, ViewDataBinding>(context!!, data) {

    /**
     * Notified with the tapped group; while it is null, check taps are ignored.
     */
    var listener: OnVideoCheckListener? = null

    /**
     * Types 0 and 1 become view types directly; other values defer to the base adapter.
     */
    override fun getItemViewType(position: Int): Int {
        val type = items[position].type
        if (type == 0) {
            return 0
        } else if (type == 1) {
            return 1
        } else {
            return super.getItemViewType(position)
        }
    }

    /**
     * Type 0 and any unknown value use d8; only 1 uses dd.
     */
    override fun getItemLayoutRes(position: Int): Int {
        when (position) {
            0 -> return R.layout.d8
            1 -> return R.layout.dd
            else -> return R.layout.d8
        }
    }

    override fun bindItem(binding: ViewDataBinding, item: VideoGroup, holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        val groupInfo = item
        if (binding is D8Binding) {
            val expanded = groupInfo.isExpanded
            val background = if (expanded) R.drawable.gd else R.drawable.gb
            binding.root.setBackgroundResource(background)

            val category = groupInfo.category
            binding.q.setImageResource(if (expanded) R.mipmap.ai else R.mipmap.ah)
            // A null icon, or any exception while reading it, falls back to the c4 image, so a bad
            // category icon does not break the bind.
            try {
                val icon = category.icon
                if (icon != null) {
                    binding.r.setImageDrawable(icon)
                } else {
                    binding.r.setImageResource(R.mipmap.c4)
                }
            } catch (e: Exception) {
                binding.r.setImageResource(R.mipmap.c4)
            }

            binding.t.text = category.name
            binding.p.visibility = View.VISIBLE
            var description: String
            var totalSize: Long
            var selectSize: Long
            // allSelected shows au and counts the whole total as selected. An empty video list
            // also reports the total as selected. Otherwise, only the selected videos are summed.
            if (category.allSelected) {
                binding.p.setImageResource(R.mipmap.au)
                totalSize = category.totalSize
                selectSize = category.totalSize
                description = String.format(
                        StringDecoder.decode("", ""),
                        FormatUtils.formatTrashSize(selectSize),
                        FormatUtils.formatTrashSize(totalSize))
            } else {
                val list = category.videoItems
                if (list.size <= 0) {
                    totalSize = category.totalSize
                    selectSize = totalSize
                    description = String.format(StringDecoder.decode("", ""),
                            FormatUtils.formatTrashSize(selectSize),
                            FormatUtils.formatTrashSize(totalSize))
                } else {
                    selectSize = 0
                    var selectCount = 0
                    // Example: four videos of 5, 5, 10 and 20 MB with only the 10 MB one selected
                    // give selectCount 1 and selectSize 10 MB, so bn is shown beside the
                    // category's stored total.
                    for (wrapper in list) {
                        if (wrapper.info.isSelected) {
                            selectCount += 1
                            selectSize += wrapper.info.size
                        }
                    }

                    if (selectCount == list.size) {
                        binding.p.setImageResource(R.mipmap.au)
                    } else {
                        binding.p.setImageResource(if (selectCount == 0) R.mipmap.c2 else R.mipmap.bn)
                    }
                    totalSize = category.totalSize
                    description = String.format(StringDecoder.decode("", ""),
                            FormatUtils.formatTrashSize(selectSize),
                            FormatUtils.formatTrashSize(totalSize))
                }
            }
            binding.s.text = description
            // The selected state mirrors allSelected, so a partly selected category is not marked
            // selected.
            binding.p.isSelected = category.allSelected
            // No new state is passed; the listener alone decides what a tap on the group means.
            binding.p.setOnClickListener {
                listener?.onVideoChecked(groupInfo)
            }
        } else if (binding is DdBinding) {
            val videoInfo = groupInfo.videoItem
            val parentGroup = groupInfo.parent
            // The last child of its parent, matched by identity, gets ge; every other video row,
            // and any row without a parent, gets g_.
            val hasMask = (parentGroup != null && !parentGroup.children.isEmpty()
                    && groupInfo === parentGroup.children[parentGroup.children.size - 1])
            val background = if (hasMask) R.drawable.ge else R.drawable.g_
            binding.root.setBackgroundResource(background)

            // Hidden on every bind so a recycled row does not stay visible. ImageLoadListener
            // shows it again only after this thumbnail loads, and it stays hidden if the load
            // fails.
            binding.r.visibility = View.GONE

            // 加载视频缩列图
            val ctx = context
            val loadListener = ImageLoadListener(binding)
            // The thumbnail is requested at 64 by 48 dp converted to pixels, then center-cropped
            // and rounded by CornerTransformation(8). c4 is the placeholder, and both original and
            // transformed data are cached on disk.
            Glide.with(ctx)
                    .load(videoInfo.info.iconPath)
                    .apply(RequestOptions()
                            .placeholder(R.mipmap.c4)
                            .override(DpUtils.dp2px(ctx, 64.0f), DpUtils.dp2px(ctx, 48.0f))
                            .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), CornerTransformation(8))
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                    .listener(loadListener)
                    .into(binding.q)

            // 视频名称
            binding.v.text = videoInfo.info.title

            // 单选按钮
            binding.p.visibility = View.VISIBLE
            binding.p.isSelected = videoInfo.info.isSelected
            binding.p.setOnClickListener {
                listener?.onVideoChecked(groupInfo)
            }

            // 视频大小
            var desc = FormatUtils.formatTrashSize(videoInfo.info.size)
            binding.s.text = desc

            // 视频时长，格式为 时+分隔符+分+分隔符+秒，不足两位补前缀
            val zeroPrefix = StringDecoder.decode("", "")
            val separator = StringDecoder.decode("", "")
            var hourText = StringDecoder.decode("", "")
            var minuteText = StringDecoder.decode("", "")
            var secondText = StringDecoder.decode("", "")
            // The duration is in milliseconds and is truncated to whole seconds; under one second,
            // every part keeps its decoded default text.
            val videoDurationSecond = videoInfo.info.duration / 1000
            if (videoDurationSecond > 0L) {
                val seconds = videoDurationSecond % 60
                // Each part gets zeroPrefix only when it is below 10. Example: 3725000 ms gives
                // 3725 s, so seconds are 5, total minutes are 62 with minutes 2, and total hours
                // are 1, each of them prefixed.
                secondText = (if (seconds >= 10L) "" else zeroPrefix) + seconds
                val totalMinutes = videoDurationSecond / 60
                // Minutes and hours are only recomputed when the larger total is non-zero, so a
                // 45-second video keeps the default minute and hour text.
                if (totalMinutes > 0L) {
                    val minutes = totalMinutes % 60
                    minuteText = (if (minutes >= 10L) "" else zeroPrefix) + minutes
                    val totalHours = totalMinutes / 60
                    if (totalHours > 0L) {
                        val hours = totalHours % 60
                        hourText = (if (hours >= 10L) "" else zeroPrefix) + hours
                    }
                }
            }
            // The three parts are always joined with two separators, even while the hour or minute
            // text is still its default.
            desc = hourText + separator + minuteText + separator + secondText
            binding.u.text = desc

            // 最后修改时间
            desc = DateUtils.formatDateTime(ctx, videoInfo.lastModified,
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_TIME)
            binding.t.text = desc
        }
    }

    /**
     * Not a fun interface, so Kotlin callers assign an object expression rather than a lambda.
     */
    interface OnVideoCheckListener {
        fun onVideoChecked(item: VideoGroup?)
    }

    companion object {
    }
}
