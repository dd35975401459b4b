/*
 * Shows apps flagged by a scan, grouped under their labels, and lets the user uninstall them one
 * at a time. initView drops entries whose package no longer has app info, then rebuildList turns
 * the remaining unselected, untrusted app items into the adapter's flat list of label headers and
 * items. onItemFound opens a confirmation dialog, and onItemRemoved passes the item to selectItem,
 * which stores it as pendingItem and starts its uninstall. A 924 activity result or a
 * package-removed callback then drops the item from both items and the adapter. Once the adapter
 * is empty, finishIfEmpty stores a timestamp, opens the result screen and finishes.
 */
package com.lemon.cleaner.app.fc.ui

import app.adapters.ScanResultAdapter
import app.adjust.Analytics
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.SplashActivity
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.clean.ui.BaseFunctionActivity
import com.lemon.cleaner.app.clean.ui.DeleteItemClickListener
import com.lemon.cleaner.app.clean.ui.ManageDialogClickListener
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.dialog.ConfirmDialog
import com.lemon.cleaner.app.fc.model.data.fc11.BaseVirusItem
import com.lemon.cleaner.app.fc.model.data.fc11.VirusAppItem
import com.lemon.cleaner.app.fc.ui.result.ResultActivity
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.AppInfoManager
import com.lemon.cleaner.lib.utils.AppUtils
import com.lemon.cleaner.lib.utils.PackageChangeListener
import binding.B3Binding
import record.CleanRecord
import lorvovio.ItemListener
import storage.FileStore
import melmedex.TrustStore
import viewmodel.CleanViewModel
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock

class VirusAppsActivity : BaseFunctionActivity<B3Binding, CleanViewModel>(), ItemListener {
    /**
     * Created in initView; every method that uses it dereferences it with !!, so none of them may
     * run before initView.
     */
    var adapter: ScanResultAdapter? = null

    // Drops every listed item of an app once that app is gone
    val cacheListener = object : PackageChangeListener {
        @SuppressLint("NotifyDataSetChanged")
        override fun onPackageRemoved(packageName: String) {
            // Matches are collected first and removed in a second loop, because removing from
            // items while iterating it would throw ConcurrentModificationException.
            val deletedList = mutableListOf<BaseVirusItem>()
            for (virusAppItem in items) {
                if (virusAppItem is VirusAppItem && TextUtils.equals(
                        virusAppItem.getPackageName(),
                        packageName
                    )
                ) {
                    deletedList.add(virusAppItem)
                }
            }
            for (virusAppItem in deletedList) {
                items.remove(virusAppItem)
                // The item is removed from under its label group in the adapter, keeping the
                // adapter in step with items.
                adapter!!.removeItemUnder(virusAppItem.getLabel(), virusAppItem)
            }
            // The empty check runs only when this package actually matched something, so unrelated
            // removals never close the screen.
            if (deletedList.isNotEmpty()) {
                finishIfEmpty()
            }
        }
    }
    var confirmDialog: ConfirmDialog? = null
    var pendingItem: BaseVirusItem? = null
    var commonDialog: CommonDialog? = null
    /**
     * The lock guards condition, which is signalled at the end of every onItemFound call and after
     * every 924 result.
     */
    val lock = ReentrantLock()
    val condition = lock.newCondition()
    val pending = AtomicBoolean(false)
    /**
     * Assigned in initView from the intent extra, or an empty list when the extra is missing;
     * reading it earlier throws.
     */
    lateinit var items: ArrayList<BaseVirusItem>

    /**
     * Returns false once after selectItem has set isRestored, clearing the flag so later calls go
     * on to the type check; otherwise true unless this instance is a SplashActivity.
     */
    override fun isReady(): Boolean {
        if (isRestored) {
            isRestored = false
            return false
        }
        return (this as Any) !is SplashActivity
    }

    override fun isAdEnabled(): Boolean = false
    override fun getPageKey() = StringDecoder.decode("", "")
    override fun getTitleRes() = R.string.a7
    override fun createModel(): CleanViewModel? = null
    override fun createResourceHolder() = null
    override fun getLayoutId() = R.layout.b3

