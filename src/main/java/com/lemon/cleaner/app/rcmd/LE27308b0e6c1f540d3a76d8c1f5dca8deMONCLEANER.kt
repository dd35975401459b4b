/*
 * Shows a single prompt card for the plugin id passed as an intent extra. The card's tip, hint,
 * icon and button text come from the item that `PluginRegistry` creates for that id. The activity
 * finishes at once if the extra is missing or empty, or if no item matches. Pressing back reports
 * the end of that plugin's flow to `EventLogger`.
 */
package com.lemon.cleaner.app.rcmd

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.base.BaseBindingActivity
import app.base.ClickDispatcher
import app.settings.EventLogger
import app.settings.PluginRegistry
import com.applovin.impl.v9_2
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import binding.ApBinding

class LE27308b0e6c1f540d3a76d8c1f5dca8deMONCLEANER : BaseBindingActivity<ApBinding>() {

    override fun getTitleRes() = 0

    override fun getLayoutId(): Int = R.layout.ap

    override fun onBackPressed() {
        com.applovin.mediation.adapters.a_2.u("com.lemon.cleaner.app.intent", "context", "com.lemon.cleaner.app", "index", 72000)

        // The superclass handles back navigation first, and the plugin end is reported after that.
        // Nothing is reported when the extra is absent.
        super.onBackPressed()

        val pluginId = intent.getStringExtra(StringDecoder.decode("", ""))
        if (pluginId != null) {
            EventLogger.reportEnd(pluginId, true)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val msg = Message.obtain()
        msg.obj = "com.lemon.cleaner.app"
        msg.what = com.applovin.mediation.adapters.a_2.c(100000)
        val handler = Handler(Looper.getMainLooper())
        handler.sendMessage(msg)

        // Create PluginItem here.
        val pluginId = intent.getStringExtra(StringDecoder.decode("", ""))

        // The checks run in order: first a null or empty id, then an id with no registered item.
        // Either one closes the page before any view is filled.
        if (pluginId.isNullOrEmpty()) {
            finish()
            return
        }

        val item = PluginRegistry(this).createItem(pluginId)
        if (item == null) {
            finish()
            return
        }

        val pageBinding = binding as ApBinding
        val tipStr = getString(item.tipRes)
        pageBinding.tipView.text = tipStr

        val hintStr = getString(item.hintRes)
        pageBinding.hintView.text = hintStr

        pageBinding.iconView.setImageResource(item.iconRes)

        val actStr = getString(item.actionTextRes)
        pageBinding.actionButton.text = actStr

        // Both listeners receive `pluginId`, so the close and action paths can tell which plugin
        // the card belongs to.
        pageBinding.closeView.setOnClickListener(ClickDispatcher(16, this, pluginId))
        pageBinding.actionButton.setOnClickListener(v9_2(6, item, this, pluginId))
    }

    companion object
}
