package com.lemon.cleaner.lib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** The empty/failed state of a list: a tap on it asks the page to retry. */
class EmptyAndRetryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var widgetClickListener: WidgetClickListener? = null

    init {
        setOnClickListener { view -> widgetClickListener?.onRetryClick(view) }
    }

    fun setWidgetClickListener(listener: WidgetClickListener?) {
        widgetClickListener = listener
    }

    interface WidgetClickListener {
        fun onRetryClick(view: View) {}

        fun onActionClick(view: View) {}

        fun onSettingsClick(view: View) {}
    }

    interface Listener {
        fun onOpenSettings(view: View)

        fun onRetry(view: View)
    }
}
