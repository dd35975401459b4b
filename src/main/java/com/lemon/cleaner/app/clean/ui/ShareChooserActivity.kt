/*
 * Sends a share through whichever targets ShareHelper reports. With none, it opens a system
 * chooser for an intent that carries a recipient array, a subject string and device info. With one
 * target it shares right away and finishes. With more, it shows a PagedGridDialog whose selection
 * callback, onAppSelected, shares the chosen item, dismisses the dialog and finishes. isReady
 * always returns false.
 */
package com.lemon.cleaner.app.clean.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import app.base.BaseBindingActivity
import app.model.GridItem
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.PagedGridDialog
import com.lemon.cleaner.app.tool.ShareHelper
import binding.AoBinding

/**
 * Shares through the available targets, or opens a system chooser when there are none.
 */
class ShareChooserActivity : BaseBindingActivity<AoBinding>(), PagedGridDialog.OnAppSelectedListener {
    /**
     * Created lazily in initView and reused while the activity lives.
     */
    var dialog: PagedGridDialog? = null

    override fun isReady(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Boot time is wall-clock time minus time since boot: 1,000,000 ms minus 400,000 ms gives
        // 600,000.
        val bootTime = currentTimeMillis - elapsedRealtime
        val bootTimeText = bootTime.toString()
        com.applovin.mediation.adapters.a_2.w(
            com.applovin.mediation.adapters.a_2.l(currentTimeMillis, ' ', elapsedRealtime),
            ' ',
            bootTime,
            bootTimeText
        )
        findViewById<View>(R.id.title).visibility = View.GONE
        val targets = ShareHelper.instance.queryShareTargets()
        // This branch does not call finish, so the activity stays underneath the chooser.
        if (targets.size == 0) {
            val emailRecipient: String = ShareHelper.emailRecipient
            val recipient = arrayOf(emailRecipient)
            val intent = Intent(StringDecoder.decode("", ""))
            intent.setType(StringDecoder.decode("", ""))
            intent.putExtra(StringDecoder.decode("", ""), recipient)
            intent.putExtra(
                StringDecoder.decode("", ""),
                resources.getString(R.string.p0)
            )
            val deviceInfo: String = ShareHelper.deviceInfo
            intent.putExtra(StringDecoder.decode("", ""), "" + deviceInfo)
            startActivity(
                Intent.createChooser(
                    intent,
                    resources.getString(R.string.lp)
                )
            )
        } else if (targets.size == 1) {
            ShareHelper.share(targets[0])
            finish()
        } else {
            // The listener is cleared and then set to this activity, so the dialog reports
            // selections here.
            if (dialog == null) {
                val gridDialog = PagedGridDialog(this)
                dialog = gridDialog
                if (gridDialog.listener != null) {
                    gridDialog.listener = null
                }
                gridDialog.listener = this
            }
            // Toggles the dialog: a dialog that is showing is dismissed, otherwise it is shown.
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            } else {
                dialog!!.show()
            }
        }
    }

    /**
     * The item is passed on as received, including null.
     */
    override fun onAppSelected(item: GridItem?) {
        ShareHelper.share(item)
        if (dialog != null) {
            dialog!!.dismiss()
        }
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.ao
    }

    override fun getTitleRes(): Int {
        // Zero means no title resource; the title view is hidden in initView anyway.
        return 0
    }

    companion object {
        /**
         * Adds FLAG_ACTIVITY_NEW_TASK for a non-Activity context and passes source and from as
         * extras.
         */
        @JvmStatic
        fun start(context: Context, source: String?, from: String?) {
            val intent = Intent(context, ShareChooserActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(EXTRA_SOURCE, source)
            intent.putExtra(StringDecoder.decode("", ""), from)
            context.startActivity(intent)
        }
    }
}
