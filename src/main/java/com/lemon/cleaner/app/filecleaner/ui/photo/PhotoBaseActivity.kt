/*
 * Base for the similar-photo pages. proceed() asks the subclass for content, footer and optional
 * extra bindings and wires their clicks to onClick. It then gets the SDK's IPhotoSimilar service,
 * gives it scan types for this page's key, and registers this page as its UI callback until
 * onDestroy. A confirm dialog and a size dialog report their buttons back through
 * DialogButtonListener codes. showResultAndFinish slides the footer in, then opens ResultActivity
 * with a CleanRecord built from trashSize and closes the page.
 */
package com.lemon.cleaner.app.filecleaner.ui.photo

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import androidx.databinding.ViewDataBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import record.CleanRecord
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.dialog.CommonDialog
import com.lemon.cleaner.app.clean.ui.BaseFunctionActivity
import com.lemon.cleaner.app.fc.ui.result.ResultActivity
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.lib.log.Logger
import com.qihoo.cleandroid.sdk.MobileSmart
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import viewmodel.CleanViewModel
import app.base.ClickDispatcher
import resultpage.DummyResultPage
import binding.DkBinding
import binding.DlBinding
import binding.DmBinding

/**
 * Base activity for the similar-photo pages.
 * Sets up the content and footer bars created by subclasses and
 * registers the page with the SDK's similar-photo service.
 */
