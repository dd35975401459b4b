/*
 * Expandable three-column grid of photo groups for the compress page. The base adapter asks for a
 * group or child binding, lays children out in rows of three using createChildLayoutParams, and
 * calls the bind methods. Group headers show expansion state, name, count and a select-all toggle.
 * Each child shows a thumbnail and selection state; its check box and tap are forwarded through
 * listeners. Selection lives on the ImageInfo objects themselves, so isAllSelected and the headers
 * read the same flags the check boxes change.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import app.base.ClickDispatcher
import binding.CvBinding
import binding.CwBinding
import com.applovin.impl.v9_2
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.cusview.ItemVisibilityLayout
import com.lemon.cleaner.lib.utils.DpUtils
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressImageGroupInfo
import java.util.ArrayList

/**
 * A null list or context throws at construction. The 3 fixes the column count.
 */
class PhotoCompressGroupAdapter(
    list: List<*>?,
    context: Context?
) : BaseGridExpandableListAdapter<PhotoCompressImageGroupInfo, ImageInfo, CwBinding, CvBinding>(list!! as List<PhotoCompressImageGroupInfo>, 3, context!!) {
    companion object {
        /**
         * Compressed images count as done whether or not they are selected, so they never block
         * "all selected". Example: 5 images, 2 compressed and 3 selected but not compressed, gives
         * 3 + 2 = 5, which is true. An empty group gives 0 == 0, which is also true.
         */
        fun isAllSelected(group: PhotoCompressImageGroupInfo): Boolean {
            val selected: Int = group.mImageList.count { it.isSelected && !it.isCompressed }
            val compressed: Int = group.mImageList.count { it.isCompressed }
            return selected + compressed == group.mImageList.size
        }
    }

    /**
     * The page receives image taps and selection changes through this.
     */
    var listener: SelectionListener? = null

    override fun bindGroupView(
        binding: CwBinding,
        group: PhotoCompressImageGroupInfo,
        isExpanded: Boolean
    ) {
        // group data

        // group background
        val imageView = binding.arrowImage
        val divide = binding.divider
        // Expanded and collapsed headers differ in arrow, divider and container background. The
        // divider shows only when expanded.
        if (isExpanded) {
            imageView.setImageResource(R.mipmap.ai)
            divide.setBackgroundResource(R.color.white)
            divide.visibility = View.VISIBLE
            binding.container.setBackgroundResource(R.drawable.gl)
        } else {
            imageView.setImageResource(R.mipmap.ah)
            divide.setBackgroundResource(R.color.d_)
            divide.visibility = View.GONE
            binding.container.setBackgroundResource(R.drawable.gj)
        }

        // group data
        binding.nameText.text = group.mName
        // The count covers every image in the group, compressed ones included. Five images show
        // "(5)".
        binding.countText.text = "(" + group.mImageList.size + ")"

        // group action
        val allSelected = isAllSelected(group)
        // The toggle's text follows isAllSelected, so a fully selected group offers the opposite
        // action.
        val stateText = if (allSelected) R.string.jr else R.string.kc
        val btn = binding.selectAllText
        btn.setText(stateText)
        // A new listener gets this group's binding on every bind, so a recycled header never acts
        // on an earlier group.
        btn.setOnClickListener(v9_2(1, this, group, binding))
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // The base class builds or reuses the row. Only its background and padding are changed
        // here.
        val childView = super.getChildView(groupPosition, childPosition, isLastChild, convertView, parent)
        // 根据是否为最后一行设置背景
        if (isLastChild) {
            childView.setBackgroundResource(R.drawable.gi)
        } else {
            childView.setBackgroundResource(R.color.white)
        }
        // 设置左右内边距
        val marginH = DpUtils.dp2px(context, 12f)
        childView.setPadding(marginH, 0, marginH, 0)
        return childView
    }

    override fun getChildItems(groupPosition: Int): List<ImageInfo> {
        // A missing group gives an empty list, so the grid shows no children instead of failing.
        val group = getGroup(groupPosition) as PhotoCompressImageGroupInfo?
        return if (group != null) group.mImageList!! else ArrayList()
    }

    override fun bindChildView(
        binding: CvBinding,
        child: ImageInfo,
        group: PhotoCompressImageGroupInfo
    ) {
        // child data
        val info = child as ImageInfo? ?: return
        val groupInfo = group as PhotoCompressImageGroupInfo?

        binding.checkBox.isChecked = info.isSelected

        // The mask is shown exactly when the check box is checked, so the two never disagree.
        binding.selectedMask.visibility = if (info.isSelected) View.VISIBLE else View.GONE

        //child apply
        Glide.with(context)
            .load(info.mPath)
            .priority(Priority.IMMEDIATE)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(DpUtils.dp2px(52f), DpUtils.dp2px(52f))
            .centerCrop()
            .placeholder(ResourcesCompat.getDrawable(context.resources, R.mipmap.bp, null))
            .into(binding.imageView)

        // child listener
        binding.checkBox.setOnCheckedChangeListener(
            ImageCheckListener(this, info, groupInfo, binding)
        )

        // A tap anywhere on the cell goes through a separate view from the check box, so viewing
        // and selecting stay apart.
        binding.clickView.setOnClickListener(ClickDispatcher(7, this, info))
    }

    override fun createGroupBinding(group: ViewGroup?): CwBinding {
        val layoutInflater = LayoutInflater.from(context)
        return CwBinding.inflate(layoutInflater, group, false)
    }

    override fun createChildBinding(parent: ItemVisibilityLayout<ViewBinding>): CvBinding {
        val inflater = LayoutInflater.from(context)
        return CvBinding.inflate(inflater, parent, false)
    }

    /**
     * Width 0 with weight 1 splits each row equally among its three cells. Each cell is 105dp tall
     * with 4dp on every side.
     */
    override fun createChildLayoutParams(): LinearLayout.LayoutParams {
        val itemHeight = DpUtils.dp2px(105f)
        val itemMargin = DpUtils.dp2px(context, 4f)
        val layoutParams = LinearLayout.LayoutParams(0, itemHeight)
        layoutParams.weight = 1f
        layoutParams.leftMargin = itemMargin
        layoutParams.rightMargin = itemMargin
        layoutParams.bottomMargin = itemMargin
        layoutParams.topMargin = itemMargin
        return layoutParams
    }

    /**
     * Callbacks for the page: a tapped image, and a selection change within a group.
     */
    interface SelectionListener {
        fun onImageClicked(image: ImageInfo?, group: PhotoCompressImageGroupInfo?)
        fun onSelectedChanged(group: PhotoCompressImageGroupInfo?)
    }
}
