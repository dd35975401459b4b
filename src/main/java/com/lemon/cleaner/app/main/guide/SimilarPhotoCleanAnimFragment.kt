/*
 * Guide screen backed by layout c9 with no view model. initViews only wires the next button, and
 * onResume sends an analytics event each time the screen returns to the foreground.
 */
package com.lemon.cleaner.app.main.guide

import android.os.Bundle
import com.lemon.clean.antivirus.luckygo.R
import com.applovin.mediation.nativeAds.a_2
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.base.BaseFragment
import app.adjust.Analytics
import binding.C9Binding

class SimilarPhotoCleanAnimFragment : BaseFragment<C9Binding>() {
    companion object {

        const val defaultCount = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.c9
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The listener takes this fragment plus 18, while the sibling guide screens pass 17 and
        // 19.
        binding!!.btnNext.setOnClickListener(a_2(this, 18))
    }

    override fun onResume() {
        super.onResume()
        Analytics.getInstance().track(
            StringDecoder.decode("", ""),
            String.format(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        )
    }
}
