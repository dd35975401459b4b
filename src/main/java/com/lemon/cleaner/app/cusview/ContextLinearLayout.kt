/*
 * LinearLayout that keeps the Context it was built with in a public, reassignable mContext
 * property.
 */
package com.lemon.cleaner.app.cusview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ContextLinearLayout @JvmOverloads constructor(mContext: Context, attributeSet: AttributeSet? = null) : LinearLayout(mContext, attributeSet, 0) {
    var mContext: Context = mContext
}
