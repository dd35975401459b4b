package com.lemon.cleaner.app.filecleaner.ui.photo

import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.adapters.PhotoGroupAdapter
import app.adapters.PhotoSimilarAdapter
import app.adapters.PlaceholderAdapter
import model.CleanRecord
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.fc.ui.result.CleanResultActivity
import com.lemon.cleaner.app.tool.StatisticsReporter
import com.lemon.cleaner.lib.log.Logger
import usage.UsageRecorder

// Type 0 renders a PhotoItemState, any other type renders a PhotoClearState.
class PhotoStateHandler(val fragment: SimilarPhotoActivity, val type: Int) : (Any?) -> Unit {

    override fun invoke(state: Any?) {
        when (type) {
            0 -> {
                val photoListState = state as PhotoItemState
                with(fragment.binding.tvClean) {
                    isVisible = photoListState.selectedCount > 0

                    text = when {
                        photoListState.selectedCount > 1 -> fragment.getString(R.string.mj, photoListState.selectedCount)
                        photoListState.selectedCount == 1 -> fragment.getString(R.string.mi, photoListState.selectedCount)
                        else -> fragment.getString(R.string.jv)
                    }
                }

                fragment.binding.cbSelectAll.isChecked = photoListState.isAllSelected
                if (!photoListState.isPartialUpdate) {
                    fragment.binding.rvPhotos.adapter?.notifyDataSetChanged()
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
                        StatisticsReporter.sendUntracked(
                            fragment.source, fragment.pageKey, extra = fragment.extra
                        )
                        fragment.binding.layoutScanning.scanView.startScan()
                    }
                    is PhotoClearState.Done -> {
                        fragment.onScanFinished()
                        fragment.binding.layoutScanning.scanView.stopScan()
                        fragment.binding.layoutScanning.root.isVisible = false
                        fragment.toolbarLazy.value.root.isVisible = true
                        UsageRecorder.record(fragment.pageKey)
                    }
                    is PhotoClearState.Result -> {
                        fragment.onScanFinished()
                        fragment.binding.layoutBottom.isVisible = true
                        fragment.binding.layoutScanning.scanView.stopScan()
                        fragment.binding.layoutScanning.root.isVisible = false
                        fragment.binding.tvSelectAll.setText(if (clearState.isAllSelected) R.string.jm else R.string.kc)
                        listOf(fragment.binding.cbSelectAll, fragment.binding.tvSelectAll).forEach {
                            it.setOnClickListener(
                                PhotoClickHandler(
                                    fragment, 0
                                )
                            )
                        }
                        fragment.binding.tvCount.text = clearState.photoCount.toString()

                        // One header adapter and one photo adapter per similar group
                        val result = clearState.categories.mapIndexed { gi, group ->
                            group.mGroupList.mapIndexed { ci, child ->
                                listOf(
                                    PhotoGroupAdapter(gi == 0 && gi == ci).apply {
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

                        val concatAdapter = ConcatAdapter(listOf(PlaceholderAdapter()) + result)
                        fragment.binding.rvPhotos.adapter = concatAdapter
                        fragment.binding.rvPhotos.layoutManager =
                            GridLayoutManager(fragment, 3).also { manager ->
                                manager.spanSizeLookup = PhotoSpanSizeLookup(concatAdapter)
                            }
                        fragment.binding.tvClean.setOnClickListener(
                            PhotoClickHandler(
                                fragment, 1
                            )
                        )
                    }
                    is PhotoClearState.Empty -> {
                        fragment.emptyViewLazy.value.run {
                            layoutEmpty.isVisible = true
                            val alphaAnimation = AnimationUtils.loadAnimation(fragment, R.anim.m)
                            ivEmpty.startAnimation(alphaAnimation)
                            AnimationUtils.loadAnimation(fragment, R.anim.a1)
                        }
                    }
                    is PhotoClearState.Sized -> {
                        UsageRecorder.record(fragment.pageKey)
                        CleanResultActivity.STARTER.start(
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
