/*
 * Base for data-binding dialog fragments: a subclass supplies a layout id and an initDialog hook,
 * and the base inflates the binding, calls initDialog once the view exists, then sizes the window
 * to screen width minus 60 dp, centered over an 80% dim on a transparent background. show takes an
 * already attached instance out before adding it again. Dismissal always goes through the
 * state-loss variant, which logs exceptions instead of throwing. The dismiss callback fires from
 * onDismiss.
 */
package com.lemon.cleaner.app.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Gravity
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.DpUtils
import callback.DismissCallback

abstract class BaseDialog<BINDING : ViewDataBinding> : DialogFragment() {

    var binding: BINDING? = null
    val logTag = StringDecoder.decode("", "")
    var dismissListener: DismissCallback? = null
    var wasShown = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the window setup below, so window sizing done in initDialog is overwritten;
        // subclasses that need other sizes change them after calling super here.
        initDialog(savedInstanceState)
        val window = dialog!!.window!!
        val params = window.attributes
        params.dimAmount = 0.8f
        // Example: a 1080 px wide screen at density 3 gives a 180 px margin and a 900 px wide
        // dialog.
        val width = context!!.resources.displayMetrics?.widthPixels ?: 0
        val margin = DpUtils.dp2px(context, 60f)
        params.width = width - margin
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.attributes = params
    }

    /**
     * The first call only records the show. Later calls flush pending transactions and remove this
     * fragment if it is still added or the tag is taken, so the add below does not fail.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (wasShown) {
            manager.executePendingTransactions()
            if (isAdded || manager.findFragmentByTag(tag) != null) {
                val transaction = manager.beginTransaction()
                transaction.remove(this)
                transaction.commit()
            }
        } else {
            wasShown = true
        }
        super.show(manager, tag)
    }

    abstract fun getLayoutId(): Int
    abstract fun initDialog(savedInstanceState: Bundle?)

    fun isDialogShowing(): Boolean {
        return dialog != null && dialog!!.isShowing
    }

    /**
     * Routed to the state-loss variant so dismissing after state is saved does not throw.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            Logger.debug(logTag, StringDecoder.decode("", "") + e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        try {
            super.onDestroyView()
        } catch (e: Exception) {
            Logger.debug(logTag, StringDecoder.decode("", "") + e)
        }
    }

    /**
     * Called after super, for every way the dialog closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }
}
