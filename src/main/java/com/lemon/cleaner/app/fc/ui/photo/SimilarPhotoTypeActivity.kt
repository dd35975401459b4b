/*
 * Opens the similar-photo page under its own page key. It reuses SimilarPhotoActivity and only
 * changes getPageKey, and its companion builds the intent with the caller's source, adding a
 * second source string when started from an activity.
 */
package com.lemon.cleaner.app.fc.ui.photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.filecleaner.ui.photo.SimilarPhotoActivity
import kotlin.jvm.JvmStatic

class SimilarPhotoTypeActivity : SimilarPhotoActivity() {
    override fun getPageKey(): String {
        return StringDecoder.decode("", "")
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, source: String): Intent {
            val starter = Intent(context, SimilarPhotoTypeActivity::class.java)
            // Any context other than an AppCompatActivity, a plain Activity included, gets
            // FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from
            // outside an activity.
            if (context !is AppCompatActivity) {
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            starter.putExtra(StringDecoder.decode("", ""), source)
            return starter
        }

        @JvmStatic
        fun start(context: Activity, source: String, srcString: String) {
            val starter = createIntent(context, source)
            starter.putExtra(StringDecoder.decode("", ""), srcString)
            context.startActivity(starter)
        }
    }
}
