/*
 * Scan panel that inflates its layout through data binding and attaches it to itself. It sets the
 * image, the label text and the label's visibility from four styleable attributes, each with a
 * default. showLoading and hideLoading switch between the loading view and the result view, and
 * setScanText replaces the label text and shows it.
 */
package com.lemon.cleaner.app.cusview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.MbridgeResources
import binding.HfBinding

class ScanView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet, 0) {
    /**
     * The property initializer runs before the init block, so the binding already exists when init
     * applies the attributes.
     */
    var mBinding: HfBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hf, this, true, null)

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, MbridgeResources.StyleableRes.attrIdsFirst)
        var scanImg = typedArray.getResourceId(0, R.drawable.ir)
        var bottomTxt: Int = typedArray.getResourceId(2, R.string.os)
        var showBottomTxt: Boolean = typedArray.getBoolean(3, true)
        // This size, in pixels, is used below for both the width and the height of the image; the
        // default of -1 leaves the layout's own size.
        var scanImgRadius = typedArray.getDimensionPixelSize(1, -1)
        typedArray.recycle()

        mBinding.scanImage.setImageResource(scanImg)
        mBinding.scanText.setText(bottomTxt)
        mBinding.scanText.setVisibility(if (!showBottomTxt) View.GONE else View.VISIBLE)
        // The ConstraintSet is cloned from this layout so that only the image's width and height
        // change when it is applied.
        if (scanImgRadius > 0){
            var constraintSet = ConstraintSet()
            constraintSet.clone(this)
            constraintSet.constrainWidth(mBinding.scanImage.getId(), scanImgRadius)
            constraintSet.constrainHeight(mBinding.scanImage.getId(), scanImgRadius)
            constraintSet.applyTo(this)
        }
    }

    fun showLoading(){
        mBinding.loadingView.setVisibility(View.VISIBLE)
        mBinding.resultView.setVisibility(View.GONE)
    }

    fun hideLoading(){
        // INVISIBLE rather than GONE keeps the loading view's space in the layout.
        mBinding.loadingView.setVisibility(View.INVISIBLE)
        mBinding.resultView.setVisibility(View.VISIBLE)
    }

    fun setScanText(text: String){
        mBinding.scanText.setText(text)
        // Shows the label even if the attribute at index 3 hid it.
        mBinding.scanText.setVisibility(View.VISIBLE)
    }
}
