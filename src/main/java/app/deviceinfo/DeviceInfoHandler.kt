/*
 * Collects a device summary and publishes it as a loaded state each time a load action arrives. It
 * covers memory, storage, screen, battery, processor and sensor rows, plus a brand-and-model
 * title. onDispatchIntent reads system services, build fields and system properties in a fixed
 * sequence, appending header rows and label/value rows to a single list. The lazily created
 * repository supplies labels, usage text, the log tag and the sensor type table. Other actions
 * change nothing, so the store keeps its initial state until a load completes.
 */
package app.deviceinfo

import android.app.ActivityManager
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.BatteryManager
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import app.action.DeviceInfoAction
import app.model.DeviceInfo
import app.model.HeaderItem
import app.model.ListItem
import app.model.StringPairItem
import app.repository.DeviceInfoRepository
import cleaner.locale.SizeFormatter
import com.ironsource.mediationsdk.a0_2
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.fc.util.BatteryReceiverHelper
import com.lemon.cleaner.app.fc.util.CpuInfoReader
import com.lemon.cleaner.app.fc.util.SystemProps
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.mvi.MviStore
import com.lemon.cleaner.lib.utils.AppContext
import com.lemon.cleaner.lib.utils.StorageUtils
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import state.DeviceInfoState

class DeviceInfoHandler : MviStore<DeviceInfoAction, DeviceInfoState>() {

    /**
     * Created on first access and then reused by every later load.
     */
    private val repository by lazy(a0_2<DeviceInfoRepository>(2))

