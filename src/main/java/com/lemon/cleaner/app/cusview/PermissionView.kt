/*
 * Clickable permission row that inflates its layout into itself and finds a go button. A tap
 * anywhere on the row is passed on to that button with performClick, so the button's click handler
 * serves both. The from value and the OnPermClickListener are only stored here for other code to
 * read.
 */
package com.lemon.cleaner.app.cusview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.lemon.clean.antivirus.luckygo.R

class PermissionView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : LinearLayout(context, attributeSet, 0), View.OnClickListener {
    private val context: Context = context
    var goBtn: View
    var mOnPermClickListener: OnPermClickListener? = null
    @JvmField
    var from: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.hb, this, true)
        setBackgroundResource(R.drawable.gf)
        gravity = Gravity.CENTER_VERTICAL
        goBtn = findViewById(R.id.j6)
        goBtn.setOnClickListener(com.applovin.mediation.nativeAds.a_2(this, 4))
        setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // Passes the tap on so that the row and the button share one handler.
        goBtn.performClick()
    }

    fun setFrom(from: String?) {
        this.from = from
    }

    fun setOnPermClickListener(listener: OnPermClickListener?) {
        this.mOnPermClickListener = listener
    }

    interface OnPermClickListener{
        fun onPermClick()
    }
}
