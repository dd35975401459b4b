package com.applovin.impl

import android.view.View
import app.adapters.PhotoGroupAdapter3
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressImageGroupInfo

/** The app's click listeners that the shrinker merged into this package; [kind] chooses the body. */
class v9_2(private val kind: Int, private val a: Any?, private val b: Any?, private val c: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                // The "select all" of a folder of the photo compression
                val adapter = a as PhotoGroupAdapter3
                adapter.listener?.onSelectedChanged(b as PhotoCompressImageGroupInfo)
            }
        }
    }
}
