/*
 * Builds, on each call, an object for SimilarPhotoActivity chosen by the resType fixed at
 * construction, exposed as a no-argument function. Types 0 to 4 give, in order, the view-model
 * factory, the activity binding cast to A9Binding, two bindings inflated from view stubs, and a
 * finish receiver holding the activity weakly. Any other type gives scan progress tips.
 */
package com.lemon.cleaner.app.filecleaner.ui.photo

import androidx.databinding.DataBindingUtil
import com.lemon.cleaner.app.fc.tip.ScanProgressTips
import com.lemon.cleaner.app.fc.ui.photo.PhotoResultActivity
import java.lang.ref.WeakReference
import binding.DkBinding
import binding.DlBinding
import binding.A9Binding

class PhotoViewProvider(
    private val owner: SimilarPhotoActivity,
    private val resType: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (resType) {
            0 -> PhotoSimilarViewModel.PhotoSimilarViewModelFactory(owner.getPageKey())
            1 -> owner.binding!! as A9Binding
            // A data-binding ViewStubProxy returns a null viewStub once inflated, so invoking type
            // 2 or 3 a second time throws.
            2 -> DataBindingUtil.bind<DlBinding>(owner.photoBinding.extraStub.viewStub!!.inflate())!!
            3 -> DataBindingUtil.bind<DkBinding>(owner.photoBinding.selectStub.viewStub!!.inflate())!!
            // The WeakReference lets the receiver reach the activity without keeping it alive.
            4 -> PhotoResultActivity.FinishReceiver(WeakReference(owner))
            else -> ScanProgressTips(owner, owner.getPageKey())
        }
    }
}
