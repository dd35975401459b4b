/*
 * Draws the permission detail screen from each DetailState the view model emits; only the loaded
 * state changes anything, and the initial and empty states are ignored. For a loaded state it sets
 * the icon, title, count text and button handler from the group, then lists the app items in an
 * adapter that is created once and reused on later emissions. Nothing is drawn while the activity
 * has no binding.
 */
package com.lemon.cleaner.app.fc.permission.manager

import adapter.PermissionAppAdapter
import app.adjust.Analytics
import androidx.media3.common.v0_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ClickDispatcher
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import kotlinx.coroutines.flow.FlowCollector
import app.ui.DetailState

class UiStateCollector(
    private val activity: PermissionDetailActivity,
) : FlowCollector<DetailState> {

    override suspend fun emit(value: DetailState) {
        when (value) {
            is DetailState.DetailInitialState -> {
            }

            is DetailState.DetailLoadedState -> {
                val (group, items) = value.pair
                activity.binding?.let { binding ->
                    binding.ivIcon.setImageDrawable(group.icon)
                    binding.tvTitle.text = group.title
                    // The count is the size of the children of the group's item at 1; a missing
                    // item or null children count as 0.
                    val size = group.items[1]?.children?.size ?: 0
                    binding.tvCount.text = String.format(
                        activity.getString(
                            if (size == 0 || size == 1) {
                                R.string.it
                            } else {
                                R.string.`is`
                            },
                        ),
                        size,
                    )
                    binding.btnAction.setOnClickListener(
                        ClickDispatcher(
                            2,
                            activity,
                            group,
                        ),
                    )

                    val recyclerView = binding.rvList
                    // A fresh layout manager is set on each loaded state, while the adapter is
                    // kept.
                    recyclerView.layoutManager = LinearLayoutManager(activity)
                    if (recyclerView.adapter == null) {
                        recyclerView.adapter = PermissionAppAdapter()
                    }
                    (recyclerView.adapter as PermissionAppAdapter).setItems(items)
                }
                // Runs for every loaded state, whether or not the binding was present.
                v0_2.B(
                    "",
                    "",
                    Analytics.getInstance(),
                    StringDecoder.decode("", ""),
                )
            }

            is DetailState.DetailEmptyState -> {
            }
        }
    }
}
