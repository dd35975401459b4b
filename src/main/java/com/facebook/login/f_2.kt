package com.facebook.login

import com.lemon.cleaner.app.clean.ui.BroadcastRelayActivity
import com.lemon.cleaner.app.filecleaner.ui.photo.PhotoPreviewActivity

/** The app's deferred actions that the shrinker merged into this package; [kind] chooses the body. */
class f_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The broadcast relay, stopped after handing its intent on and going to the back: it is done
            8 -> (target as BroadcastRelayActivity).finish()
            // The similar-photo preview after a delete: the list it shows has changed
            11 -> (target as PhotoPreviewActivity).refreshView()
        }
    }
}
