/*
 * Compound switch row that inflates a layout holding a title text and an icon. When XML attributes
 * are present, the title is read from the first styleable attribute, decrypted and rewritten by
 * two string replacements, and the icon comes from the second attribute. Selection state is always
 * set on the root and the icon together. updateSelection can also refresh the toolbar notification
 * and log an analytics event whose value depends on the new state.
 */
package com.lemon.cleaner.app.clean.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.MbridgeResources
import app.text.AesDecryptor
import app.adjust.Analytics
import app.notification.ToolbarNotificationHelper

class SwitcherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    /**
     * inflate with attachToRoot true returns the parent, so this holds the SwitcherView itself,
     * and the root click listener is this view's own listener.
     */
    lateinit var contentView: View
    var titleView: TextView? = null
    var iconView: ImageView? = null

    init {
        val inflater = LayoutInflater.from(context)
        contentView = inflater.inflate(R.layout.da, this, true)
        titleView = contentView.findViewById(R.id.ze)
        iconView = contentView.findViewById(R.id.m3)
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, MbridgeResources.StyleableRes.attrIdsSecond)
            // Throws if the first attribute is missing whenever attrs is non-null.
            val titleStr = typedArray.getString(0)!!
            val decryptedTitle = AesDecryptor.decrypt(titleStr).replace(StringDecoder.decode("", ""), "\n").replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            setSwitcherTitle(decryptedTitle)
            val iconDrawable = typedArray.getDrawable(1)
            setSwitcherIcon(iconDrawable)
            // The TypedArray must be recycled after use so it can be reused.
            typedArray.recycle()
        }
    }

    fun setSwitcherTitle(title: String?) {
        titleView!!.text = title
    }

    fun setSwitcherIcon(icon: Drawable?) {
        iconView!!.setImageDrawable(icon)
    }

    /**
     * With reportEvent false, this does the same as setSwitcherSelectedStatus. With true, it also
     * refreshes the notification and logs the event.
     */
    fun updateSelection(isSelected: Boolean, reportEvent: Boolean) {
        contentView.isSelected = isSelected
        iconView!!.isSelected = isSelected
        if (reportEvent) {
            ToolbarNotificationHelper.refreshNotification()
            val analytics = Analytics.getInstance()
            val eventCategory = StringDecoder.decode("", "")
            val eventName = StringDecoder.decode("", "")
            analytics.logEvent(
                eventCategory,
                eventName,
                StringDecoder.decode(
                    if (isSelected) {
                        ""
                    } else {
                        ""
                    },
                    if (isSelected) {
                        ""
                    } else {
                        ""
                    }
                )
            )
        }
    }

    fun setSwitcherRootClickListener(listener: OnClickListener?) {
        contentView.setOnClickListener(listener)
    }

    fun setSwitcherClickListener(listener: OnClickListener?) {
        iconView!!.setOnClickListener(listener)
    }

    fun setSwitcherSelectedStatus(isSelected: Boolean) {
        contentView.isSelected = isSelected
        iconView!!.isSelected = isSelected
    }
}
