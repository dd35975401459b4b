/*
 * Binds a list of TrashGroup items into two kinds of rows. D8Binding rows are expandable group
 * headers that summarize how much of the group's trash is selected. D9Binding rows show a single
 * entry with a Glide-loaded image and its size. getItemViewType picks the row kind from each
 * item's type field, getItemLayoutRes maps that kind to a layout, and bindItem fills whichever
 * generated binding the base adapter supplies. Check taps are not applied here:
 * TrashCheckClickListener forwards the requested new state to the externally set listener, which
 * must update the model and rebind.
 */
package app.adapters

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import binding.D8Binding
import binding.D9Binding
import app.model.TrashGroup
import com.bumptech.glide.Glide
import com.lemon.cleaner.app.StringDecoder
import com.lemon.clean.antivirus.luckygo.R
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import com.qihoo.cleandroid.sdk.utils.SystemUtils

class AppTrashAdapter(context: Context?, data: ArrayList<TrashGroup>?) : BaseBindingAdapter<TrashGroup, ViewDataBinding>(context!!, data) {

    /**
     * Receives check toggles from both row kinds; while it is null, taps on the check views do
     * nothing.
     */
    var listener: OnTrashCheckListener? = null

    /**
     * Only types 1 and 2 become their own view types; any other value, including TYPE_NONE, falls
     * back to the base adapter's choice.
     */
    override fun getItemViewType(position: Int): Int {
        val type = items[position].type
        return if (type == TYPE_OVER_SYSTEM) {
            TYPE_OVER_SYSTEM
        } else if (type == TYPE_OVER_DATA) {
            TYPE_OVER_DATA
        } else {
            super.getItemViewType(position)
        }
    }

    /**
     * Type 1 and any unrecognised value get R.layout.d8; only 2 gets R.layout.d9.
     */
    override fun getItemLayoutRes(position: Int): Int {
        return when (position) {
            TYPE_OVER_SYSTEM -> {
                R.layout.d8
            }
            TYPE_OVER_DATA -> {
                R.layout.d9
            }
            else -> {
                R.layout.d8
            }
        }
    }

