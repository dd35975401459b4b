/*
 * Feeds the small thumbnail grid inside each category row and caps it at four tiles. The fourth
 * tile can carry a counter of photos not shown, computed from the overflow count passed in rather
 * than from the list size. Every tile image is center-cropped by Glide.
 */
package app.adapters

import android.content.Context
import android.view.View

import androidx.databinding.ViewDataBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lemon.clean.antivirus.luckygo.R
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.math.min

import app.base.BaseBindingAdapter
import app.base.BindingViewHolder

import binding.HdBinding

class PhotoThumbAdapter(
    initialList: CopyOnWriteArrayList<*>?,
    val overflowCount: Int,
    context: Context?
) : BaseBindingAdapter<PhotoSimilarItemInfo, HdBinding>(context!!, initialList as MutableList<PhotoSimilarItemInfo>?) {

    // At most four thumbnails are shown
    override fun getItemCount(): Int = min(items.size, 4)

    override fun bindItem(
        binding: HdBinding,
        item: PhotoSimilarItemInfo,
        holder: BindingViewHolder<HdBinding>,
        position: Int
    ) {
        val photo = item as PhotoSimilarItemInfo?
        if (photo != null) {
            val countView = binding.countText
            // The last thumbnail shows how many photos are not displayed
            if (position == 3 && overflowCount > 4) {
                if (countView.visibility != View.VISIBLE) countView.visibility =
                    View.VISIBLE
                // With overflowCount 9, tiles 0 to 2 hide the counter and tile 3 shows 5.
                countView.text = "${overflowCount - 4}"
            } else {
                // The counter must be hidden on every other bind, because a recycled view can
                // still show it from an earlier position.
                if (countView.visibility != View.GONE) countView.visibility = View.GONE
            }
            Glide.with(context)
                .load(photo.imagePath)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .centerCrop()
                .into(binding.photoImage)
        }
    }

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.hd
    }
}