abstract class PhotoBaseActivity<VB : ViewDataBinding, VM : CleanViewModel>
    : BaseFunctionActivity<VB, VM>(), IPhotoSimilar.UiCallback, View.OnClickListener {
    /**
     * Set in proceed() and null before that, so onDestroy checks it before unregistering.
     */
    @JvmField
    var similarService: IPhotoSimilar? = null
    /**
     * Content, footer and extra bindings come from the subclass factories in proceed() and may be
     * null; each method here that uses content or footer checks for null first.
     */
    @JvmField
    protected var contentBinding: DmBinding? = null
    protected var footerBinding: DkBinding? = null
    protected var extraBinding: DlBinding? = null
    /**
     * Held so that a size dialog still on screen can be dismissed before a new one is shown.
     */
    var sizeDialog: CommonDialog? = null
    var confirmDialog: CommonDialog? = null
    /**
     * Size given to FormatUtils.formatTrashSize and CleanRecord.create; at zero or below,
     * showSizeDialog shows nothing.
     */
    @JvmField
    protected var trashSize: Long = 0

    @JvmField
    protected var stateIndex = -1

    /**
     * Bindings are created before listeners are attached, and the option is handed to the service
     * before its scan types are added.
     */
    override fun proceed() {
        super.proceed()
        contentBinding = createContentBinding()
        footerBinding = createFooterBinding()
        extraBinding = this.createExtraBinding()
        if (contentBinding != null) contentBinding!!.contentLayout.setOnClickListener(this)
        if (footerBinding != null) {
            footerBinding!!.footerLayout.setOnClickListener(this)
            footerBinding!!.actionButton.setOnClickListener(this)
        }
        similarService =
            MobileSmart.getInstance(applicationContext).queryInterface(IPhotoSimilar::class.java) as IPhotoSimilar
        val option = IPhotoSimilar.PhotoSimilarOption()
        similarService!!.setOption(option)
        val typeMapper = PhotoSimilarViewModel.Companion
        // PhotoSimilarViewModel maps this page's key to scan tags, and each tag is added to the
        // option.
        val scanTags = typeMapper.typesFor(getPageKey())
        for (tag in scanTags) {
            option.addScanType(tag)
        }
        similarService!!.setUseCache(false)
        similarService!!.setCacheExpireTime((1000).toLong())
        similarService!!.setCacheOccurTime((1000).toLong())
        // Paired with unregisterUiCallback in onDestroy.
        similarService!!.registerUiCallback(this)
    }

    /**
     * Shows the dialog asking the user to confirm the clean.
     */
    protected fun showConfirmDialog() {
        val binding: VB? = this.binding
        // Returns without a dialog when there is no binding or the page is finishing or destroyed.
        if (binding == null || this.isFinishing || this.isDestroyed) {
            return
        }
        val builder = CommonDialog.Builder()
        val key: String? = this.getPageKey()
        // Three page keys get one title; every other key, including null, gets the second.
        val title = if (key == StringDecoder.decode("", "")
            || key == StringDecoder.decode("", "")
            || key == StringDecoder.decode("", "")
        ) {
            getString(R.string.ix)
        } else {
            getString(R.string.pa)
        }
        val config = builder.config
        config.title = title
        config.message = getString(R.string.lk)

        confirmDialog = builder.build()
        // Listener codes: 1 for cancel and 2 for confirm here, and 0 for the size dialog's
        // confirm.
        builder.setCancelButton(
            getString(R.string.jz),
            DialogButtonListener(this, 1)
        )
        builder.setConfirmButton(
            getString(R.string.jy),
            DialogButtonListener(this, 2)
        )
        StatisticsReporter.reportEventE(this)
        confirmDialog!!
            .show(supportFragmentManager, StringDecoder.decode("", ""))
    }

    /**
     * Shows the dialog with the cleaned size, replacing one that is still showing.
     *
     * @param content message text of the dialog
     */
    protected fun showSizeDialog(content: String?) {
        // A zero or negative size has nothing to show, so no dialog appears.
        if (trashSize <= 0) {
            return
        }
        // A size dialog that is still showing is dismissed with state loss allowed, so this works
        // even after state is saved, and is then replaced.
        if (sizeDialog != null && sizeDialog!!.isDialogShowing()) {
            sizeDialog!!.dismissAllowingStateLoss()
            sizeDialog = null
        }
        val size: String = FormatUtils.formatTrashSize(trashSize)
        // One-element array used as a mutable flag shared with ClickDispatcher, which handles the
        // cancel button with code 9.
        val clicked = booleanArrayOf(false)
        val builder = CommonDialog.Builder()
        val config = builder.config
        config.title = getString(R.string.d5)
        config.positiveText = size
        builder.setConfirmButton(
            getString(R.string.jq),
            DialogButtonListener(this, 0)
        )
        builder.setCancelButton(
            getString(R.string.jv),
            ClickDispatcher(9, this, clicked)
        )
        config.message = content
        builder.setContentColor()
        sizeDialog = builder.build()
        // Not cancelable, so back presses and outside touches don't close it.
        sizeDialog!!.setCancelable(false)
        sizeDialog!!.show(supportFragmentManager, StringDecoder.decode("", ""))
        // Hook for subclasses, called right after the dialog is shown.
        onDialogShown()
    }

    protected open fun onDialogShown() {}

    /**
     * Plays the finishing animation, then opens the result page and closes this one.
     *
     * @param originalSize text shown in the footer and passed on to the result page
     */
    fun showResultAndFinish(originalSize: String?) {
        // The preload, broadcast and log run before the guard, so they happen even when the page
        // is already closing.
        DummyResultPage.preload(this.getPageKey())
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent(StringDecoder.decode("", "")))
        Logger.log(TAG, StringDecoder.decode("", "") + javaClass.simpleName)
        if (contentBinding == null || footerBinding == null || this.isFinishing || this.isDestroyed) {
            return
        }
        footerBinding!!.doneAnimView.playAnimation()
        footerBinding!!.sizeText.text = originalSize
        // The footer starts one display height below its place and slides up over 500 ms; on a
        // 2000-pixel-tall display it moves from y=2000 to 0.
        val slideUp = TranslateAnimation(0f, 0f, (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.height.toFloat(), 0f)
        slideUp.duration = 500
        footerBinding!!.footerLayout.startAnimation(slideUp)
        // Constant alpha, only used to wait until the footer has slid in
        val alphaAnim = AlphaAnimation(1f, 1f)
        alphaAnim.duration = 500
        alphaAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            // Only a resumed page opens the result page and finishes; if the page is paused when
            // the 500 ms ends, it stays open.
            override fun onAnimationEnd(animation: Animation) {
                if (isResumed) {
                    var record = CleanRecord
                        .create(trashSize, this@PhotoBaseActivity.getPageKey())
                    // CleanRecord.create may return null; the size text is set only on a real
                    // record, and the record is passed on either way.
                    if (record != null) {
                        record.sizeText = originalSize ?: ""
                    }
                    ResultActivity.Companion
                        .start(this@PhotoBaseActivity, record, this@PhotoBaseActivity.source, this@PhotoBaseActivity.extra)
                    finish()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        contentBinding!!.contentLayout.startAnimation(alphaAnim)
    }

    abstract fun initLayout()

    protected abstract fun createContentBinding(): DmBinding?

    protected open fun createExtraBinding(): DlBinding? {
        return null
    }

    protected abstract fun createFooterBinding(): DkBinding?

    open fun hideFooter() {
        if (footerBinding == null) {
            return
        }
        if (footerBinding!!.footerLayout.visibility != View.GONE) {
            footerBinding!!.footerLayout.visibility = View.GONE
        }
    }

    protected open fun onFooterClicked() {}

    open fun onSizeDialogConfirmed() {}

    open fun onSizeDialogCanceled() {}
    /**
     * Makes the content visible if needed and plays the grow animation on its animation view.
     */
    fun showContent() {
        if (contentBinding == null) {
            return
        }
        if (contentBinding!!.contentLayout.visibility != View.VISIBLE) {
            contentBinding!!.contentLayout.visibility = View.VISIBLE
        }
        val animGrow: Animation = AnimationUtils.loadAnimation(this, R.anim.m)
        contentBinding!!.animView.startAnimation(animGrow)
        val animFadeIn: Animation = AnimationUtils.loadAnimation(this, R.anim.a1)
    }

    /**
     * Ignores clicks until both bindings exist; only the action button acts, first calling the
     * subclass hook and then hiding the footer.
     */
    override fun onClick(v: View) {
        if (contentBinding == null || footerBinding == null) {
            return
        }
        when (v) {
            contentBinding!!.contentLayout -> {
            }
            footerBinding!!.footerLayout -> {
            }
            footerBinding!!.actionButton -> {
                onFooterClicked()
                hideFooter()
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (similarService != null) {
            similarService!!.unregisterUiCallback(this)
        }
    }

    /**
     * Final, so subclasses can't change pause handling.
     */
    final override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        /**
         * These values are decoded once, when the companion is first initialized.
         */
        protected val TAG = StringDecoder.decode("", "")
        @JvmField
        val keyLabel = StringDecoder.decode("", "")
        @JvmField
        val keyExtra = StringDecoder.decode("", "")
    }
}
