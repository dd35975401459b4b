/*
 * Handles a click on the result screen by picking the next screen from a fixed action code. Action
 * 0 opens one of four photo screens, chosen by the host's current item type. Any other action
 * returns to the main screen and closes the host.
 */
package com.lemon.cleaner.app.fc.ui.result

import android.view.View

import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.fc.ui.photo.PhotoCompressActivity
import com.lemon.cleaner.app.fc.ui.photo.SimilarPhotoEntryActivity
import com.lemon.cleaner.app.fc.ui.photo.SimilarPhotoListActivity
import com.lemon.cleaner.app.fc.ui.photo.SimilarPhotoTypeActivity
import com.lemon.cleaner.app.main.MainActivity

class ResultClickListener(private val host: ResultActivity, private val action: Int) :View.OnClickListener {
        override fun onClick(v: View?) {
            when(action) {
                0 -> {
                    // host.item must be set before a click with action 0, or the !! throws. The
                    // branches are checked in order and the first matching type wins; a type that
                    // matches none opens nothing.
                    when(host.item!!.type){
                        StringDecoder.decode("", "") -> {
                            SimilarPhotoEntryActivity.start(host, StringDecoder.decode("", ""), "")
                        }
                        StringDecoder.decode("", "") -> {
                            SimilarPhotoListActivity.start(host, StringDecoder.decode("", ""), "")
                        }
                        StringDecoder.decode("", "") -> {
                            SimilarPhotoTypeActivity.start(host, StringDecoder.decode("", ""), "")
                        }
                        StringDecoder.decode("", "") -> {
                            PhotoCompressActivity.start(host, StringDecoder.decode("", ""), "")
                        }
                    }
                }
                else -> {
                    host.startActivity(MainActivity.createIntent(host, StringDecoder.decode("", "")))
                    // Finishing the host right after starting the main screen means the result
                    // screen is not returned to.
                    host.finish()
                }
            }

        }
}
