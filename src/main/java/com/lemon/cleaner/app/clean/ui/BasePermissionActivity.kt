/*
 * Gates a screen behind storage permission before its work starts. initView decides, and every
 * granted path ends in proceed. On Android 11 and later, a dialog explains the need and leads to a
 * separate permission screen, whose answer returns through onActivityResult. Earlier versions ask
 * for the runtime permissions and hear back in onRequestPermissionsResult. Subclasses supply the
 * page key and proceed, and may turn the check off through needsPermission. Both routes share
 * requestCode and the single dialog field.
 */
package com.lemon.cleaner.app.clean.ui

import app.adjust.Analytics
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.databinding.ViewDataBinding
import androidx.media3.common.v0_2
import app.base.BaseBindingActivity
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.fileaccess.permission.StoragePermissionActivity
import com.lemon.cleaner.lib.ToolFeatures
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.DeviceUtils
import com.lemon.clean.antivirus.luckygo.R

abstract class BasePermissionActivity<BINDING : ViewDataBinding> : BaseBindingActivity<BINDING>() {

    /**
     * Used both as the log tag and as the fragment tag each dialog is shown under.
     */
    val logTag = StringDecoder.decode("", "")

    /**
     * Shared by both permission routes, so either result callback can recognize its own answer.
     */
    val requestCode = 1011

    /**
     * At most one dialog is tracked; a visible one is dismissed before a new one replaces it.
     */
    @JvmField
    var dialog: CommonDialog? = null

    @JvmField
    var pageType = ""

    /**
     * Read from the launching intent; a missing extra becomes an empty string, so reports never
     * receive null.
     */
    @JvmField
    var extra = ""

    /**
     * Reports the grant for this page first, so the event is logged before the subclass's work
     * begins.
     */
    fun reportThenProceed() {
        Analytics.getInstance().logEvent(getPageKey(), StringDecoder.decode("", ""), source, extra)
        proceed()
    }

    abstract fun proceed()

    abstract fun getPageKey(): String

