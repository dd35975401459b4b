/*
 * Displays a non-cancelable permission prompt whose title, message, button text and click handlers
 * are filled from public fields when the dialog initialises, so callers set them before showing
 * it.
 */
package com.lemon.cleaner.app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.lemon.clean.antivirus.luckygo.R
import binding.C1Binding

class PermissionDialog : BaseDialog<C1Binding>() {
    var title: String? = null
    var message: String? = null
    var positiveText: String? = null
    var positiveListener: View.OnClickListener? = null
    var negativeListener: View.OnClickListener? = null
    var eventTag: String? = null
    override fun getLayoutId(): Int {
        return R.layout.c1
    }

    override fun initDialog(savedInstanceState: Bundle?) {
        isCancelable = false
        // Type 2 makes the back key log an analytics event with eventTag before dismissing.
        dialog!!.setOnKeyListener(DialogKeyListener(this, 2))

        binding!!.s.text = positiveText
        binding!!.q.text = message
        binding!!.p.text = title
        // Handlers are attached only when set, so a null listener leaves that view without click
        // handling from here.
        if (positiveListener != null) {
            binding!!.s.setOnClickListener(positiveListener)
        }
        if (negativeListener != null) {
            binding!!.r.setOnClickListener(negativeListener)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    companion object {
        const val PERMISSION_DEFAULT = 0
    }
}
