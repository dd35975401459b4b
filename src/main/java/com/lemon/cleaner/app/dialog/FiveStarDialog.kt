/*
 * Builds a rating dialog that cannot be closed by touching outside, installs a caller-supplied key
 * listener, and watches a RatingBar to switch a text between two string resources.
 */
package com.lemon.cleaner.app.dialog

import android.content.DialogInterface
import android.os.Bundle
import androidx.media3.common.v0_2
import com.applovin.mediation.nativeAds.a_2
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import binding.C0Binding
import app.adjust.Analytics

class FiveStarDialog : BaseDialog<C0Binding>() {
    var listener: OnConfirmListener? = null
    var keyListener: DialogInterface.OnKeyListener? = null
    override fun getLayoutId(): Int {
        return R.layout.c0
    }

    override fun initDialog(savedInstanceState: Bundle?) {
        dialog!!.setCanceledOnTouchOutside(false)
        // keyListener is read only here, so it must be set before initialisation; if it is null,
        // no key listener is installed.
        dialog!!.setOnKeyListener(keyListener)
        val ratingListener: RatingBar.Listener = object : RatingBar.Listener {
            override fun onRatingChanged(rating: Int) {
                // Any rating below five shows R.string.ly, and a full five shows R.string.lz.
                if (rating < 5) binding!!.p.setText(R.string.ly) else binding!!.p.setText(R.string.lz)
            }

            override fun onRatingTouched() {}
        }
        binding!!.ratingBar.listener = ratingListener
        binding!!.p.setOnClickListener(a_2(this, 5))
        v0_2.B("", "", Analytics.getInstance(), StringDecoder.decode("", ""))
    }

    interface OnConfirmListener {
        fun onConfirm()
    }

    companion object {
    }
}