    override suspend fun onDispatchIntent(action: DeviceInfoAction) {
        if (action is DeviceInfoAction.LoadDeviceInfo) {
            val context = action.context
            val items = ArrayList<ListItem>()
            // Shared fallback string passed into every getLabel call below.
            val na =
                context.resources.getString(R.string.dc)

            items.add(HeaderItem(R.string.db))
            val activityManager = context.getSystemService(ActivityManager::class.java)
            val outInfo =
                ActivityManager.MemoryInfo()
            // getMemoryInfo fills outInfo in place. Used memory is derived, so 8 GB total with 3
            // GB available gives 5 GB used.
            activityManager.getMemoryInfo(outInfo)
            val total = outInfo.totalMem
            val used = total - outInfo.availMem
            // The guard keeps the string building and size formatting from running when logging is
            // off.
            if (Logger.enabled) {
                Logger.debug(
                    repository.tag, StringDecoder.decode(
                    "", ""
                ) + SizeFormatter.formatSize(total) + StringDecoder.decode(
                    "", ""
                ) + SizeFormatter.formatSize(
                        used
                    )
                )
            }
            items.add(
                StringPairItem(
                    repository.getLabel(context, R.string.dg, na),
                    repository.formatUsage(
                        used,
                        total
                    )
                )
            )

            val totalSpace = StorageUtils.getTotalSize()
            val freeSpace = StorageUtils.getAvailableSize()
            // Derived the same way as memory, so 128 GB total with 40 GB free gives 88 GB used.
            val usedSpace = totalSpace - freeSpace

            if (Logger.enabled) {
                Logger.debug(
                    repository.tag, StringDecoder.decode(
                    "", ""
                ) + SizeFormatter.formatSize(totalSpace) + StringDecoder.decode(
                    "", ""
                ) + SizeFormatter.formatSize(
                        usedSpace
                    ) + StringDecoder.decode(
                    "", ""
                )
                )
            }
            items.add(
                StringPairItem(
                    repository.getLabel(context, R.string.dp, na),
                    repository.formatUsage(usedSpace, totalSpace), level = 1
                )
            )

            val windowManager = context.getSystemService(WindowManager::class.java)
            val screenMetrics = DisplayMetrics().apply {
                // getRealMetrics reports the full display size rather than the area left after
                // system decorations.
                windowManager.defaultDisplay.getRealMetrics(this)
            }
            val w = screenMetrics.widthPixels
            val h = screenMetrics.heightPixels
            // Sorting the two sides makes the text independent of orientation, so a 2400 by 1080
            // landscape reading becomes 1080x2400.
            val width = min(w, h)
            val height = max(w, h)
            if (Logger.enabled) {
                Logger.debug(
                    repository.tag, StringDecoder.decode(
                    "", ""
                ) + width + StringDecoder.decode(
                    "", ""
                ) + height
                )
            }
            items.add(
                StringPairItem(
                    repository.getLabel(context, R.string.dh, na),
                    width.toString() + 'x' + height, 1
                )
            )

            //电池信息
            val battery = BatteryReceiverHelper.readBatteryVoltage()
            //读取失败时由电量计数与当前电量百分比估算
            var batteryVal = if (battery > 0.0) battery else {
                // The charge counter is in microampere-hours, so dividing by 1000 gives mAh, and
                // dividing by the charge fraction scales it to a full charge. For example,
                // 2,000,000 at 50 percent gives 2000 / 0.5 = 4000.
                val batteryManager = AppContext.get()
                    .getSystemService(BatteryManager::class.java)
                val chargeMah =
                    batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER) * 1.0 / 1000
                val levelFraction =
                    BatteryReceiverHelper.getBatteryLevelPercent() * 1.0 / 100
                chargeMah / levelFraction
            }
            if (Logger.enabled) {
                Logger.debug(
                    repository.tag, StringDecoder.decode(
                    "", ""
                ) + batteryVal.toInt() + StringDecoder.decode(
                    "", ""
                )
                )
            }
            // The value is truncated to an Int, and the row text is empty unless the result is
            // above zero.
            items.add(
                StringPairItem(
                    repository.getLabel(context, R.string.d7, na),
                    if (batteryVal.toInt() > 0) "${batteryVal.toInt()}${StringDecoder.decode(
                        "", ""
                    )}" else "", level = 2
                )
            )

            //处理器信息
            items.add(HeaderItem(R.string.d9))
            val socNameStr = repository.getLabel(context, R.string.da, na)
            // The labelled run block lets the brand-specific branches return a value early;
            // otherwise control falls through to the generic lookup at the end.
            val socValueStr = run soc@{
                if (Build.BRAND == StringDecoder.decode(
                        "", ""
                    )
                ) {
                    // The trimmed property is used only when it is non-empty and differs from a
                    // decoded reject value; otherwise the generic lookup runs.
                    var manufacturer = SystemProps.getSystemProperty(StringDecoder.decode(
                        "", ""
                    ))
                    manufacturer = manufacturer.trim()
                    //属性为空或无效时改用通用的 SoC 读取方式
                    if (manufacturer.isNotEmpty() && StringDecoder.decode(
                            "", ""
                        ) != manufacturer
                    ) {
                        return@soc manufacturer
                    }
                } else if (Build.BRAND == StringDecoder.decode(
                        "", ""
                    ) && Build.MODEL == StringDecoder.decode(
                        "", ""
                    )
                ) {
                    // One specific brand and model pair gets a fixed decoded string without any
                    // property reads.
                    return@soc StringDecoder.decode(
                        "", ""
                    )
                }
                var socManufacturerHardWare: String
                var socManufacturer = ""
                // Build.SOC_MANUFACTURER exists only from API level S. Below that level, or when
                // the field equals a decoded value, a system property is read instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (StringDecoder.decode(
                            "", ""
                        ) == Build.SOC_MANUFACTURER
                    ) {
                        socManufacturer = SystemProps.getSystemProperty(StringDecoder.decode(
                            "", ""
                        ))
                    } else {
                        socManufacturer = Build.SOC_MANUFACTURER
                    }
                } else {
                    socManufacturer =
                        SystemProps.getSystemProperty(StringDecoder.decode(
                            "", ""
                        ))
                }
                var socModel = ""
                // Same choice between build field and property as for the manufacturer, applied to
                // the SoC model.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (StringDecoder.decode(
                            "", ""
                        ) == Build.SOC_MODEL
                    ) {
                        socModel = SystemProps.getSystemProperty(StringDecoder.decode(
                            "", ""
                        ))
                    } else {
                        socModel = Build.SOC_MODEL
                    }
                } else {
                    socModel = SystemProps.getSystemProperty(StringDecoder.decode(
                        "", ""
                    ))
                }
                // Both parts must differ from a decoded reject value before they are formatted
                // together; otherwise the row shows an empty string.
                if (StringDecoder.decode("", "") != socManufacturer &&
                    StringDecoder.decode(
                        "", ""
                    ) != socModel
                ) {
                    socManufacturerHardWare =
                        String.format(
                            StringDecoder.decode(
                                "", ""
                            ), socManufacturer, socModel
                        ).trim()
                } else {
                    socManufacturerHardWare = ""
                }
                socManufacturerHardWare
            }
            items.add(
                StringPairItem(
                    socNameStr,
                    socValueStr
                )
            )

            val numCoresNameStr = repository.getLabel(
                context,
                R.string.d_,
                na
            )
            // The count is shown as plain digits with the middle-row level.
            val numCoresValueStr = CpuInfoReader.getCpuCoreCount().toString()
            items.add(StringPairItem(numCoresNameStr, numCoresValueStr, 1))
            val maxFreqNameStr = repository.getLabel(
                context,
                R.string.d8,
                na
            )
            // The raw frequency is divided by 1000 before locale-aware formatting, so 2400000
            // becomes 2400.0 before the decoded pattern is applied.
            val maxFreqValueStr = String.format(
                Locale.getDefault(), StringDecoder.decode(
                    "", ""
                ), CpuInfoReader.getCpuMaxFreq() / 1000f
            )
            items.add(StringPairItem(maxFreqNameStr, maxFreqValueStr, 1))
            val cpuArchitectureNameStr = repository.getLabel(context, R.string.d6, na)
            // Build.CPU_ABI gives only the primary ABI, and this row closes the processor group
            // with level 2.
            val cpuArchitectureValueStr = Build.CPU_ABI
            items.add(StringPairItem(cpuArchitectureNameStr, cpuArchitectureValueStr, 2))

            //传感器信息
            items.add(HeaderItem(R.string.dl))
            val sensorManager = context.getSystemService(SensorManager::class.java)
            // TYPE_ALL returns every sensor the device exposes, which is what the table below is
            // checked against.
            val sensors = sensorManager.getSensorList(Sensor.TYPE_ALL)
            if (Logger.enabled) {
                Logger.debug(repository.tag, StringDecoder.decode(
                    "", ""
                ) + sensors)
            }
            // Each table key is converted to an Int sensor type, and the row reads present or
            // absent depending on whether any device sensor has that type. The labelled return
            // only ends the current lambda call, so the scan goes on, but found stays true once
            // set.
            repository.sensorTypes.value.entries.forEachIndexed { index, type ->
                var valueResId = 0
                var found = false
                sensors.forEach {
                    if (it.type == type.key.toInt()) {
                        found = true
                        return@forEach
                    }
                }
                if (found) {
                    valueResId = R.string.dj
                } else {
                    valueResId = R.string.dm
                }
                items.add(StringPairItem(repository.getLabel(context, type.value, na),
                    context.getString(valueResId), when (index) {
                        // Level follows position: the first entry gets 0, the last gets 2 and the
                        // rest get 1. With a single entry, index 0 matches first, so it gets 0.
                        0 -> 0
                        repository.sensorTypes.value.size - 1 -> 2
                        else -> 1
                    }))
            }

            if (Logger.enabled) {
                Logger.debug(repository.tag, StringDecoder.decode(
                    "", ""
                ) + items + "")
            }

            // Three brands read a marketing-name property, with two of them sharing the same key;
            // every other brand uses Build.MODEL directly.
            val info = when (Build.BRAND) {
                SystemProps.keyThree -> {
                    SystemProps.getSystemProperty(SystemProps.keyFive)
                }
                SystemProps.keyOne -> {
                    SystemProps.getSystemProperty(SystemProps.keyFive)
                }
                SystemProps.keyTwo -> {
                    SystemProps.getSystemProperty(SystemProps.keySix)
                }
                else -> {
                    Build.MODEL
                }
            }

            // An empty property or one equal to fallbackValue falls back to Build.MODEL, so the
            // title never ends up without a model.
            val modelName = if (TextUtils.isEmpty(info) || SystemProps.fallbackValue == info) {
                Build.MODEL
            } else {
                info
            }

            // The check is case-sensitive, and it drops the brand when the model already contains
            // it. For example, brand "abc" and model "abc Z1" yield an empty brand part.
            val brandName = if (modelName.contains(Build.BRAND)) {
                ""
            } else {
                Build.BRAND
            }

            // The title is trimmed of edge whitespace after formatting, so an empty brand leaves
            // no stray padding. The state pairs that title with the full row list.
            setState(
                DeviceInfoState.Loaded(
                    Pair(
                        DeviceInfo(
                            String.format(
                                StringDecoder.decode(
                                    "", ""
                                ),
                                brandName, modelName
                            ).trim(),
                            level = 2
                        ), items
                    )
                )
            )
        }

    }

    /**
     * Reported until the first load action finishes and replaces it with the loaded state.
     */
    override fun initialState(): DeviceInfoState {
        return DeviceInfoState.Initial
    }
}