    override fun onCreate(savedInstanceState: Bundle?) {
        postMainMessage()
        if (savedInstanceState != null) {
            // Setting this class's loader lets Parcelable items in the restored bundle be
            // unmarshalled.
            savedInstanceState.setClassLoader(VirusAppsActivity::class.java.classLoader)
        }
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(savedInstanceState: Bundle?) {
        postMainMessage()
        super.initView(savedInstanceState)
        Analytics.getInstance()
        Analytics.logEvent(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            source,
            extra
        )

        AppInfoManager.getInstance().listeners.add(cacheListener)
        val viewBinding = binding as B3Binding
        val lm = LinearLayoutManager(this)
        viewBinding.recyclerView.layoutManager = lm
        items = intent.getParcelableArrayListExtra<BaseVirusItem>(EXTRA_ITEMS) ?: ArrayList()
        if (items.isNotEmpty()) {
            // An explicit iterator is used so entries can be removed while walking; only
            // VirusAppItem entries are checked, and other BaseVirusItem kinds are kept.
            val i = items.iterator()
            while (i.hasNext()) {
                val item = i.next()
                if (item is VirusAppItem) {
                    // the app is gone when the app list no longer holds it
                    val entry = AppInfoManager.getInstance().getAppInfo(item.getPackageName())
                    if (entry == null) {
                        i.remove()
                    }
                }
            }
        }
        adapter = ScanResultAdapter(this)
        // The list is built before the listener is attached, so building it raises no item
        // callbacks into this activity.
        rebuildList()
        adapter!!.listener = this
        viewBinding.recyclerView.adapter = adapter
        // Mode 0 of ManageDialogClickListener handles the action button; modes 1 and 2 belong to
        // the back dialog.
        viewBinding.actionButton.setOnClickListener(ManageDialogClickListener(this, 0))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun rebuildList() {
        adapter!!.items?.clear()
        val trustedApps = TrustStore.load()
        val newList = mutableListOf<BaseVirusItem>()
        for (item in items) {
            // Only unselected VirusAppItem entries whose package is absent from the trust store
            // pass; with an empty trust store, all() is true, so nothing is excluded on trust
            // grounds.
            if (item is VirusAppItem && !item.selected && trustedApps.all { trustedApp -> trustedApp != item.getPackageName() }) {
                newList.add(item)
            }
        }
        for (newItem in newList) {
            val ad = adapter!!
            val label = newItem.getLabel()
            if (ad.items!!.contains(label)) {
                ad.items!!.add(ad.findFirstItemAfter(label), newItem)
            } else {
                ad.items!!.add(label)
                ad.items!!.add(newItem)
            }
        }
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Every item becomes pendingItem for the 924 result handling, but only a VirusAppItem triggers
     * an uninstall, and isRestored makes the next isReady call return false.
     */
    fun selectItem(item: BaseVirusItem) {
        pendingItem = item
        if (item is VirusAppItem) {
            isRestored = true
            Analytics.getInstance()
            val packageName = item.getPackageName()
            Analytics.logEvent(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                packageName
            )
            item.uninstall(this)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun finishIfEmpty() {
        // Guards against starting the result screen twice when several removals arrive while the
        // activity is already finishing.
        if (isFinishing) {
            return
        }
        if (adapter!!.itemCount == 0) {
            // The time of finishing is stored under the "__global_config__" store before the
            // result screen starts.
            FileStore.putLong(
                "key_function_excuse_time_" + StringDecoder.decode("", ""),
                "__global_config__",
                System.currentTimeMillis()
            )
            ResultActivity.start(
                this,
                CleanRecord.create(1L, StringDecoder.decode("", "")),
                source,
                extra
            )
            Analytics.getInstance().logEvent(StringDecoder.decode("", ""), null)
            finish()
        }
    }

    /**
     * Request 924 handles the uninstall outcome, and request 1002 re-filters items against the
     * current trust store.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        postMainMessage()
        super.onActivityResult(requestCode, resultCode, data)
        Logger.log(
            Logger.LogLevel.DEBUG,
            null,
            StringDecoder.decode("", "") + requestCode + StringDecoder.decode("", "") + resultCode,
            null
        )
        when (requestCode) {
            924 -> {
                // Removal happens only on RESULT_OK and only when the pending item is an app, so a
                // cancelled uninstall leaves the list unchanged.
                if (resultCode == Activity.RESULT_OK && pendingItem is VirusAppItem) {
                    pendingItem?.let {
                        items.remove(it)
                        adapter!!.removeItemUnder(it.getLabel(), it)
                    }
                    Analytics.getInstance()
                    Analytics.logEvent(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        (pendingItem as VirusAppItem).getPackageName()
                    )
                    finishIfEmpty()
                    pendingItem = null
                }
                // pendingItem is cleared for every 924 result, whatever its outcome, before the
                // condition is signalled.
                pendingItem = null
                lock.lock()
                condition.signal()
                lock.unlock()
            }

            1002 -> rebuildList()
        }
    }

    fun postMainMessage() {
        val m = Message.obtain()
        m.obj = "com.lemon.cleaner.app"
        m.what = com.applovin.mediation.adapters.a_2.c(100000)
        Handler(Looper.getMainLooper()).sendMessage(m)
    }

    override fun finish() {
        // The parent finish runs first; a visible dialog is then dismissed with state loss
        // allowed, since the activity's state may already have been saved.
        super.finish()
        val fragment = commonDialog
        if (fragment == null || !fragment.isVisible) {
            return
        }
        commonDialog?.dismissAllowingStateLoss()
        commonDialog = null
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        postMainMessage()
        if (isFinishing) {
            return
        }
        val builder = CommonDialog.Builder()
        val params = builder.config
        params.title = getString(R.string.a7)
        params.message = getString(R.string.lk)
        commonDialog = builder.build()
        builder.setCancelButton(getString(R.string.jz), ManageDialogClickListener(this, 1))
        builder.setConfirmButton(getString(R.string.jy), ManageDialogClickListener(this, 2))
        StatisticsReporter.reportEventE(this)
        commonDialog!!.show(supportFragmentManager, StringDecoder.decode("", ""))
    }

    override fun onDestroy() {
        postMainMessage()
        // Unregistering here stops AppInfoManager from holding this activity and calling into it
        // after destruction.
        AppInfoManager.getInstance().listeners.remove(cacheListener)
        super.onDestroy()
    }

    override fun onResume() {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Wall-clock time minus time elapsed since boot gives the wall-clock time of boot.
        val bootTime = currentTimeMillis - elapsedRealtime
        val bootTimeText = bootTime.toString()
        com.applovin.mediation.adapters.a_2.w(
            com.applovin.mediation.adapters.a_2.l(currentTimeMillis, ' ', elapsedRealtime),
            ' ',
            bootTime,
            bootTimeText
        )
        super.onResume()
        if (isActive) {
            isActive = false
        }
        // Each resume re-filters the list and may close the screen, so apps removed or trusted
        // elsewhere disappear on return.
        rebuildList()
        finishIfEmpty()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        postMainMessage()
        menuInflater.inflate(com.lemon.clean.antivirus.luckygo.R.menu.h, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The menu item opens ItemSelectActivity, passing this screen's source and extra.
        if (item.itemId == com.lemon.clean.antivirus.luckygo.R.id.bc) {
            ItemSelectActivity.start(this, source, extra)
            Analytics.getInstance()
            Analytics.logEvent(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                source,
                extra
            )
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only VirusAppItem entries open the dialog, and only when AppUtils allows the click; one
     * ConfirmDialog is reused and is reconfigured only while hidden, so repeated calls never stack
     * dialogs.
     */
    override fun onItemFound(item: BaseVirusItem) {
        if (item is VirusAppItem) {
            Analytics.getInstance()
            Analytics.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), source, extra)
            if (AppUtils.getInstance().isClickAllowed()) {
                if (confirmDialog == null) {
                    confirmDialog = ConfirmDialog()
                }
                if (confirmDialog?.isVisible == false) {
                    var s = item.getAppName()!!
                    // The title falls back to a fixed string for an empty name or one longer than
                    // 10 characters, so a 12-character name is replaced; the message always uses
                    // the full name. A null name throws at the !!.
                    if (s.isEmpty() || s.length > 10) {
                        s = getString(com.lemon.clean.antivirus.luckygo.R.string.qd)
                    }
                    confirmDialog?.title = getString(com.lemon.clean.antivirus.luckygo.R.string.qc, s)
                    confirmDialog?.message = getString(
                        com.lemon.clean.antivirus.luckygo.R.string.qf,
                        item.getAppName()
                    )
                    confirmDialog?.cancelText = getString(com.lemon.clean.antivirus.luckygo.R.string.px)
                    confirmDialog?.layoutMode = 8
                    // DeleteItemClickListener mode 0 is wired to confirm and mode 1 to cancel,
                    // both bound to this item.
                    confirmDialog?.confirmListener = DeleteItemClickListener(this, item, 0)
                    confirmDialog?.confirmText = getString(com.lemon.clean.antivirus.luckygo.R.string.q1)
                    confirmDialog?.cancelListener = DeleteItemClickListener(this, item, 1)
                    confirmDialog?.show(supportFragmentManager, DIALOG_TAG)
                    Analytics.getInstance()
                    Analytics.logEvent(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        source,
                        extra
                    )
                }
            }
        }
        // The condition is signalled whether or not a dialog was shown.
        lock.lock()
        condition.signal()
        lock.unlock()
    }

    override fun onItemRemoved(removed: BaseVirusItem) {
        // Each removal request goes straight to selectItem, which starts the uninstall.
        selectItem(removed)
    }

    companion object {
        /**
         * Both keys are decoded once, when the companion object initialises.
         */
        val DIALOG_TAG = StringDecoder.decode("", "")
        val EXTRA_ITEMS = StringDecoder.decode("", "")
    }
}
