package app.card

import app.adjust.Analytics
import android.app.Activity
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.filecleaner.ui.photo.BackupPhotoPage
import com.lemon.clean.antivirus.luckygo.R
import java.util.Locale

class PhotoBackupCard(activity: Activity) : BaseCard(activity) {
    override val iconRes: Int
        get() = R.drawable.iu
    override val titleRes: Int
        get() = R.string.iw
    override val summaryRes: Int
        get() = R.drawable.iu

    override fun setSelected(selected: Boolean) {
        val from = if (selected) {
            StringDecoder.decode("", "")
        } else {
            StringDecoder.decode("", "")
        }
        Analytics.getInstance().logEvent(
            StringDecoder.decode("", ""),
            String.format(Locale.CHINA, StringDecoder.decode("", ""), StringDecoder.decode("", "")),
            from
        )

        BackupPhotoPage.start(activity, StringDecoder.decode("", ""), "")
    }
}
