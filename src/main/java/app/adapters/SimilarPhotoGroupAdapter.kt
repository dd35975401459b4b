/*
 * Expandable grid of similar-photo groups, one adapter per similarity type. At construction, burst
 * groups (MORE_SHOOTING) have their best shot moved to the front. The type then decides whether
 * headers show a date and how large the cells are. Each child cell shows its photo, selection mask
 * and best badge, and passes check changes and taps to listeners that receive this adapter. The
 * SDK's group objects are read and reordered in place.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.cusview.ItemVisibilityLayout
import com.lemon.cleaner.app.tool.DateFormatter
import com.lemon.cleaner.lib.utils.DpUtils
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar.EnumPhotoSimilarType
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarGroupInfo
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo

import java.util.Collections

import app.base.ClickDispatcher

import binding.D0Binding
import binding.D1Binding

class SimilarPhotoGroupAdapter(
    context: Context?,
    initGroups: List<PhotoSimilarGroupInfo>,
    columnCount: Int,
    val similarApi: IPhotoSimilar,
    private val similarType: EnumPhotoSimilarType,
    val sourceTag: String
) : BaseGridExpandableListAdapter<PhotoSimilarGroupInfo, PhotoSimilarItemInfo, D1Binding, D0Binding>(initGroups, columnCount, context!!) {

    /**
     * The swap acts on each group's own item list, so the caller's groups see the new order too.
     */
    init {
        // Move the best shot of each group to the first position
        if (similarType == EnumPhotoSimilarType.MORE_SHOOTING) {
            for (group in initGroups) {
                // Defaults to the front slot. If no item is best, or the best is already first, no
                // swap happens.
                var index = DEFAULT_INDEX
                for (i in 0 until group.mItemList.size) {
                    // Only the first best item found is moved. Example: [a, b, best] becomes
                    // [best, b, a], because the swap also moves a to best's old place.
                    if (group.mItemList[i].isBest) {
                        index = i
                        break
                    }
                }
                if (index != DEFAULT_INDEX) {
                    Collections.swap(group.mItemList, index, DEFAULT_INDEX)
                }
            }
        }
    }

    override fun bindGroupView(binding: D1Binding, group: PhotoSimilarGroupInfo, isExpanded: Boolean) {
        // Only these three types have a meaningful group time. Other types hide the date line.
        if (similarType == EnumPhotoSimilarType.BEAUTIFY_PHOTO
            || similarType == EnumPhotoSimilarType.MORE_SHOOTING
            || similarType == EnumPhotoSimilarType.CONTINUOUS_SHOOTING
        ) {
            // The group time is in seconds and is scaled to milliseconds for the formatter.
            binding.dateText.text = DateFormatter.formatDateMillis(group.time * 1000)
        } else {
            binding.dateText.setVisibility(View.GONE)
        }
    }

    override fun bindChildView(binding: D0Binding, item: PhotoSimilarItemInfo, group: PhotoSimilarGroupInfo) {
        val photoInfo = item as PhotoSimilarItemInfo?
        if (photoInfo != null) {
            val isSelected = photoInfo.isSelected
            binding.checkBox.isChecked = isSelected
            binding.selectedMask.visibility = if (photoInfo.isSelected) View.VISIBLE else View.GONE
            // The badge is shown only for burst photos that the SDK marked best, so other types
            // never show it.
            binding.bestBadge.visibility =
                if (photoInfo.similarType == IPhotoSimilar.EnumPhotoSimilarType.MORE_SHOOTING && photoInfo.isBest)
                    View.VISIBLE else View.GONE
            // Only the original data is cached on disk. Resized copies are decoded again.
            Glide.with(context).load(photoInfo.imagePath)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(ResourcesCompat.getDrawable(context.resources, R.mipmap.bp, null))
                .centerCrop().into(binding.photoImage)
            // A new listener is attached on every bind, so a recycled cell reports for its current
            // photo.
            binding.checkBox
                .setOnCheckedChangeListener(
                    SelectionChangeListener(
                        0,
                        photoInfo,
                        this
                    )
                )
            // A tap on the photo is kept apart from its check box.
            binding.photoImage
                .setOnClickListener(ClickDispatcher(4, this, photoInfo))
        }
    }

    override fun createGroupBinding(parent: ViewGroup?): D1Binding {
        return D1Binding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun createChildBinding(parent: ItemVisibilityLayout<ViewBinding>): D0Binding {
        return D0Binding.inflate(LayoutInflater.from(context), parent, false)
    }

    /**
     * Larger cells for the three photo types: 105dp tall with 4dp margins. Other types get 84dp
     * with 2dp margins. The weight of 1 splits each row equally among the columns.
     */
    override fun createChildLayoutParams(): LinearLayout.LayoutParams {
        val margin: Int
        val layoutParams: LinearLayout.LayoutParams
        when (similarType) {
            EnumPhotoSimilarType.BEAUTIFY_PHOTO, EnumPhotoSimilarType.MORE_SHOOTING, EnumPhotoSimilarType.CONTINUOUS_SHOOTING -> {
                margin = DpUtils.dp2px(context, 4f)
                layoutParams = LinearLayout.LayoutParams(0, DpUtils.dp2px(105f))
            }
            else -> {
                margin = DpUtils.dp2px(context, 2f)
                layoutParams = LinearLayout.LayoutParams(0, DpUtils.dp2px(84f))
            }
        }
        layoutParams.weight = 1f
        layoutParams.leftMargin = margin
        layoutParams.rightMargin = margin
        layoutParams.bottomMargin = margin
        layoutParams.topMargin = margin
        return layoutParams
    }

    override fun getChildItems(groupPosition: Int): List<PhotoSimilarItemInfo> {
        // A missing group gives an empty list, so nothing is drawn for it.
        val group = getGroup(groupPosition) as PhotoSimilarGroupInfo?
        return if (group != null) group.mItemList!! else ArrayList<PhotoSimilarItemInfo>()
    }

    companion object {
        /**
         * The slot the best shot is moved into.
         */
        const val DEFAULT_INDEX = 0
    }
}
