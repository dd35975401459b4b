/*
 * Shows a settings page for a notification-clean feature, with a master switch and a list below
 * it. The switch position and the banner visibility both come from
 * Prefs.isNotificationCleanEnabled(). initView reads the entry source from the launching intent
 * and logs it with Analytics. It then attaches an empty SelectableAdapter to the RecyclerView,
 * wires click listeners, and queues background work on ThreadUtils. start is the entry point that
 * packs the normalized source and a next path into the intent.
 */
package com.lemon.cleaner.app.fc.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.SelectableAdapter
import app.adjust.Analytics
import app.base.BaseBindingActivity
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.clean.ui.SwitchClickListener
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.lib.utils.ThreadUtils
import binding.AkBinding
import prefs.Prefs

class FeatureSwitchActivity : BaseBindingActivity<AkBinding>() {
    @JvmField
    var adapter: SelectableAdapter? = null
    @JvmField
    var entrySource = ""
    override fun initView(savedInstanceState: Bundle?) {
        // Built but not sent anywhere
        Intent("com.lemon.cleaner.app.intent").apply {
            putExtra("context", "com.lemon.cleaner.app")
            putExtra("index", 72000)
        }

        // orEmpty turns a missing extra into an empty string, so entrySource is never null.
        entrySource = intent.getStringExtra(StringDecoder.decode("", "")).orEmpty()

        Analytics.getInstance().logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), source, entrySource)

        // The adapter starts with an empty mutable list, so the page shows no rows until something
        // fills this same adapter instance.
        adapter = SelectableAdapter(applicationContext, mutableListOf())
    binding!!.recyclerView.layoutManager = LinearLayoutManager(applicationContext)

        binding!!.recyclerView.adapter = adapter

        binding!!.switcher.updateSelection(Prefs.isNotificationCleanEnabled(), false)
        // The switch and the list rows use the same listener class and differ only by the int
        // argument: 0 for the switch, 1 for rows.
        binding!!.switcher.setSwitcherClickListener(SwitchClickListener(this, 0))
        adapter!!.clickListener = SwitchClickListener(this, 1)

        ThreadUtils.execute(com.facebook.login.f_2(this, 9))

        // The banner is visible only while the feature is disabled, and it is evaluated once
        // during initView.
        binding!!.bannerView.visibility = if (Prefs.isNotificationCleanEnabled()) View.GONE else View.VISIBLE
    }

    override fun getLayoutId(): Int = R.layout.ak
    override fun getTitleRes(): Int = R.string.pe

    companion object {
        @JvmStatic
        fun start(context: Context, source: String?, nextPath: String) {
            val intent = Intent(context, FeatureSwitchActivity::class.java)
            // Starting an activity from a non-Activity context, such as the application context,
            // requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode("", ""), StatisticsReporter.normalizeName(source))
            intent.putExtra(StringDecoder.decode("", ""), nextPath)
            context.startActivity(intent)
        }
    }
}