    override fun initView(savedInstanceState: Bundle?) {
        // Set before the check below, so the page key drives both the gate and the dialog text.
        pageType = getPageKey()
        extra = intent.getStringExtra(StringDecoder.decode("", "")) ?: ""

        // All three must hold before asking: the subclass wants the check, the page key is one of
        // the listed permission pages, and storage access is missing. Otherwise proceed runs at
        // once.
        if (needsPermission() && ToolFeatures.permissionPages.contains(pageType) && !DeviceUtils.hasStoragePermission()) {
            if (getPageKey() == StringDecoder.decode("", "")) {
                v0_2.B("", "", Analytics.getInstance(), StringDecoder.decode("", ""))
            }
            // On Android 11 and later the app explains first in a dialog; before that it asks for
            // the runtime permissions directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // A visible earlier dialog is dismissed so that two never stack.
                dialog?.takeIf { it.isVisible }?.also {
                    dialog!!.dismissAllowingStateLoss()
                    dialog = null
                }
                // The message depends on the page: four page keys share one text, one key has its
                // own, and all others get a default.
                val stringResId = when (pageType) {
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") -> R.string.l7
                    StringDecoder.decode("", "") -> R.string.l6
                    else -> R.string.li
                }

                val builder = CommonDialog.Builder()
                val params = builder.config
                params.title = getString(R.string.lh)
                params.message = getString(stringResId)
                builder.setCancelButton(getString(R.string.lb), DialogButtonClickListener(this, 2))
                params.neutralListener = DialogButtonClickListener(this, 3)
                val commonDialog = builder.build()
                dialog = commonDialog
                params.keyListener = BlockBackKeyListener()

                // Not cancelable, so back or a touch outside cannot close it without a choice.
                commonDialog.setCancelable(false)

                dialog?.show(supportFragmentManager, logTag)
            } else {
                requestStoragePermission()
            }

        } else {
            proceed()
        }
    }

    /**
     * Subclasses override this to false to skip the check and go straight to proceed.
     */
    open fun needsPermission(): Boolean {
        return true
    }

    fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            isRestored = true
            startActivityForResult(
                Intent(this, StoragePermissionActivity::class.java).apply {
                    putExtra(StoragePermissionActivity.EXTRA_MODE, 1)
                },
                requestCode
            )
        } else {
            ActivityCompat.requestPermissions(
                this,
                PERMISSIONS,
                requestCode
            )
        }

        // Reported after the request starts, whichever route was taken.
        Analytics.getInstance().logEvent(getPageKey(), StringDecoder.decode("", ""), source, extra)
    }

    /**
     * Handles only answers carrying this class's request code. Any denial leads either to a dialog
     * or to closing the screen; if everything is granted, the screen goes on through
     * reportThenProceed.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == this.requestCode) {

            val deniedList = ArrayList<String>()
            // Pairs each permission with its result by index. Example: two permissions answered
            // GRANTED and DENIED leave only the second in deniedList.
            for (index in permissions.indices) {
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    deniedList.add(permissions[index])
                }
            }

            val deniedPermission = deniedList.toTypedArray()
            // An empty list means every permission was granted.
            if (deniedPermission.isNotEmpty()) {
                // Permanently denied when the system no longer shows a rationale
                var disabledPermission = false
                // Stops at the first denied permission that would show no rationale. Example: both
                // denied, the first still shows one and the second does not, so the flag ends
                // true.
                for (permission in deniedPermission) {
                    disabledPermission = !ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
                    if (disabledPermission) {
                        break
                    }
                }
                // A permanent denial gets an explanatory dialog; a denial that can still be asked
                // again just closes the screen.
                if (disabledPermission) {
                    dialog?.takeIf { it.isVisible }?.also {
                        dialog!!.dismissAllowingStateLoss()
                        dialog = null
                    }
                    // Same choice of text as in initView, except that the default message differs.
                    val stringResId = when (pageType) {
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") -> R.string.l7
                        StringDecoder.decode("", "") -> R.string.l6
                        else -> R.string.m7
                    }

                    val builder = CommonDialog.Builder()
                    val params = builder.config
                    params.title = getString(R.string.lh)
                    params.message = getString(stringResId)
                    params.neutralListener = DialogButtonClickListener(this, 0)
                    builder.setCancelButton(getString(R.string.le), DialogButtonClickListener(this, 1))
                    // This dialog's buttons use listener kinds 0 and 1, unlike kinds 2 and 3 on
                    // the first dialog.
                    dialog = builder.build()

                    dialog!!.setCancelable(false)

                    dialog?.show(supportFragmentManager, logTag)

                } else {
                    Logger.log(logTag, StringDecoder.decode("", ""))
                    this.finish()
                }
            } else {
                reportThenProceed()
            }
        }
    }

    /**
     * Logs a granted or denied event for one page key only; every other page reports nothing.
     */
    fun reportPermissionResult(hasPermission: Boolean) {
        if (getPageKey() == StringDecoder.decode("", "")) {
            Analytics.getInstance().logEvent(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                if (hasPermission) StringDecoder.decode("", "") else StringDecoder.decode("", "")
            )
        }
    }

    /**
     * On Android 11 and later, the permission screen's result code decides; before that, the
     * permission state is checked again. Either failure only logs and leaves the screen where it
     * is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (resultCode != Activity.RESULT_OK) {
                    Logger.log(logTag, StringDecoder.decode("", ""))
                    return
                }
            } else if (!DeviceUtils.hasStoragePermission()) {
                Logger.log(logTag, StringDecoder.decode("", ""))
                return
            }
            // Reached only once permission is confirmed on either route.
            reportThenProceed()
        }
    }

    companion object {
        /**
         * The two runtime permissions asked for before Android 11, decoded when the class loads.
         */
        @JvmField
        val PERMISSIONS = arrayOf(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }
}
