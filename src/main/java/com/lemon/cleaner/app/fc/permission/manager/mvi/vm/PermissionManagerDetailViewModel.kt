/*
 * Turns detail events into detail states. A query reads the package from the cache, and an input
 * refreshes that package first. Both then emit an empty state when the package is missing, or a
 * loaded state holding the group and its ordered categories. Empty events change nothing.
 */
package com.lemon.cleaner.app.fc.permission.manager.mvi.vm

import app.state.Event
import app.ui.DetailState
import com.lemon.cleaner.app.fc.permission.manager.mvi.model.PermissionManagerDetailModel
import com.lemon.cleaner.lib.mvi.MviStore

class PermissionManagerDetailViewModel : MviStore<Event, DetailState>() {

  /**
   * Created on first use and then shared by both handlers.
   */
  private val detailModel by lazy { PermissionManagerDetailModel() }

  override fun initialState(): DetailState = DetailState.DetailInitialState()

  override suspend fun onDispatchIntent(intent: Event) {
    when (intent) {
      is Event.Query -> handleDetailIntent(intent)
      is Event.Input -> handleDetailRefreshIntent(intent)
      is Event.Empty -> {
      }
    }
  }

  private suspend fun handleDetailIntent(intent: Event.Query) {
    val pair = detailModel.getAppPermissionInfoByPosition(intent.text)
      ?: return setState(DetailState.DetailEmptyState())
    return setState(DetailState.DetailLoadedState(pair))
  }

  private suspend fun handleDetailRefreshIntent(intent: Event.Input) {
    val pair = detailModel.getAppPermissionInfoByPositionRefresh(intent.text)
      ?: return setState(DetailState.DetailEmptyState())
    return setState(DetailState.DetailLoadedState(pair))
  }
}
