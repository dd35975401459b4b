/*
 * Returns true only for a MviState.Loaded state; any other state gives false.
 */
package com.lemon.cleaner.app.fc.permission.manager.mvi.model

/**
 * 卸载指定的包时，判断状态是否已加载完成
 */
internal class UninstallPackageResultFunction {
  suspend operator fun invoke(element: MviState): Boolean {
    return element is MviState.Loaded
  }
}
