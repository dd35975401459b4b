/*
 * Holds the LiveData a status card observes. An integer status drives the title, summary, icon,
 * subtitle icon, color, label and tint values through setStatus. applyStatusActions uses the
 * current status to log events and launch LETrashCleanMONCLEANER. Each LiveData is created lazily
 * on first access with a default value, so observers get a value before any status is set. Status
 * codes 0, 1 and 3 change values, while 2 and any other code only update statusLive.
 */
package app.card

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.v0_2
import app.adjust.Analytics
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.MonApplicationSettingActivity
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.fc.ui.LETrashCleanMONCLEANER
import com.lemon.cleaner.lib.utils.AppContext

class StatusViewModel : ViewModel() {

    private var _statusLive: MutableLiveData<Int>? = null

    companion object StatusViewModelCompanion {

        /**
         * Calls v0_2.B with the Analytics instance, then starts MonApplicationSettingActivity from
         * the application context rather than an Activity; it needs no ViewModel instance.
         */
        fun reportAndLaunch() {
            v0_2.B("", "", Analytics.getInstance(), StringDecoder.decode("", ""))

            MonApplicationSettingActivity.start(AppContext.context, StringDecoder.decode("", ""))
        }
    }

    /**
     * applyStatusActions ignores every value other than 1 and 3, including this -1 default.
     */
    val statusLive: MutableLiveData<Int>
        get() {
            if (_statusLive == null) {
                _statusLive = MutableLiveData()
                // -1 表示尚未设置状态
                _statusLive!!.setValue(-1)
            }
            return _statusLive!!
        }

    private var _iconLive: MutableLiveData<Int>? = null
    // 状态图标
    val iconLive: MutableLiveData<Int>
        get() {
            if (_iconLive == null) {
                _iconLive = MutableLiveData()
                _iconLive!!.setValue(iconOk)
            }
            return _iconLive!!
        }


    /**
     * Stays null until setStatus runs with 0, 1 or 3, so observers must handle null before that.
     */
    var subtitleIconLive: MutableLiveData<Int>? = null
    /**
     * iconOk and iconDone reference the same resource, so the main icon looks the same for the
     * default and for statuses 1 and 3.
     */
    private val  iconOk = R.mipmap.ak
    private val  iconBusy = R.mipmap.g
    private val  iconDone = R.mipmap.ak
    private val  iconError = R.drawable.ld
    val  iconWarn = R.mipmap.aj

    private var _titleLive: MutableLiveData<Int>? = null
    // 状态名称
    val titleLive: MutableLiveData<Int>
        get() {
            if (_titleLive == null) {
                _titleLive = MutableLiveData()
                _titleLive!!.setValue(_titleOk)
            }
            return _titleLive!!
        }


    private var _summaryLive: MutableLiveData<Int>? = null
    // 状态小标题
    val summaryLive: MutableLiveData<Int>
        get() {
            if (_summaryLive == null) {
                _summaryLive = MutableLiveData()
                _summaryLive!!.setValue(_titleOk)
            }
            return _summaryLive!!
        }


    private var _colorLive: MutableLiveData<Int>? = null
    /**
     * colorLive and summaryLive both start from _titleOk, so before setStatus they hold the same
     * resource as titleLive.
     */
    val colorLive: MutableLiveData<Int>
        get() {
            if (_colorLive == null) {
                _colorLive = MutableLiveData()
                _colorLive!!.setValue(_titleOk)
            }
            return _colorLive!!
        }


    private var _labelLive: MutableLiveData<Int>? = null
    val labelLive: MutableLiveData<Int>
        get() {
            if (_labelLive == null) {
                _labelLive = MutableLiveData()
                _labelLive!!.setValue(iconError)
            }
            return _labelLive!!
        }

    private val _titleOk = R.string.n3
    private val _summaryOk =R.string.n3
    private val _summaryIdle = R.string.n3
    private val _titleError = R.string.k0
    private val _titleBusy = R.string.m1
    private val _summaryBusy = R.string.md
    private val _summaryError = R.string.km


    /**
     * Private backing for the tint. It starts at color c4, resolved from the application context,
     * and switches to c0 through applyTint.
     */
    private var tintLive: MutableLiveData<Int>? = null
    private val _tintLive: MutableLiveData<Int>
        get() {
            if (tintLive == null) {
                tintLive = MutableLiveData()
                tintLive!!.setValue(ContextCompat.getColor(AppContext.context, R.color.c4))
            }
            return tintLive!!
        }

    var titleTextLive: MutableLiveData<String>? = null

    var subtitleTextLive: MutableLiveData<String>? = null

    var buttonTextLive: MutableLiveData<String>? = null

    /**
     * Reads the current status and logs one event. Status 1 then launches LETrashCleanMONCLEANER,
     * and status 3 logs a second event before the same launch. Any other value, including -1, only
     * logs the first event.
     */
    fun applyStatusActions() {
        val type = statusLive.value
        Analytics.getInstance().logEvent(StringDecoder.decode("", ""), String.format(StringDecoder.decode("", ""), StringDecoder.decode("", "")), StringDecoder.decode("", ""))
        if (type == 1) {
            LETrashCleanMONCLEANER.start(AppContext.context, StringDecoder.decode("", ""), "")
        }
        else if (type == 3) {
            Analytics.getInstance().logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            LETrashCleanMONCLEANER.start(AppContext.context, StringDecoder.decode("", ""), "")
        }
    }

    private fun applyTint() {
        _tintLive.setValue(ContextCompat.getColor(AppContext.context, R.color.c0))
    }

    /**
     * Reading statusLive.value right after setValue returns s, because setValue updates
     * synchronously on the main thread. Example: setStatus(3) sets title _titleBusy, summary
     * _summaryBusy, subtitle icon iconBusy, main icon iconDone, color _summaryError, label
     * iconError and tint c0. setStatus(1) is identical except the color is _titleError.
     */
    fun setStatus(s: Int) {
        statusLive.setValue(s)

        when (statusLive.value) {
            0 -> {
                titleLive.setValue(_titleOk)
                summaryLive.setValue(_summaryOk)
                // Created on first use. The initial iconWarn is then written again for status 0 or
                // replaced by iconBusy for 1 and 3.
                if (subtitleIconLive == null) {
                    subtitleIconLive = MutableLiveData()
                    subtitleIconLive!!.setValue(iconWarn)
                }
                subtitleIconLive!!.setValue(iconWarn)

                iconLive.setValue(iconOk)
                setColor(_summaryIdle)
            }
            1 -> {
                titleLive.setValue(_titleBusy)
                summaryLive.setValue(_summaryBusy)

                if (subtitleIconLive == null) {
                    subtitleIconLive = MutableLiveData()
                    subtitleIconLive!!.setValue(iconWarn)
                }
                subtitleIconLive!!.setValue(iconBusy)

                iconLive.setValue(iconDone)
                setColor(_titleError)
                setLabel(iconError)
                applyTint()
            }
            // Status 2 leaves every value except statusLive unchanged.
            2 -> {

            }
            3 -> {
                titleLive.setValue(_titleBusy)
                summaryLive.setValue(_summaryBusy)
                if (subtitleIconLive == null) {
                    subtitleIconLive = MutableLiveData()
                    subtitleIconLive!!.setValue(iconWarn)
                }
                subtitleIconLive!!.setValue(iconBusy)
                iconLive.setValue(iconDone)
                setColor(_summaryError)
                setLabel(iconError)
                applyTint()
            }
        }
    }

    private fun setColor(res: Int) {
        colorLive.setValue(res)
    }

    private fun setLabel(iconError: Int) {
        labelLive.setValue(iconError)
    }





}
