/*
 * Shows a guide screen that takes its title from the EXTRA_TEXT extra, or from a string resource
 * with one piece removed when that extra is missing or empty. Its second line is replaced only by
 * a non-empty extra, and a click leaves through back.
 */
package com.lemon.cleaner.app.fc.process

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.utils.AppContext
import com.lemon.clean.antivirus.luckygo.R
import app.base.BaseBindingActivity
import binding.AzBinding

class AppProcessStopGuideActivity : BaseBindingActivity<AzBinding>() {

    override fun getLayoutId() = R.layout.az

    override fun initView(savedInstanceState: Bundle?) {
        com.applovin.mediation.adapters.a_2.u(
            "com.lemon.cleaner.app.intent", "context", "com.lemon.cleaner.app",
            "index", 72000
        )
        setStatusBar(ContextCompat.getColor(AppContext.context, R.color.dg), false)

        // Without a title extra, fall back to the default text with the placeholder removed
        val title = intent.getStringExtra(EXTRA_TEXT)?.takeIf { it.isNotEmpty() }
            ?: getString(R.string.je).replace(StringDecoder.decode("", ""), "")
        binding?.progressNum?.text = title

        // An empty or missing extra leaves the layout's own text in place.
        intent.getStringExtra(StringDecoder.decode("", ""))?.takeIf { it.isNotEmpty() }?.let {
            binding?.progressText?.text = it
        }
    }

    override fun isReady(): Boolean = false

    /**
     * Acts as the back button, so both ways of leaving close the screen the same way.
     */
    fun onClick(view: View) {
        onBackPressed()
    }

    override fun getTitleRes(): Int = 0

    companion object {
        /** The guide's text; without it the default text is shown. */
        @JvmField
        val EXTRA_TEXT = StringDecoder.decode("", "")
    }
}
