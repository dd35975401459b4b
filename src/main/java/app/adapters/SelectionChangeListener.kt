/*
 * One checked-change listener serves three selectable lists, picking its branch from type and
 * casting target and holder to match, and the roles of those two arguments swap between branches.
 * Every branch acts only while the button is pressed, and it toggles the model's own flag instead
 * of reading the checked argument. Type 0 hands the photo to the similar-photo API. Type 1 flips a
 * file record and asks the adapter callback to recount and refresh. Any other type drives the
 * trash-clean screen's selected size.
 */
package app.adapters

import android.widget.CompoundButton

import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.fc.ui.LETrashCleanMONCLEANER
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo

import binding.AhBinding
import model.FileRecord
import viewmodel.CleanItem
import viewmodel.TrashCleanViewModel
import app.clean.result.TrashCleanFragment

import cleaner.locale.SizeFormatter

class SelectionChangeListener(
    private val type: Int,
    private val target: Any,
    private val holder: Any
) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, checked: Boolean) {
        when (type) {
            0 -> {
                val photo = target as PhotoSimilarItemInfo
                val adapter = holder as SimilarPhotoGroupAdapter
                // isPressed is true only during a user touch, so setChecked calls made while
                // binding rows do not toggle the selection a second time.
                if (buttonView.isPressed) {
                    adapter.similarApi.selectItem(photo, !photo.isSelected)
                }
            }
            1 -> {
                val adapter = target as PhotoListAdapter
                val item = holder as FileRecord
                if (buttonView.isPressed) {
                    item.selected = !item.selected
                    adapter.callback.updateSelection()
                    adapter.callback.notifyChanged()
                }
            }
            else -> {
                val item = target as CleanItem
                val adapter = holder as CleanItemAdapter
                if (buttonView.isPressed) {
                    // After the item flips, its category is recomputed, and then the clean button
                    // label, the view model, the size and unit texts and the button's enabled
                    // state are all refreshed from the helper's new selected size.
                    item.checked = !item.checked

                    (adapter.activity.resourceHolder as TrashCleanFragment?)?.let { fragment ->
                        fragment.categoriesByType[item.type]?.let { category ->
                            fragment.clearHelper.onCheckedChanged(category)
                        }
                        (fragment.activity as LETrashCleanMONCLEANER?)?.let {
                            val binding = (it.binding as AhBinding?)
                            // The label is the button string followed by number and unit in
                            // parentheses, so if splitSize gives 12.5 and MB, the text ends in
                            // (12.5MB).
                            binding?.cleanButton?.let { button ->
                                button.text =
                                    "${it.getString(R.string.k7)}(" +
                                            SizeFormatter.splitSize(fragment.clearHelper.getResultInfo().selectedSize)[0] +
                                            SizeFormatter.splitSize(fragment.clearHelper.getResultInfo().selectedSize)[1] +
                                            ")"
                            }
                        }
                        val cleanActivity = fragment.activity!! as LETrashCleanMONCLEANER
                        (cleanActivity.model!! as TrashCleanViewModel).setSelectedSize(
                            fragment.clearHelper.resultInfo.selectedSize
                        )
                        (cleanActivity.binding as AhBinding?)?.sizeText?.text =
                            SizeFormatter.splitSize(fragment.clearHelper.getResultInfo().selectedSize)[0]
                        (cleanActivity.binding as AhBinding?)?.unitText?.text =
                            SizeFormatter.splitSize(fragment.clearHelper.getResultInfo().selectedSize)[1]
                        (cleanActivity.binding as AhBinding?)?.cleanButton?.isEnabled =
                            fragment.clearHelper.getResultInfo().selectedSize != 0L
                    }
                }
            }
        }

    }
}
