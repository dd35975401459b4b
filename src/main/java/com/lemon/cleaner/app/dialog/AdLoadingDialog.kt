/*
 * A non-cancelable loading dialog sized to a fixed 160 by 142 dp, centered over an 80% dim on a
 * transparent background.
 */
package com.lemon.cleaner.app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.lib.utils.DpUtils
import binding.BvBinding

class AdLoadingDialog : BaseDialog<BvBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.bv
    }

    override fun initDialog(savedInstanceState: Bundle?) {
        // Turns off dismissal by back press and by touching outside.
        isCancelable = false
    }

    /**
     * Runs after the base sizing, so these fixed dimensions replace the base
     * screen-width-minus-margin width.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = dialog!!.window!!
        val params = window.attributes
        params.dimAmount = 0.8f
        params.width = DpUtils.dp2px(context, 160f)
        params.height = DpUtils.dp2px(context, 142f)
        params.gravity = Gravity.CENTER
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.attributes = params
    }
}
