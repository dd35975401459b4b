/*
 * Shows similar-photo entries as single images, with Glide loading each entry's image path into
 * the photo view of the item layout.
 */
package app.adapters

import android.content.Context

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lemon.clean.antivirus.luckygo.R
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo

import java.util.concurrent.CopyOnWriteArrayList

import app.base.BaseBindingAdapter
import app.base.BindingViewHolder

import binding.D3Binding

class PhotoPreviewAdapter(context: Context?, initialItems: CopyOnWriteArrayList<*>?) :
    BaseBindingAdapter<PhotoSimilarItemInfo, D3Binding>(context!!, initialItems as MutableList<PhotoSimilarItemInfo>?) {

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.d3
    }

    override fun bindItem(
        binding: D3Binding,
        item: PhotoSimilarItemInfo,
        holder: BindingViewHolder<D3Binding>,
        position: Int
    ) {
        val photo = item as PhotoSimilarItemInfo?
        if (photo != null) {
            // DATA caching keeps the original source bytes on disk rather than transformed
            // results. The placeholder drawable shows until the load finishes. The request is
            // scoped to the adapter's context, and loading into the same view replaces any earlier
            // request for it.
            Glide.with(context).load(photo.imagePath)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(
                    ResourcesCompat.getDrawable(
                        context.resources,
                        R.mipmap.bp,
                        null
                    )
                )
                .into(binding.photoImage)
        }
    }
}
