package app.card

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.k0_2
import androidx.media3.common.v0_2
import app.adjust.Analytics
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.MonApplicationSettingActivity
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.fc.ui.LETrashCleanMONCLEANER
import com.lemon.cleaner.lib.utils.AppContext

class StatusViewModel : ViewModel() {

    private var _statusLive: k0_2<Int>? = null

    companion object StatusViewModelCompanion {

        fun reportAndLaunch() {
            v0_2.B("", "", Analytics.getInstance(), StringDecoder.decode("", ""))

            MonApplicationSettingActivity.start(AppContext.context, StringDecoder.decode("", ""))
        }
    }

    val statusLive: k0_2<Int>
        get() {
            if (_statusLive == null) {
                _statusLive = k0_2()
                // -1 表示尚未设置状态
                _statusLive!!.k(-1)
            }
            return _statusLive!!
        }

    private var _iconLive: k0_2<Int>? = null
    // 状态图标
    val iconLive: k0_2<Int>
        get() {
            if (_iconLive == null) {
                _iconLive = k0_2()
                _iconLive!!.k(iconOk)
            }
            return _iconLive!!
        }


    var subtitleIconLive: k0_2<Int>? = null
    private val  iconOk = R.mipmap.ak
    private val  iconBusy = R.mipmap.g
    private val  iconDone = R.mipmap.ak
    private val  iconError = R.drawable.ld
    val  iconWarn = R.mipmap.aj

    private var _titleLive: k0_2<Int>? = null
    // 状态名称
    val titleLive: k0_2<Int>
        get() {
            if (_titleLive == null) {
                _titleLive = k0_2()
                _titleLive!!.k(_titleOk)
            }
            return _titleLive!!
        }


    private var _summaryLive: k0_2<Int>? = null
    // 状态小标题
    val summaryLive: k0_2<Int>
        get() {
            if (_summaryLive == null) {
                _summaryLive = k0_2()
                _summaryLive!!.k(_titleOk)
            }
            return _summaryLive!!
        }


    private var _colorLive: k0_2<Int>? = null
    val colorLive: k0_2<Int>
        get() {
            if (_colorLive == null) {
                _colorLive = k0_2()
                _colorLive!!.k(_titleOk)
            }
            return _colorLive!!
        }


    private var _labelLive: k0_2<Int>? = null
    val labelLive: k0_2<Int>
        get() {
            if (_labelLive == null) {
                _labelLive = k0_2()
                _labelLive!!.k(iconError)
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


    private var tintLive: k0_2<Int>? = null
    private val _tintLive: k0_2<Int>
        get() {
            if (tintLive == null) {
                tintLive = k0_2()
                tintLive!!.k(ContextCompat.getColor(AppContext.context, R.color.c4))
            }
            return tintLive!!
        }

    var titleTextLive: k0_2<String>? = null

    var subtitleTextLive: k0_2<String>? = null

    var buttonTextLive: k0_2<String>? = null

    fun applyStatusActions() {
        val type = statusLive.d()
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
        _tintLive.k(ContextCompat.getColor(AppContext.context, R.color.c0))
    }

    fun setStatus(s: Int) {
        statusLive.k(s)

        when (statusLive.d()) {
            0 -> {
                titleLive.k(_titleOk)
                summaryLive.k(_summaryOk)
                if (subtitleIconLive == null) {
                    subtitleIconLive = k0_2()
                    subtitleIconLive!!.k(iconWarn)
                }
                subtitleIconLive!!.k(iconWarn)

                iconLive.k(iconOk)
                setColor(_summaryIdle)
            }
            1 -> {
                titleLive.k(_titleBusy)
                summaryLive.k(_summaryBusy)

                if (subtitleIconLive == null) {
                    subtitleIconLive = k0_2()
                    subtitleIconLive!!.k(iconWarn)
                }
                subtitleIconLive!!.k(iconBusy)

                iconLive.k(iconDone)
                setColor(_titleError)
                setLabel(iconError)
                applyTint()
            }
            2 -> {

            }
            3 -> {
                titleLive.k(_titleBusy)
                summaryLive.k(_summaryBusy)
                if (subtitleIconLive == null) {
                    subtitleIconLive = k0_2()
                    subtitleIconLive!!.k(iconWarn)
                }
                subtitleIconLive!!.k(iconBusy)
                iconLive.k(iconDone)
                setColor(_summaryError)
                setLabel(iconError)
                applyTint()
            }
        }
    }

    private fun setColor(res: Int) {
        colorLive.k(res)
    }

    private fun setLabel(iconError: Int) {
        labelLive.k(iconError)
    }





}
