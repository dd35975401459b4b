/*
 * Provides a generic base for data-bound screens. onCreate runs the subclass hook onBeforeCreate,
 * reads the source extra, sets the layout through DataBindingUtil, sets up the toolbar and status
 * bar, then calls initView. A shared ValueAnimator times an AdLoadingDialog whose length comes
 * from a stored seconds value, and its end listener dismisses the dialog and fires the caller's
 * DismissCallback. onPause and onResume pause and resume that animator, and onDestroy detaches its
 * listeners. canShowInsertAd gates the ad on a loaded ad, a positive stored duration and a hit
 * from AdsUtils.isHit.
 */
package app.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import callback.DismissCallback
import com.advertising.AdInfo
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.ads.AdManagerHelper
import com.lemon.cleaner.app.dialog.AdLoadingDialog
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.AdsUtils
import storage.FileStore

abstract class BaseBindingActivity<BINDING : ViewDataBinding> : BaseActivity() {
    @JvmField
    var binding: BINDING? = null
    @JvmField
    var toolbar: Toolbar? = null
    private var loadingDialog: AdLoadingDialog? = null
    /**
     * Created on the first showLoadingDialog call and reused afterwards, so its duration is read
     * once per activity instance.
     */
    private var animator: ValueAnimator? = null

    @JvmField
    var isRestored = false
    @JvmField
    var isResumed = false
    @JvmField
    var isActive = false
    @JvmField
    var isInitialized = false

    /**
     * 从 Intent 中读取的来源标识
     */
    @JvmField
    var source = ""

    /**
     * A value of -1 means no menu, and onCreateOptionsMenu then skips inflation.
     */
    open val menuResId: Int get() = -1

    /**
     * Runs after super.onCreate but before the source extra is read and the content view is set.
     */
    open fun onBeforeCreate() {}

    abstract fun getTitleRes(): Int

    abstract fun getLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * Dismisses any showing instance first so the same dialog fragment can be shown again, then
     * starts the animator; the callback fires only if the dialog is still up when the animation
     * ends.
     */
    fun showLoadingDialog(callback: DismissCallback?) {
        if (loadingDialog == null) {
            loadingDialog = AdLoadingDialog()
        }
        if (loadingDialog!!.isVisible) {
            loadingDialog!!.dismissAllowingStateLoss()
        } else if (loadingDialog!!.isDialogShowing()) {
            loadingDialog!!.dismissAllowingStateLoss()
        }
        loadingDialog!!.show(supportFragmentManager, StringDecoder.decode("", ""))

        if (animator == null) {
            animator = ValueAnimator.ofInt(0, 100)
            // The stored value is in seconds, so 3 gives a 3000 ms run.
            animator?.duration = FileStore.getInt(2, "KEY_SHOW_INSERT_ANIM_TIME", null) * 1000L
        }
        animator?.run {
            // Drops the listener from the previous call so only the newest callback is notified.
            removeAllListeners()
            addListener(DismissAnimatorListener(callback))
            start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBeforeCreate()
        intent?.run {
            // A missing extra becomes an empty source instead of null.
            source = getStringExtra(EXTRA_SOURCE) ?: ""
        }
        // Must come before initToolbar, which looks up the toolbar in the content view set here.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        initToolbar()
        setStatusBar(ContextCompat.getColor(this, android.R.color.transparent), true)
        initView(savedInstanceState)
    }

    fun setStatusBar(@ColorInt statusBarColor: Int, isLightTitle: Boolean) {
        val window = window
        //需要设置这个 flag 才能设置状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // 让内容延伸到状态栏下方
        var systemUiVisibility = window.decorView.systemUiVisibility
        // LAYOUT_FULLSCREEN lets content draw under the status bar, which onCreate makes
        // transparent.
        systemUiVisibility =
            systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView.systemUiVisibility = systemUiVisibility
        // isLightTitle adds LIGHT_STATUS_BAR for dark status-bar icons; otherwise LAYOUT_STABLE is
        // ORed in.
        systemUiVisibility = if (isLightTitle) {
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        window.decorView.systemUiVisibility = systemUiVisibility
        // Needed for the statusBarColor assignment below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        window.statusBarColor = statusBarColor
    }

    /**
     * The first two failing checks log the ad id and return false; the stored duration is the same
     * value showLoadingDialog turns into the animation length.
     */
    fun canShowInsertAd(adInfo: AdInfo): Boolean {
        if (!AdManagerHelper.hasLoadedAd(adInfo)) {
            Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adInfo.adId)
            return false
        }
        if (FileStore.getInt(2, "KEY_SHOW_INSERT_ANIM_TIME", null) <= 0) {
            Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adInfo.adId)
            return false
        }
        return AdsUtils.isHit(FileStore.getInt(63, "KEY_SHOW_INSERT_ANIM_OPEN", null), "AdsProvider", "insert anim open")
    }

