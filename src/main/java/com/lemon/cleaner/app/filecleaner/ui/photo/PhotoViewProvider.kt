package com.lemon.cleaner.app.filecleaner.ui.photo

import androidx.databinding.DataBindingUtil
import com.lemon.cleaner.app.fc.tip.ScanProgressTips
import java.lang.ref.WeakReference
import k9.Callback
import binding.DkBinding
import binding.DlBinding
import binding.A9Binding

class PhotoViewProvider(
    private val owner: SimilarPhotoActivity,
    private val resType: Int
) : Callback {
    override fun invoke(): Any? {
        return when (resType) {
            0 -> PhotoSimilarViewModel.Factory(owner.getPageKey())
            1 -> owner.binding!! as A9Binding
            2 -> DataBindingUtil.bind<DlBinding>(owner.photoBinding.extraStub.viewStub!!.inflate())!!
            3 -> DataBindingUtil.bind<DkBinding>(owner.photoBinding.selectStub.viewStub!!.inflate())!!
            4 -> PhotoCleanActivity.ActivityRefHolder(WeakReference(owner))
            else -> ScanProgressTips(owner, owner.getPageKey())
        }
    }
}
