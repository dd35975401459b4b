/*
 * Renders states from the similar-photo view model onto SimilarPhotoActivity's views, with the
 * type fixed at construction deciding how the untyped value is cast. Type 0 mirrors selection
 * changes in the clean button, the select-all checkbox and the list. Other types step through scan
 * loading, completion, the built result list, an empty screen and the cleaned size. Only the
 * Result branch attaches the adapters, the grid layout and both PhotoClickHandler types.
 */
package com.lemon.cleaner.app.filecleaner.ui.photo

import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.adapters.PhotoGroupAdapter
import app.adapters.PhotoSimilarAdapter
import app.adapters.PlaceholderAdapter
import record.CleanRecord
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.fc.ui.result.ResultActivity
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.lib.log.Logger
import resultpage.DummyResultPage

// Type 0 renders a PhotoItemState, any other type renders a PhotoClearState.
class PhotoStateHandler(val fragment: SimilarPhotoActivity, val type: Int) : (Any?) -> Unit {

    override fun invoke(state: Any?) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException if a type 0 handler receives anything other
                // than a PhotoItemState.
                val photoListState = state as PhotoItemState
                with(fragment.photoBinding.tvClean) {
                    isVisible = photoListState.selectedCount > 0

                    // Three selected gives R.string.mj formatted with 3, and one gives
                    // R.string.mi. Zero falls back to R.string.jv, while the view is hidden
                    // anyway.
                    text = when {
                        photoListState.selectedCount > 1 -> fragment.getString(R.string.mj, photoListState.selectedCount)
                        photoListState.selectedCount == 1 -> fragment.getString(R.string.mi, photoListState.selectedCount)
                        else -> fragment.getString(R.string.jv)
                    }
                }

                fragment.photoBinding.cbSelectAll.isChecked = photoListState.isAllSelected
                // A partial update leaves the list untouched, and only a full update rebinds every
                // item through the current adapter.
                if (!photoListState.isPartialUpdate) {
                    fragment.photoBinding.rvPhotos.adapter?.notifyDataSetChanged()
                }

                Logger.log(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + photoListState.selectedCount
                            + "," + photoListState.isAllSelected
                            + StringDecoder.decode("", "") + photoListState.isPartialUpdate
                )
            }
            else -> {
                val clearState = state as PhotoClearState
                when (clearState) {
                    is PhotoClearState.Loading -> {
                        // The statistics event goes out with the activity's source, page key and
                        // extra before the loading animation starts.
                        StatisticsReporter.sendUntracked(
                            fragment.source, fragment.getPageKey(), fragment.extra
                        )
                        fragment.photoBinding.layoutScanning.scanView.showLoading()
                    }
                    is PhotoClearState.Done -> {
                        // Done and Result both notify the activity and tear down the scanning
                        // layout. Done also shows the toolbar and preloads the result page for
                        // this page key.
                        fragment.onScanFinished()
                        fragment.photoBinding.layoutScanning.scanView.hideLoading()
                        fragment.photoBinding.layoutScanning.root.isVisible = false
                        fragment.toolbarLazy.value.root.isVisible = true
                        DummyResultPage.preload(fragment.getPageKey())
                    }
                    is PhotoClearState.Result -> {
                        fragment.onScanFinished()
                        fragment.photoBinding.layoutBottom.isVisible = true
                        fragment.photoBinding.layoutScanning.scanView.hideLoading()
                        fragment.photoBinding.layoutScanning.root.isVisible = false
                        // The label follows whether the result arrived fully selected. The
                        // checkbox and label then share type 0 click handlers.
                        fragment.photoBinding.tvSelectAll.setText(if (clearState.isAllSelected) R.string.jm else R.string.kc)
                        listOf(fragment.photoBinding.cbSelectAll, fragment.photoBinding.tvSelectAll).forEach {
                            it.setOnClickListener(
                                PhotoClickHandler(
                                    fragment, 0
                                )
                            )
                        }
                        fragment.photoBinding.tvCount.text = clearState.photoCount.toString()

                        // One header adapter and one photo adapter per similar group
                        val result = clearState.categories.mapIndexed { gi, group ->
                            group.mGroupList.mapIndexed { ci, child ->
                                listOf(
                                    PhotoGroupAdapter(gi == 0 && gi == ci).apply {
                                        // Each header adapter holds only its own child. Its
                                        // constructor flag is true only for the first child of the
                                        // first group, where gi and ci are both 0.
                                        items = listOf(child)
                                        notifyDataSetChanged()
                                    },
                                    PhotoSimilarAdapter(fragment.photoListener).apply {
                                        items = child.mItemList
                                        notifyDataSetChanged()
                                    }
                                )
                            }.flatten()
                        }.flatten()

                        // The placeholder comes first. For example, 2 groups of 3 children give 12
                        // adapters plus the placeholder, 13 in all, kept in group order.
                        val concatAdapter = ConcatAdapter(listOf(PlaceholderAdapter()) + result)
                        fragment.photoBinding.rvPhotos.adapter = concatAdapter
                        // The grid has three columns, and PhotoSpanSizeLookup receives the same
                        // ConcatAdapter that backs the list.
                        fragment.photoBinding.rvPhotos.layoutManager =
                            GridLayoutManager(fragment, 3).also { manager ->
                                manager.spanSizeLookup = PhotoSpanSizeLookup(concatAdapter)
                            }
                        // The clean button gets its type 1 handler, the confirmation dialog, only
                        // once a result exists.
                        fragment.photoBinding.tvClean.setOnClickListener(
                            PhotoClickHandler(
                                fragment, 1
                            )
                        )
                    }
                    is PhotoClearState.Empty -> {
                        fragment.emptyViewLazy.value.run {
                            // Shows the empty layout and starts the R.anim.m animation on its
                            // image.
                            layoutEmpty.isVisible = true
                            val alphaAnimation = AnimationUtils.loadAnimation(fragment, R.anim.m)
                            ivEmpty.startAnimation(alphaAnimation)
                            AnimationUtils.loadAnimation(fragment, R.anim.a1)
                        }
                    }
                    is PhotoClearState.Sized -> {
                        DummyResultPage.preload(fragment.getPageKey())
                        // Opens the result screen with a CleanRecord built from the cleaned size
                        // and page type, then finishes this activity so it leaves the back stack.
                        ResultActivity.start(
                            fragment, CleanRecord.create(clearState.cleanedSize, fragment.pageType), fragment.source,
                            fragment.extra
                        )
                        fragment.finish()
                    }
                }
            }
        }
    }

}