    override fun bindItem(binding: ViewDataBinding, item: TrashGroup, holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        val groupInfo = item as TrashGroup?
        if (groupInfo == null) {
            return
        }
        // The generated binding class, not the item's type field, decides which branch runs.
        if (binding is D8Binding) {
            val trashInfo = groupInfo.info
            val isExpanded = groupInfo.expanded
            // The arrow image and the background both follow the expanded flag and are set on
            // every bind, so a recycled header never keeps another group's look.
            val arrowIcon = if (isExpanded) R.mipmap.ai else R.mipmap.ah
            binding.q.setImageResource(arrowIcon)
            // Captured before anything changes, so the click listener can request the opposite of
            // the state shown at bind time.
            val wasSelected = trashInfo.isSelected
            val background = if (isExpanded) R.drawable.gd else R.drawable.gb
            binding.root.setBackgroundResource(background)

            // A missing description is filled from the package's app name and written back into
            // the model, so later binds skip the lookup.
            if (TextUtils.isEmpty(groupInfo.info.desc)) {
                groupInfo.info.desc = SystemUtils.getAppName(groupInfo.info.packageName, context.packageManager)
            }
            val defaultValue = StringDecoder.decode("", "")
            val value = groupInfo.info.desc
            // A description equal to a decoded constant is replaced by R.string.me with icon bm;
            // any other description is shown as it is, with icon bg.
            if (defaultValue == value) {
                binding.t.setText(R.string.me)
                binding.r.setImageResource(R.mipmap.bm)
            } else {
                binding.r.setImageResource(R.mipmap.bg)
                binding.t.text = groupInfo.info.desc
            }

            val description: String
            val totalSize: Long
            var selectSize: Long
            val descStringFormat: String
            // Three cases build the same two-size summary string. A selected group counts its full
            // size as selected. A group with no child list in its bundle also reports selectSize
            // equal to info.size. Otherwise, only the selected children are summed.
            if (trashInfo.isSelected) {
                descStringFormat = StringDecoder.decode(
                    "", "")
                binding.p.setImageResource(R.mipmap.au)
                totalSize = groupInfo.info.size
                selectSize = totalSize
                description = String.format(descStringFormat,
                        FormatUtils.formatTrashSize(selectSize),
                        FormatUtils.formatTrashSize(totalSize))
            } else {
                // Child entries are read from the info's Bundle under a decoded key; a null or
                // empty list is handled like one undivided entry.
                val parcelableArrayList = groupInfo.info.bundle.getParcelableArrayList<TrashInfo>(StringDecoder.decode("", ""))
                if (parcelableArrayList == null || parcelableArrayList.size <= 0) {
                    descStringFormat = StringDecoder.decode("", "")
                    totalSize = groupInfo.info.size
                    selectSize = totalSize
                    description = String.format(descStringFormat,
                            FormatUtils.formatTrashSize(selectSize),
                            FormatUtils.formatTrashSize(totalSize))
                } else {
                    // Example: three children of 10, 20 and 30 bytes with the first two selected
                    // give selectCount 2 and selectSize 30, so the partial icon bn is shown; the
                    // total still comes from info.size, not from the children.
                    var selectCount = 0
                    selectSize = 0
                    for (info in parcelableArrayList) {
                        if (info.isSelected) {
                            selectCount += 1
                            selectSize += info.size
                        }
                    }
                    descStringFormat = StringDecoder.decode("", "")
                    // All children selected shows au, none selected shows c2, and anything in
                    // between shows bn.
                    if (selectCount == parcelableArrayList.size) {
                        binding.p.setImageResource(R.mipmap.au)
                    } else {
                        binding.p.setImageResource(if (selectCount == 0) R.mipmap.c2 else R.mipmap.bn)
                    }
                    totalSize = groupInfo.info.size
                    description = String.format(descStringFormat,
                            FormatUtils.formatTrashSize(selectSize),
                            FormatUtils.formatTrashSize(totalSize))
                }
            }

            binding.s.text = description
            // The selected state follows the group's own flag, even when the image set above
            // reflects only some selected children.
            binding.p.isSelected = groupInfo.info.isSelected
            binding.p.setOnClickListener(TrashCheckClickListener(groupInfo, wasSelected))
            // Whole-row taps go to ItemClickListener with the group, this adapter, the position
            // and the value 2.
            binding.root.setOnClickListener(app.adapters.ItemClickListener(groupInfo, this, position, 2))
        } else if (binding is D9Binding) {
            val trashInfo = groupInfo.info
            val wasSelected = trashInfo.isSelected
            if (TextUtils.isEmpty(trashInfo.desc)) {
                trashInfo.desc = SystemUtils.getAppName(trashInfo.packageName, context.packageManager)
            }

            val parentGroup = groupInfo.parent
            // The last child of its parent, matched by identity rather than equality, gets the ge
            // background; every other child row, and any row without a parent, gets g_.
            val hasMask = (parentGroup != null && !parentGroup.children.isEmpty()
                    && groupInfo === parentGroup.children[parentGroup.children.size - 1])
            val background = if (hasMask) R.drawable.ge else R.drawable.g_
            binding.root.setBackgroundResource(background)

            val filePath = trashInfo.path
            // Loads the entry's path with center cropping and no animation, caching both original
            // and transformed data on disk and showing b2 while the load runs.
            val requestBuilder = Glide.with(context)
                    .load(filePath)
                    .dontAnimate()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.b2)
                    .centerCrop()
            requestBuilder.thumbnail(0.2f)
            requestBuilder.into(binding.q)
            binding.s.text = trashInfo.desc
            binding.p.visibility = View.VISIBLE
            binding.p.isSelected = trashInfo.isSelected
            binding.p.setOnClickListener(TrashCheckClickListener(groupInfo, wasSelected))
            val sizeText = FormatUtils.formatTrashSize(trashInfo.size)
            binding.r.text = sizeText
        }
    }

    
    internal inner class ItemClickListener    constructor(private val value: TrashGroup, private val position: Int) : View.OnClickListener {

        override fun onClick(v: View) {
        }
    }

    /**
     * Item选中事件
     */
    internal inner class TrashCheckClickListener(private val value: TrashGroup?, private val isSelected: Boolean) : View.OnClickListener {

        /**
         * Sends the inverse of the state captured at bind time, so a second tap before the row is
         * rebound sends the same value again.
         */
        override fun onClick(v: View) {
            value?.let {
                if (null != listener) {
                    listener!!.onTrashChecked(value, !isSelected)
                }
            }
        }
    }

    /**
     * Declared as a fun interface so a Kotlin lambda can be assigned to listener.
     */
    fun interface OnTrashCheckListener {
        fun onTrashChecked(item: TrashGroup?, isSelected: Boolean)
    }

    companion object {
        const val TYPE_NONE = 0
        private const val TYPE_OVER_SYSTEM = 1
        private const val TYPE_OVER_DATA = 2
    }
}
