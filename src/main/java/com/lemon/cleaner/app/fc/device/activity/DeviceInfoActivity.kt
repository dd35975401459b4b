/*
 * Shows device information. On initView it gets a DeviceInfoHandler, starts collecting its uiState
 * in lifecycleScope through DeviceInfoStateCollector, and only then dispatches LoadDeviceInfo. The
 * collector fills the adapter fields below. The base class supplies the title, layout, page tag
 * and ad placement.
 */
package com.lemon.cleaner.app.fc.device.activity

import app.action.DeviceInfoAction
import app.list.ItemListAdapter
import app.list.SimpleTextAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.advertising.AdInfo
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.ads.AdPlacements
import com.lemon.cleaner.app.batteryfunc.BaseBatteryFuncActivity
import binding.A4Binding
import kotlinx.coroutines.launch
import app.deviceinfo.DeviceInfoHandler

class DeviceInfoActivity : BaseBatteryFuncActivity<A4Binding>() {
    lateinit var viewModel: DeviceInfoHandler
    /**
     * Both adapters stay null until the first Loaded state creates them, and later states reuse
     * them.
     */
    var infoAdapter: SimpleTextAdapter? = null
    var summaryAdapter: ItemListAdapter? = null
    private val pageTag: String = StringDecoder.decode("", "")
    private val adPlacement: AdInfo = AdPlacements.interstitialPlacement20

    override fun initView(savedInstanceState: Bundle?) {
        // The message comes from the pool, and sendMessage queues it on the main looper, so it is
        // handled later, not inline.
        val message = Message.obtain()
        message.obj = "com.lemon.cleaner.app"
        message.what = com.applovin.mediation.adapters.a_2.c(100000)
        val mainLooper = Looper.getMainLooper()
        Handler(mainLooper).sendMessage(message)
        super.initView(savedInstanceState)
        // ViewModelProvider(this) hands back the same handler across configuration changes of this
        // activity.
        viewModel =
            ViewModelProvider(this).get(
                DeviceInfoHandler::class.java
            )

        // 使用 lifecycleScope 收集状态
        lifecycleScope.launch {
            viewModel.uiState
                .collect(DeviceInfoStateCollector(this@DeviceInfoActivity))
        }
        viewModel.dispatch(DeviceInfoAction.LoadDeviceInfo(applicationContext))
    }

    override fun getTitleRes(): Int = R.string.dd
    override fun getLayoutId(): Int = R.layout.a4
    override fun getPageTag(): String = pageTag

    override fun getAdPlacement(): AdInfo = adPlacement
}