    fun setToolbarTitle(title: String?) {
        toolbar?.title = title
    }

    fun initToolbar() {
        toolbar = findViewById(R.id.toolbar)
        toolbar?.run {
            // A title resource of 0 skips all toolbar setup, so no action bar is installed.
            if (getTitleRes() != 0) {
                setTitle(getTitleRes())

                // Must precede the supportActionBar access below, which is non-null only after
                // this call.
                setSupportActionBar(this)

                supportActionBar!!.run {
                    // 显示返回按钮
                    setDisplayHomeAsUpEnabled(true)
                    setHomeAsUpIndicator(R.mipmap.p)
                    setDisplayShowTitleEnabled(true)
                }
                setTitleTextColor(ContextCompat.getColor(this@BaseBindingActivity, R.color.ce))
                setBackgroundResource(R.color.d_)
            }
        }
    }

    open fun onMenuItemClick(itemId: Int) {}

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuRes = menuResId
        if (menuRes != -1) {
            menuInflater.inflate(menuRes, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Removing listeners stops a later animation end from dismissing the dialog or calling
        // back into this activity after destruction.
        animator?.removeAllListeners()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Home is the up arrow enabled in initToolbar and acts as back; other ids go to
        // onMenuItemClick, and the super result is returned either way.
        if (id == android.R.id.home) {
            onBackPressed()
        } else {
            onMenuItemClick(id)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
        // Pausing keeps the loading countdown from running while the screen is hidden.
        animator?.run {
            if (isRunning) {
                pause()
            }
        }
    }

    /**
     * Final so subclasses cannot skip restoring isRestored.
     */
    final override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        isRestored = savedInstanceState.getBoolean(StringDecoder.decode("", ""), false)
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        animator?.run {
            if (isPaused) {
                resume()
            }
        }
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(StringDecoder.decode("", ""), isRestored)
    }

    val isLoadingDialogShown: Boolean
        get() = loadingDialog?.isDialogShowing() ?: false

    /**
     * This class never sets isInitialized or isActive, so subclasses must set both for this to
     * return true.
     */
    fun isInsertAdShowing(): Boolean {
        return isInitialized && isActive
    }

    /**
     * Calls supportActionBar!!, so it requires initToolbar to have installed the toolbar, which
     * happens only when getTitleRes is non-zero.
     */
    fun applyLightTheme() {
        setStatusBar(ContextCompat.getColor(this, android.R.color.transparent), false)

        toolbar?.run {
            supportActionBar!!.setHomeAsUpIndicator(R.mipmap.q)
            setTitleTextColor(ContextCompat.getColor(this@BaseBindingActivity, R.color.white))
            setBackgroundResource(R.color.bx)
        }
    }

    inner class DismissAnimatorListener(private val callback: DismissCallback?) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // Checks both showing states so a dialog closed earlier does not trigger the callback.
            if (loadingDialog != null && (loadingDialog!!.isDialogShowing() || loadingDialog!!.isVisible)) {
                loadingDialog!!.dismissAllowingStateLoss()
                callback?.onDismiss()
            }
        }
    }

    companion object {
        /**
         * Key for the source extra read in onCreate.
         */
        @JvmField
        val EXTRA_SOURCE = StringDecoder.decode("", "")
    }
}
