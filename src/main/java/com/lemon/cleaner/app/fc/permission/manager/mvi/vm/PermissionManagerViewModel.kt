/*
 * Drives the permission list screen from the cache. A loading event shows the loading state, pulls
 * the list with a true flag, waits 200 ms, and then emits an empty or loaded state. A text event
 * removes the named package from the cache and emits what is left. Idle events are ignored.
 */
package com.lemon.cleaner.app.fc.permission.manager.mvi.vm

import app.state.ViewState
import app.ui.ListState
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.fc.permission.manager.mvi.model.AppPermissionCache
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.mvi.MviStore
import kotlinx.coroutines.delay

/**
 * 权限管理视图模型。
 *
 * // TODO  刷新缓存数据的时候如何处理
 */
class PermissionManagerViewModel : MviStore<ViewState, ListState>() {

  override fun initialState(): ListState = ListState.ListLoadingState()

  override suspend fun onDispatchIntent(intent: ViewState) {
    when (intent) {
      is ViewState.Loading -> {
        setState(ListState.ListLoadingState())
        val data = AppPermissionCache.pull(true)
        delay(200L)
        // Only when logging is on, this logs the list size and then each entry on its own.
        if (Logger.enabled) {
          Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + data.size)
          for (item in data) {
            Logger.log(StringDecoder.decode("", ""), item.toString())
          }
        }
        if (data.isEmpty()) {
          setState(ListState.Empty())
        } else {
          // The second argument is false here and true after an uninstall.
          setState(ListState.ListLoadedState(data.toMutableList(), false))
        }
      }
      is ViewState.Text -> {
        val data = AppPermissionCache.uninstallPackage(intent.text)
        if (data.isEmpty()) {
          setState(ListState.Empty())
        } else {
          setState(ListState.ListLoadedState(data.toMutableList(), true))
        }
      }
      is ViewState.Idle -> {
      }
    }
  }
}
