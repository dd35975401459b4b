/*
 * Handles a photo checkbox change inside a compress group. Only a pressed button passes the check,
 * so checks set in code during binding are ignored. A pressed change is reported to the owner
 * adapter's listener, and the selected mask is updated to match.
 */
package app.adapters

import android.view.View
import android.widget.CompoundButton
import binding.CvBinding
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressImageGroupInfo

class ImageCheckListener(
    val owner: PhotoCompressGroupAdapter,
    val image: ImageInfo,
    val group: PhotoCompressImageGroupInfo?,
    val binding: CvBinding
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        button.takeIf { it.isPressed }?.let {
            // The group may be null and is passed on as is.
            owner.listener?.onImageClicked(image, group)
            it.isChecked = isChecked
            binding.selectedMask.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
    }
}
