/*
 * Reads battery figures from BatteryManager and from the battery intent that BatteryReceiverHelper
 * holds, and derives a capacity figure and a remaining-time estimate from them. It then posts one
 * BatteryItem to the view model's mutableInfo LiveData. Because postValue is used, refresh can be
 * called off the main thread. Each intent extra fetches the intent again, and if it is null the
 * value falls back to a fixed default.
 */
package com.lemon.cleaner.app.fc.battery

import android.os.BatteryManager
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.fc.util.BatteryReceiverHelper
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.AppContext

/**
 * 刷新电池信息，并将结果发布到 ViewModel 的 LiveData。
 */
class BatteryInfoRefresher(private val viewModel: BatteryViewModel) {

    fun refresh() {
        val liveData = viewModel.mutableInfo
        val manager = AppContext.get()
            .getSystemService(BatteryManager::class.java)

        val batteryChangeMvVolt = BatteryReceiverHelper.readBatteryVoltage()
        val chargeCounter = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
        // The charge counter is in microampere-hours, so dividing by 1000 gives mAh.
        var currentAvgNow = chargeCounter / 1000.0
        if (batteryChangeMvVolt > 0.0) {
            currentAvgNow = batteryChangeMvVolt
        } else {
            // Dividing the remaining charge by the level fraction scales it up to a full-capacity
            // estimate: a counter of 2,000,000 gives 2000.0, and at 50% that becomes 4000.0.
            currentAvgNow = currentAvgNow / (BatteryReceiverHelper.getBatteryLevelPercent() / 100.0)
        }

        val currenttotal = currentAvgNow.toInt()
        // For example, 4000.0 at 50% gives 2000, and multiplying by 1000 gives 2,000,000.
        val pureChargeMv = (batteryChangeMvVolt * BatteryReceiverHelper.getBatteryLevelPercent() / 100.0F).toInt() * 1000
        val newcurrent =
            Math.max(Math.max(chargeCounter, pureChargeMv), 0)
        // A value of 2,000,000 gives 2,000,000 / 400,000 = 5, and 5 × 60 = 300. The result is -1
        // when neither source is positive.
        val leftTime =
            if (newcurrent > 0) ((newcurrent.toDouble() / 400000 * 60)).toInt()
            else -1

        Logger.log(
            BatteryViewModel.TAG,
            StringDecoder.decode("", "") + chargeCounter +
            StringDecoder.decode("", "") + pureChargeMv
        )

        val status = BatteryReceiverHelper.getBatteryIntent()?.getIntExtra(
            StringDecoder.decode("", ""),
            0
        ) ?: 0
        val scale = BatteryReceiverHelper.getBatteryIntent()?.getIntExtra(
            StringDecoder.decode("", ""),
            1
        ) ?: 1
        val health = BatteryReceiverHelper.getBatteryIntent()?.getIntExtra(
            StringDecoder.decode("", ""),
            1
        ) ?: 1
        // The extra is read in tenths and the decimal is dropped, so 315 becomes 31.5 and then 31.
        val temperature = ((BatteryReceiverHelper.getBatteryIntent()?.getIntExtra(
            StringDecoder.decode("", ""),
            0
        ) ?: 0) / 10.0F).toInt()

        val batteryChangeCurrent = BatteryReceiverHelper.getBatteryIntent()?.getIntExtra(
            StringDecoder.decode("", ""),
            0
        ) ?: 0

        var realCurrent = batteryChangeCurrent
        // Divides by 1000 until the magnitude is at most 5500, so -1,200,000 becomes -1200.
        while (Math.abs(realCurrent) > 5500) realCurrent /= 1000

        val technology = BatteryReceiverHelper.getBatteryIntent()?.getStringExtra(
            StringDecoder.decode("", "")
        ) ?: ""

        liveData.postValue(
            BatteryItem(
                status, scale, health, temperature, realCurrent,
                technology, currenttotal, leftTime
            )
        )
    }
}
