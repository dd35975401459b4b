/*
 * Packs three actions for the clean finish screen into one no-argument function that the
 * constructor's type value selects. Only the fallback branch yields a real value, and the other
 * two run side effects and return Unit.
 */
package com.lemon.cleaner.app.clean.ui

import app.adjust.Analytics
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.fc.ui.CleanFinishActivity
import com.lemon.cleaner.app.main.MainActivity
import binding.B2Binding

// type 0 goes to the main page, 1 sets up the buttons, any other value returns the binding
class BindingProvider(private val activity: CleanFinishActivity, private val type: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                activity.startActivity(MainActivity.buildIntent(activity, StringDecoder.decode("", "")))
                // Finishing right after the main page is started removes this screen from the back
                // stack.
                activity.finish()
                return Unit
            }
            1 -> {
                // Decide entrance for analytics
                var entrance: String = activity.intent.getStringExtra(StringDecoder.decode("", "")) ?: ""

                // The same entrance value is passed to both button listeners below. A missing
                // extra is replaced by a non-null default, so the listeners never receive null.
                Analytics.getInstance().logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), activity.source, entrance)

                (activity.lazyHelper.value as B2Binding).confirmButton.setOnClickListener(ActionClickListener(activity, entrance, 0))
                (activity.lazyHelper.value as B2Binding).skipButton.setOnClickListener(ActionClickListener(activity, entrance, 1))

                return Unit
            }
            else -> {
                return activity.binding!! as B2Binding
            }
        }
    }
}
