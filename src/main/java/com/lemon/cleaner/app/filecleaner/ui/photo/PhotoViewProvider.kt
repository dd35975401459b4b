package com.lemon.cleaner.app.filecleaner.ui.photo

import androidx.databinding.DataBindingUtil
import com.lemon.cleaner.app.fc.tip.ScanProgressTips
import java.lang.ref.WeakReference
import k9.Callback
import n6.BottomBar
import n6.ExtraBinding
import n6.PhotoSimilarBinding

class PhotoViewProvider(
    private val owner: SimilarPhotoActivity,
    private val resType: Int
) : Callback {
    override fun invoke(): Any? {
        return when (resType) {
            0 -> PhotoSimilarViewModel.Factory(owner.getPageKey())
            1 -> owner.binding!! as PhotoSimilarBinding
            2 -> DataBindingUtil.bind<ExtraBinding>(owner.photoBinding.extraStub.viewStub!!.inflate())!!
            3 -> DataBindingUtil.bind<BottomBar>(owner.photoBinding.selectStub.viewStub!!.inflate())!!
            4 -> PhotoCleanActivity.ActivityRefHolder(WeakReference(owner))
            else -> ScanProgressTips(owner, owner.getPageKey())
        }
    }
}
