/*
 * Binds one row per similar-photo category: a title chosen from the category's similarity type,
 * the formatted total size, and a nested thumbnail grid run by PhotoThumbAdapter. Each bind
 * installs a new layout manager and thumbnail adapter on the row's inner list, while one spacing
 * decoration is shared by all rows. Taps on the row's more view go to a ClickDispatcher built with
 * code 3, this adapter and the bound category.
 */
package app.adapters

import android.content.Context

import androidx.databinding.ViewDataBinding

import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.fc.ui.adapter.NonScrollGridLayoutManager
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory
import com.qihoo.cleandroid.sdk.utils.FormatUtils

import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import app.base.ClickDispatcher

import binding.DpBinding

class CategoryHeaderAdapter(context: Context?, val tag: String, itemList: ArrayList<*>?) :
    BaseBindingAdapter<PhotoSimilarCategory, DpBinding>(context!!, itemList as MutableList<PhotoSimilarCategory>?) {

    /**
     * Created once per adapter and reused for every row's inner list, so it may only be added to a
     * list that does not have it yet.
     */
    val spacingDecoration = SpacingItemDecoration(context!!)

    override fun bindItem(
        binding: DpBinding,
        item: PhotoSimilarCategory,
        holder: BindingViewHolder<DpBinding>,
        position: Int
    ) {
        val category = item as PhotoSimilarCategory?
        if (category != null) {
            // Any similarity type not listed here falls back to the default title.
            val title = when (category.similarType) {
                IPhotoSimilar.EnumPhotoSimilarType.BEAUTIFY_PHOTO -> R.string.o6
                IPhotoSimilar.EnumPhotoSimilarType.BLUR -> R.string.o7
                IPhotoSimilar.EnumPhotoSimilarType.MORE_SHOOTING -> R.string.o_
                IPhotoSimilar.EnumPhotoSimilarType.CONTINUOUS_SHOOTING -> R.string.o8
                IPhotoSimilar.EnumPhotoSimilarType.DARK_BRIGHT -> R.string.o9
                IPhotoSimilar.EnumPhotoSimilarType.SNAPSHOT -> R.string.oc
                IPhotoSimilar.EnumPhotoSimilarType.SIMPLE -> R.string.ob
                else -> R.string.oa
            }
            binding.titleText.setText(title)
            binding.sizeText.setText(FormatUtils.formatTrashSize(category.totalSize))

            val imageList = category.singleList
            val layoutManager = NonScrollGridLayoutManager(this@CategoryHeaderAdapter.context)
            binding.photoList.apply {
                this.layoutManager = layoutManager
                // A recycled row already carries the decoration from an earlier bind, and this
                // count check stops it from being added twice.
                if (itemDecorationCount == 0) {
                    addItemDecoration(spacingDecoration)
                }
                // The category count is passed separately from the list, so the grid can show how
                // many photos lie beyond its tiles.
                adapter = PhotoThumbAdapter(imageList, category.count, this@CategoryHeaderAdapter.context)
            }
            binding.moreView.setOnClickListener(ClickDispatcher(3, this, category))
        }
    }

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.dp
    }
}
