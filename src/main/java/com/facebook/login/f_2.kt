package com.facebook.login

import com.lemon.cleaner.app.filecleaner.ui.photo.PhotoPreviewActivity

/** The app's deferred actions that the shrinker merged into this package; [kind] chooses the body. */
class f_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The similar-photo preview after a delete: the list it shows has changed
            11 -> (target as PhotoPreviewActivity).refreshView()
        }
    }
}
