/*
 * Binds a RecyclerView of similar photos, one D2Binding cell per item, showing the image, a
 * selection checkbox with mask and, for some items, a best tag. Checkbox changes go through
 * PhotoCheckChangeListener to the listener given at construction, and photo taps go to a
 * ClickDispatcher built with this adapter and the item.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.ClickDispatcher
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.tool.BaseItemAdapter
import com.lemon.cleaner.app.tool.BindingViewHolder
import com.lemon.cleaner.lib.utils.DpUtils
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo
import binding.D2Binding

class PhotoSimilarAdapter(listener: PhotoSimilarSelectionListener) : BaseItemAdapter<Any, RecyclerView.ViewHolder>() {

    val listener : PhotoSimilarSelectionListener = listener

     private val spaceRight: Int = DpUtils.dp2px(14F)
     private val spaceLeft: Int = DpUtils.dp2px(4F)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder<D2Binding>
        // Every entry in items must be a PhotoSimilarItemInfo even though the adapter is typed
        // over Any; anything else throws here.
        val info = items[position] as PhotoSimilarItemInfo
        holder.binding.checkBox.isChecked = info.isSelected
        holder.binding.selectedMask.visibility = if (info.isSelected) View.VISIBLE else View.GONE
        // The best tag shows only for MORE_SHOOTING items flagged isBest; all other items hide it
        // so a recycled cell can't keep it.
        if (info.similarType === IPhotoSimilar.EnumPhotoSimilarType.MORE_SHOOTING) {
            holder.binding.bestTag.visibility = if (info.isBest) View.VISIBLE else View.GONE
        } else {
            holder.binding.bestTag.visibility = View.GONE
        }

        com.bumptech.glide.Glide.with(holder.binding.root.context)
            .load(info.imagePath)
             .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
            .placeholder(androidx.core.content.res.ResourcesCompat.getDrawable(holder.binding.root.context.resources, R.mipmap.bp, null))
            .centerCrop()
            .into(holder.binding.photoView)

        // A new listener is attached on each bind, after isChecked was set above, so the item and
        // position it carries match this bind.
        holder.binding.checkBox.setOnCheckedChangeListener(PhotoCheckChangeListener(this, info,position))
        holder.binding.photoView.setOnClickListener(ClickDispatcher(8, this, info))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return BindingViewHolder<D2Binding>(D2Binding.inflate(inflater, parent, false))
    }

}
