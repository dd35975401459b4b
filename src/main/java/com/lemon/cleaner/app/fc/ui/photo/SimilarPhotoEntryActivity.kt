/*
 * Entry point for a similar-photo screen that reuses SimilarPhotoActivity and only supplies its
 * own decoded page key. createIntent targets this class and stores the directory under a decoded
 * extra key. It adds FLAG_ACTIVITY_NEW_TASK when the context is not an AppCompatActivity. start
 * additionally stores the caller's from value and launches from the given activity.
 */
package com.lemon.cleaner.app.fc.ui.photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.filecleaner.ui.photo.SimilarPhotoActivity

class SimilarPhotoEntryActivity : SimilarPhotoActivity() {
    override fun getPageKey(): String = StringDecoder.decode("", "")

    companion object {
        @JvmStatic
        fun createIntent(context: Context, directory: String?): Intent {
            val intent = Intent(context, SimilarPhotoEntryActivity::class.java)
            // A plain Activity that is not an AppCompatActivity is also treated as a non-AppCompat
            // context and gets FLAG_ACTIVITY_NEW_TASK.
            if ((context !is AppCompatActivity) && (context !is AppCompatActivity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(
                    StringDecoder.decode("", ""),
                    directory
            )
            return intent
        }

        @JvmStatic
        fun start(context: Activity, directory: String?, from: String) {
            val intent: Intent = createIntent(context, directory)
            intent.putExtra(StringDecoder.decode("", ""), from)
            context.startActivity(intent)
        }
    }
}
