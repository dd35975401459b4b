/*
 * Shows a web page inside the layout's WebView, with both the page address and the screen title
 * chosen by whether the launch extra matches SOURCE_TAG. onCreate copies the intent extra into
 * extraSource before calling super.onCreate, then runs init, which configures the WebView and
 * loads targetUrl. Launcher.start is the entry point that builds the intent carrying the source
 * string.
 */
package com.lemon.cleaner.app

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import app.base.BaseBindingActivity
import com.applovin.mediation.adapters.a_2
import com.lemon.clean.antivirus.luckygo.R
import binding.AvBinding

class LE0499a73541d5cbc6c930c2655423ed5eMONCLEANER : BaseBindingActivity<AvBinding>() {

    /**
     * Holds the launch extra once onCreate runs, and is null when the intent has none; init and
     * getTitleRes both compare it with SOURCE_TAG.
     */
    var extraSource: String? = StringDecoder.decode("", "")
    var targetUrl: String = StringDecoder.decode("", "")

    // Wall-clock time minus the time since boot
    fun logClockSkew(): Long {
        // The result approximates the wall-clock time at boot: with 5,000,000 ms wall time and
        // 1,000,000 ms since boot, diff is 4,000,000.
        val wallMs = System.currentTimeMillis()
        val monoMs = SystemClock.elapsedRealtime()
        val diff = wallMs - monoMs
        val diffText = diff.toString()
        a_2.w(a_2.l(wallMs, ' ', monoMs), ' ', diff, diffText)
        return diff
    }

    fun init() {
        logClockSkew()
        // TextUtils.equals tolerates null, so a missing extra never matches the non-null tag and
        // takes the else branch.
        targetUrl = if (TextUtils.equals(extraSource, SOURCE_TAG)) {
            StringDecoder.decode("", "")
        } else {
            StringDecoder.decode("", "")
        }

        // Text zoom is a percentage, so 100 keeps page text at normal size.
        binding!!.webView.settings.setTextZoom(100)
        binding!!.webView.settings.domStorageEnabled = true
        binding!!.webView.settings.databaseEnabled = true
        binding!!.webView.settings.javaScriptEnabled = true
        // Combined with useWideViewPort, pages wider than the screen open zoomed out to fit their
        // width.
        binding!!.webView.settings.loadWithOverviewMode = true
        binding!!.webView.settings.useWideViewPort = true
        binding!!.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL

        binding!!.webView.requestFocus(View.FOCUS_DOWN)
        // The client is set before loadUrl so it also handles the first navigation.
        binding!!.webView.webViewClient = BlockingWebViewClient()

        // JavaScript is enabled above, so these names are removed before loading to keep any
        // object registered under them out of the page's scripts.
        binding!!.webView.removeJavascriptInterface(StringDecoder.decode("", ""))
        binding!!.webView.removeJavascriptInterface(StringDecoder.decode("", ""))
        binding!!.webView.removeJavascriptInterface(StringDecoder.decode("", ""))

        binding!!.webView.loadUrl(targetUrl)
    }

    override fun getLayoutId(): Int {
        return R.layout.av
    }

    override fun getTitleRes(): Int {
        // Uses the same null-tolerant match as init: a matching tag gives p3, anything else
        // including null gives p4.
        return if (TextUtils.equals(extraSource, SOURCE_TAG)) {
            R.string.p3
        } else {
            R.string.p4
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        logClockSkew()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        logClockSkew()
        // The extra is read before super.onCreate so extraSource is already set if base-class
        // setup calls getTitleRes.
        extraSource = intent.getStringExtra(EXTRA_KEY)
        super.onCreate(savedInstanceState)
        // init relies on binding being set by super.onCreate; every binding!! in it throws
        // NullPointerException otherwise.
        init()
    }

    companion object Launcher {
        @JvmField
        val EXTRA_KEY: String = StringDecoder.decode("", "")

        @JvmField
        val SOURCE_TAG: String = StringDecoder.decode("", "")

        /**
         * A null source still works: it arrives as a null extra and selects the non-tag URL and
         * title.
         */
        fun start(activity: BaseBindingActivity<*>, source: String?) {
            activity.startActivity(Intent(activity, LE0499a73541d5cbc6c930c2655423ed5eMONCLEANER::class.java).apply {
                putExtra(StringDecoder.decode("", ""), source)
            })
        }
    }
}
