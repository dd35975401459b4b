/*
 * Shows the battery screen: initView fills four cards with an icon and label, observes the view
 * model's info through InfoCallback, and adds a refresh callback to BatteryReceiverHelper's shared
 * listeners. When BatteryReceiverHelper already holds a battery intent, a BatteryInfoRefresher
 * updates the view model on the IO dispatcher. onDestroy removes that listener and stops the
 * progress animator, so the add in initView and the remove in onDestroy must stay paired. The
 * companion builds the launch intent that carries the entrance source.
 */
package com.lemon.cleaner.app.fc.battery

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.SystemClock

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.advertising.AdInfo
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.SwitchingSupplier
import com.lemon.cleaner.app.ads.AdPlacements
import com.lemon.cleaner.app.batteryfunc.BaseBatteryFuncActivity
import com.lemon.cleaner.app.fc.util.BatteryReceiverHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import binding.A3Binding
import binding.CaBinding

import app.adjust.Analytics

/**
 * Screen showing the current battery information.
 */
class BatteryInfoActivity : BaseBatteryFuncActivity<A3Binding>() {

    companion object {
        /** The battery screen's intent from any context (a notification): [source] as its entrance. */
        @JvmStatic
        fun createIntent(context: android.content.Context, source: String?): android.content.Intent {
            val intent = android.content.Intent(context, BatteryInfoActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-activity context such as a service or receiver. Without the flag, the start
            // fails there.
            if (context !is androidx.appcompat.app.AppCompatActivity) {
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The source is stored even when null, and the extra key must match the key the screen
            // reads back.
            intent.putExtra(StringDecoder.decode("", ""), source)
            return intent
        }
    }

    override fun getPageTag(): String = StringDecoder.decode("", "")


    val viewModel: BatteryViewModel by viewModels()
    /**
     * The binding comes from SwitchingSupplier on first access and is then cached for the
     * activity's lifetime.
     */
    private val lazyBinding = lazy(SwitchingSupplier<Any?>(this, 3))
    /**
     * The cast throws ClassCastException if the supplier produces anything other than an
     * A3Binding.
     */
    fun requireBinding(): A3Binding = lazyBinding.value as A3Binding

    override fun getAdPlacement(): AdInfo = AdPlacements.interstitialPlacement19
    override fun getLayoutId() = R.layout.a3

    private fun bindCard(binding: CaBinding, iconResId: Int, labelResId: Int) {
        binding.icon.setImageResource(iconResId)
        binding.label.text = getText(labelResId)
    }

    override fun getTitleRes() = R.string.f8


    /**
     * The same instance must be used for add and remove, because the shared listener collection is
     * static and would otherwise keep a reference to this activity.
     */
    private val cleanupListener = BatteryRefreshCallback(this)

    var animating = false
    /**
     * This may never be assigned, which is why onDestroy checks isInitialized before touching it.
     */
    lateinit var progressAnimator: ValueAnimator

    // Wall-clock time at which the device booted
    val bootTimeOffset: Long get() {
        val realtime = System.currentTimeMillis()
        val boot = SystemClock.elapsedRealtime()
        val value =  (realtime - boot)
        value.toString()
        return value
    }

    override fun onDestroy() {
        bootTimeOffset
        super.onDestroy()
        // Cancelling the animator and dropping its update listeners stops frame callbacks into a
        // destroyed view.
        if (::progressAnimator.isInitialized) {
            progressAnimator.cancel()
            progressAnimator.removeAllUpdateListeners()
        }
        BatteryReceiverHelper.listeners.remove(cleanupListener)
    }

    @SuppressLint("", "UseCompatLoadingForDrawables")
    override fun initView(savedInstanceState: Bundle?) {
        bootTimeOffset
        super.initView(savedInstanceState)
        Analytics.getInstance().logEvent(getPageTag(), null)
        initToolbar()
        bindCard(requireBinding().cardOne, R.drawable.f8, R.string.aw)
        bindCard(requireBinding().cardTwo, R.drawable.ff, R.string.bb)
        bindCard(requireBinding().cardThree, R.drawable.fg, R.string.bd)
        bindCard(requireBinding().cardFour, R.drawable.fh, R.string.bf)

        // The observer is bound to this activity's lifecycle, so updates stop after destruction
        // without manual removal.
        viewModel.info.observe(this, Observer(InfoCallback(this)))
        BatteryReceiverHelper.listeners.add(cleanupListener)
        if (BatteryReceiverHelper.getBatteryIntent() != null) {
            // viewModelScope survives configuration changes and is cancelled only when the
            // ViewModel is cleared, so the refresh can outlive this activity instance.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                BatteryInfoRefresher(viewModel).refresh()
            }
        }
        Analytics.getInstance()
        val category = StringDecoder.decode("", "")
        val action = StringDecoder.decode("", "")
        // The event includes the entrance source and the current page id.
        Analytics.logEvent(
            category,
            action,
            source,
            pageId.value
        )
    }

}
