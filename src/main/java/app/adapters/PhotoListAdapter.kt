/*
 * Shows FileGroup sections as an expandable list, with each group header holding a date and a
 * select-all label. The children of each group are handed to the base grid adapter as cells. Each
 * cell loads its photo from the file path with Glide and mirrors the file's selected flag in a
 * checkbox and a mask. Header taps go to ClickDispatcher with code 5, image taps to
 * ClickDispatcher with code 6, and checkbox changes to SelectionChangeListener with code 1.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import app.base.ClickDispatcher
import binding.CxBinding
import binding.CyBinding
import photos.FileGroup
import model.FileRecord
import photos.PhotoSelectionManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.cusview.ItemVisibilityLayout
import com.lemon.cleaner.app.tool.DateFormatter
import com.lemon.cleaner.lib.utils.DpUtils
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Both list and context must be non-null, or the !! throws during construction. The list is cast
 * unchecked to List<FileGroup>, so every element must really be a FileGroup.
 */
class PhotoListAdapter(
    context: Context?,
    list: CopyOnWriteArrayList<*>?,
    val callback: PhotoSelectionManager,
    val title: String,
    val summary: String
) : BaseGridExpandableListAdapter<FileGroup, FileRecord, CyBinding, CxBinding>(list!! as List<FileGroup>, 3, context!!) {

    override fun bindGroupView(
        binding: CyBinding,
        group: FileGroup,
        isExpanded: Boolean
    ) {
        // The flag starts true, so a group with no files counts as fully selected and shows
        // R.string.jr. The first unselected file ends the scan and switches the label to
        // R.string.kc.
        var isAllSelected = true
        for (file in group.files) {
            if (!file.selected) {
                isAllSelected = false
                break
            }
        }
        val btnText = if (isAllSelected) R.string.jr else R.string.kc
        binding.selectAllText.setText(btnText)
        binding.dateText.setText(DateFormatter.formatDateMillis(group.date))

        binding.selectAllText.setOnClickListener(ClickDispatcher(5, this, group))
    }

    override fun getChildItems(groupPosition: Int): List<FileRecord> {
        // A missing group yields an empty list. A present group whose files are null throws at the
        // !!.
        val group = getGroup(groupPosition) as FileGroup?
        return if (group != null) group.files!! else ArrayList()
    }

    override fun bindChildView(
        binding: CxBinding,
        child: FileRecord,
        group: FileGroup
    ) {
        val file = child as FileRecord? ?: return

        val isChecked = file.selected
        val checkBox: CompoundButton = binding.checkBox
        checkBox.isChecked = isChecked

        var viewCheckVisible = if (file.selected) View.VISIBLE else View.GONE
        binding.selectedMask.visibility = viewCheckVisible

        // The cell's name text shows the group's name, not anything taken from the file.
        val groupName: String? = group.name
        binding.nameText.text = groupName

        // DATA caches the fetched source on disk. The bp mipmap shows until the image is loaded
        // and center-cropped into the cell.
        Glide.with(context)
            .load(file.path)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(ResourcesCompat.getDrawable(context.resources, R.mipmap.bp, null))
            .centerCrop()
            .into(binding.imageView)

        checkBox.setOnCheckedChangeListener(SelectionChangeListener(1, this, file))

        binding.imageView.setOnClickListener(ClickDispatcher(6, this, file))
    }

    override fun createGroupBinding(group: ViewGroup?): CyBinding {
        val layoutInflater = LayoutInflater.from(group!!.context)
        // attachToRoot is false, so the list view adds the header to itself.
        return CyBinding.inflate(layoutInflater, group, false)
    }

    override fun createChildBinding(parent: ItemVisibilityLayout<ViewBinding>): CxBinding {
        val inflater = LayoutInflater.from(context)
        return CxBinding.inflate(inflater, parent, false)
    }

    override fun createChildLayoutParams(): LinearLayout.LayoutParams {
        val itemHeight = DpUtils.dp2px(105f)
        val itemMargin = DpUtils.dp2px(context, 4f)
        // Width 0 with weight 1 splits each row evenly among its cells. Each cell is 105 dp tall
        // with a 4 dp margin on every side, converted to pixels by DpUtils.
        val layoutParams = LinearLayout.LayoutParams(0, itemHeight)
        layoutParams.weight = 1f
        layoutParams.leftMargin = itemMargin
        layoutParams.rightMargin = itemMargin
        layoutParams.bottomMargin = itemMargin
        layoutParams.topMargin = itemMargin
        return layoutParams
    }
}
