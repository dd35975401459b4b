/*
 * A dialog whose texts, text color, click handlers, key handling and cancelable flag all come from
 * a DialogParams object, usually made with the nested Builder. initDialog copies each text into
 * its view, hides a view when its text is null or empty, and attaches each listener only when it
 * is set. Without a config the dialog closes itself.
 */
package com.lemon.cleaner.app.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.lib.utils.AppContext
import binding.BwBinding

class CommonDialog : BaseDialog<BwBinding> {


    var config: DialogParams? = null

    /**
     * Needed when the system re-creates the fragment; config is held only in a field, so in that
     * case it is null and initDialog dismisses.
     */
    constructor() : super()

    constructor(config: DialogParams?) : super() {
        this.config = config
    }

    override fun getLayoutId(): Int {
        return R.layout.bw
    }

    override fun initDialog(savedInstanceState: Bundle?) {
        // A local copy lets the mutable property be smart-cast to non-null.
        val config = config
        if (config != null) {
            binding?.y?.text = config.title
            binding?.v?.visibility = if (TextUtils.isEmpty(config.message)) View.GONE else View.VISIBLE
            binding?.v?.text = config.message
            binding?.v?.setTextColor(config.buttonColor)
            binding?.u?.visibility = if (TextUtils.isEmpty(config.positiveText)) View.GONE else View.VISIBLE
            binding?.x?.text = config.positiveText
            binding?.t?.visibility = if (TextUtils.isEmpty(config.negativeText)) View.GONE else View.VISIBLE
            binding?.w?.text = config.negativeText
            binding?.r?.text = config.checkText
            binding?.r?.visibility = if (TextUtils.isEmpty(config.checkText)) View.GONE else View.VISIBLE
            binding?.q?.text = config.neutralText
            binding?.q?.visibility = if (TextUtils.isEmpty(config.neutralText)) View.GONE else View.VISIBLE
            // p follows neutralText as well, so it shows and hides together with q.
            binding?.p?.visibility = if (TextUtils.isEmpty(config.neutralText)) View.GONE else View.VISIBLE
            binding?.s?.visibility = if (config.neutralListener != null) View.VISIBLE else View.GONE
            if (config.positiveListener != null) {
                binding!!.q.setOnClickListener(config.positiveListener)
            }
            if (config.negativeListener != null) {
                binding!!.r.setOnClickListener(config.negativeListener)
            }
            if (config.neutralListener != null) {
                binding!!.s.setOnClickListener(config.neutralListener)
            }
            if (config.keyListener != null) {
                dialog!!.setOnKeyListener(config.keyListener)
            }
            isCancelable = config.cancelable
        } else {
            // Closes at once, since there is nothing to display.
            dismissAllowingStateLoss()
        }
    }

    class Builder {

        val config: DialogParams

        /**
         * 设置确定按钮的文字和点击监听
         * text      文字
         * listener  监听器
         */
        fun setConfirmButton(text: String?, listener: View.OnClickListener?) {
            // The text goes to neutralText, which q shows, and the listener goes to
            // positiveListener, which initDialog attaches to q, so both end up on the same view.
            config.neutralText = text
            config.positiveListener = listener
        }

        /**
         * 设置取消按钮的文字和点击监听
         * text      文字
         * listener  监听器
         */
        fun setCancelButton(text: String?, listener: View.OnClickListener?) {
            // Same pattern: checkText is shown on r, and negativeListener is attached to r.
            config.checkText = text
            config.negativeListener = listener
        }

        /**
         * 设置dialog内容字体颜色
         */
        fun setContentColor() {
            // initDialog applies this color to v's text.
            config.buttonColor = ContextCompat.getColor(AppContext.context, R.color.de)
        }

        init {
            config = DialogParams()
        }

        /**
         * Each call passes the same config object, so edits made after build also reach dialogs
         * already built.
         */
        fun build(): CommonDialog {
            return CommonDialog(config)
        }
    }
}
