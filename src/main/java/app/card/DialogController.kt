/*
 * Shows a cancelable dialog with title, message and cancel text from string resources, and keeps
 * the shown instance so that the next call can dismiss it before showing another.
 */
package app.card

import androidx.fragment.app.FragmentManager
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.filecleaner.ui.photo.DismissClickListener
import com.lemon.cleaner.lib.utils.AppContext

class DialogController {
    var dialog: CommonDialog? = null

    fun showDialog(fragmentManager: FragmentManager) {
        // On the first call dialog is null and this step is skipped.
        dialog?.dismissAllowingStateLoss()
        val builder = CommonDialog.Builder()
        builder.config.apply {
            title = AppContext.context.getString(R.string.nn)
            message = AppContext.context.getString(R.string.nm)
            cancelable = true
        }
        val dialog = builder.build()
        // The cancel listener takes the built dialog, so it is attached after build().
        builder.setCancelButton(AppContext.context.getString(R.string.ka), DismissClickListener(dialog, 1))
        dialog.show(fragmentManager, StringDecoder.decode("", ""))
        // Stored only after show(), so the field holds the dialog now on screen.
        this.dialog = dialog
    }
}
