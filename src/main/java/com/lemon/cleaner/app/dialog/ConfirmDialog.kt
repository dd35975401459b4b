/*
 * A non-cancelable two-button confirm dialog that fills its texts from its fields, switches to a
 * single-button layout when layoutMode equals View.GONE, and shrinks the button text for one
 * locale language. Each of r, q and s gets a ConfirmDialogClickListener with its own index.
 */
package com.lemon.cleaner.app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import binding.BxBinding
import java.util.Locale

class ConfirmDialog : BaseDialog<BxBinding>() {

    /**
     * Compared against View.GONE (8); the default 0 equals View.VISIBLE, so both buttons stay.
     */
    var layoutMode = DEFAULT_VALUE
    var title: String? = null
    var message: String? = null
    var cancelText: String? = null
    var confirmText: String? = null
    @JvmField
    var confirmListener: View.OnClickListener? = null
    @JvmField
    var cancelListener: View.OnClickListener? = null

    override fun getLayoutId(): Int {
        return R.layout.bx
    }

    override fun initDialog(savedInstanceState: Bundle?) {
        isCancelable = false
        dialog!!.setOnKeyListener(DialogKeyListener(this, 0))
        binding!!.r.text = confirmText
        binding!!.q.text = cancelText
        binding!!.u.text = title
        binding!!.t.text = message
        // Hides q and p and shows s instead.
        if (layoutMode == View.GONE) {
            binding!!.q.visibility = View.GONE
            binding!!.p.visibility = View.GONE
            binding!!.s.visibility = View.VISIBLE
        }
        val language = Locale.getDefault().language
        // The language code is trimmed before comparing; when it matches, r and q both drop to 15
        // sp.
        if (TextUtils.equals(language.trim { it <= ' ' }, StringDecoder.decode("", ""))) {
            binding!!.r.textSize = 15f
            binding!!.q.textSize = 15f
        }
        binding!!.r.setOnClickListener(ConfirmDialogClickListener(this, 1))
        binding!!.q.setOnClickListener(ConfirmDialogClickListener(this, 0))
        binding!!.s.setOnClickListener(ConfirmDialogClickListener(this, 2))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

}
