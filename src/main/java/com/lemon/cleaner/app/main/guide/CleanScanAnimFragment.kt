/*
 * Shows one guide screen built from layout c7. It starts a GuideViewModel refresh, wires the next
 * button, and logs an analytics event each time the screen resumes.
 */
package com.lemon.cleaner.app.main.guide

import android.os.Bundle
import com.lemon.clean.antivirus.luckygo.R
import com.applovin.mediation.nativeAds.a_2
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.base.BaseFragment
import app.adjust.Analytics
import binding.C7Binding

class CleanScanAnimFragment : BaseFragment<C7Binding>() {
    companion object {

        const val defaultCount = 0
    }

    /**
     * Built with a plain constructor call on first access in initViews, so each fragment instance
     * gets its own model.
     */
    private val viewModel by lazy { GuideViewModel() }

    override fun getLayoutId(): Int {
        return R.layout.c7
    }

    override fun initViews(savedInstanceState: Bundle?) {
        viewModel.result.observe(this) { }
        viewModel.refresh()
        // binding!! throws if the base class has not set the binding before initViews runs.
        binding!!.btnNext.setOnClickListener(a_2(this, 17))
    }

    override fun onResume() {
        super.onResume()
        Analytics.getInstance().track(
            StringDecoder.decode("", ""),
            String.format(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        )
    }
}
