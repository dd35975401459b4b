package com.lemon.cleaner.app.fc.ui.result

import android.view.View

import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.clean.ui.FcHomeActivity
import com.lemon.cleaner.app.filecleaner.ui.photo.PhotoAlbumActivity
import com.lemon.cleaner.app.filecleaner.ui.photo.PhotoFolderActivity
import com.lemon.cleaner.app.filecleaner.ui.photo.PhotoGroupActivity
import com.lemon.cleaner.app.filecleaner.ui.photo.PhotoListActivity

class ResultClickListener(private val host: ResultActivity, private val action: Int) :View.OnClickListener {
        override fun onClick(v: View?) {
            when(action) {
                0 -> {
                    when(host.item!!.type){
                        StringDecoder.decode("", "") -> {
                            PhotoAlbumActivity.start(host, StringDecoder.decode("", ""), "")
                        }
                        StringDecoder.decode("", "") -> {
                            PhotoListActivity.start(host, StringDecoder.decode("", ""), "")
                        }
                        StringDecoder.decode("", "") -> {
                            PhotoGroupActivity.start(host, StringDecoder.decode("", ""), "")
                        }
                        StringDecoder.decode("", "") -> {
                            PhotoFolderActivity.start(host, StringDecoder.decode("", ""), "")
                        }
                    }
                }
                else -> {
                    FcHomeActivity.launch(host, StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""))
                    host.finish()
                }
            }

        }
}
