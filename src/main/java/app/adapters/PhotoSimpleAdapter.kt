/*
 * Uses the same image binding as PhotoPreviewAdapter, but for FileRecord items: each record's path
 * is loaded into the photo view of the shared item layout.
 */
package app.adapters

import android.content.Context

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lemon.clean.antivirus.luckygo.R

import app.base.BaseBindingAdapter
import app.base.BindingViewHolder

import binding.D3Binding
import model.FileRecord

class PhotoSimpleAdapter(context: Context?, record: MutableList<*>?) :
    BaseBindingAdapter<FileRecord, D3Binding>(context!!, record as MutableList<FileRecord>?) {

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.d3
    }

    override fun bindItem(
        binding: D3Binding,
        item: FileRecord,
        holder: BindingViewHolder<D3Binding>,
        position: Int
    ) {
        val fileRecord = item as FileRecord?
        if (fileRecord != null) {
            // Glide caches the source data on disk and shows the placeholder mipmap while the file
            // is read. Loading into a recycled view replaces the request it started for its
            // previous item.
            Glide.with(context).load(fileRecord.path)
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
