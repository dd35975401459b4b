/*
 * Builds a centred vertical layout from apps_empty_retry and forwards taps on its two buttons to
 * an optional listener that the page sets.
 */
package com.lemon.cleaner.lib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.lemon.clean.antivirus.luckygo.R

/**
 * The empty state of a list read from the installed apps: a tap on "retry" asks the page to read them again,
 * a tap on "settings" asks it to open this app's settings (where the access to the app list is granted).
 */
class EmptyAndRetryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var widgetClickListener: WidgetClickListener? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Inflates straight into this layout, so the inflated children become this view's
        // children.
        LayoutInflater.from(context).inflate(R.layout.apps_empty_retry, this, true)
        // The listener is read at click time, so it can be set after inflation; while it is null,
        // taps do nothing.
        findViewById<View>(R.id.apps_empty_retry).setOnClickListener { view -> widgetClickListener?.onRetryClick(view) }
        findViewById<View>(R.id.apps_empty_settings).setOnClickListener { view -> widgetClickListener?.onSettingsClick(view) }
    }

    fun setWidgetClickListener(listener: WidgetClickListener?) {
        widgetClickListener = listener
    }

    /**
     * Both callbacks have empty defaults, so a page overrides only the ones it needs.
     */
    interface WidgetClickListener {
        fun onRetryClick(view: View) {}

        fun onSettingsClick(view: View) {}
    }
}
