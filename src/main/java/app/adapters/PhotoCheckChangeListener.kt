/*
 * Forwards a user's checkbox toggle on a similar-photo cell to the adapter's selection listener,
 * then redraws that position; toggles made while the button isn't pressed, as during binding, are
 * ignored.
 */
package app.adapters

import android.widget.CompoundButton
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo

class PhotoCheckChangeListener(
    private val adapter: PhotoSimilarAdapter,
    private val info: PhotoSimilarItemInfo,
    private val position: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
        if (compoundButton.isPressed) {
            adapter.listener.onItemSelect(info)
            adapter.notifyItemChanged(position)
        }
    }
}
