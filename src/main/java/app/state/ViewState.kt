/*
 * MviModel view states: idle, text, or loading with an enabled flag.
 */
package app.state

import com.lemon.cleaner.lib.mvi.MviModel

sealed class ViewState : MviModel {
  /**
   * A plain class, so two Idle instances are never equal.
   */
  class Idle : ViewState()

  data class Text(val text: String) : ViewState()

  data class Loading(
      val enabled: Boolean = false,
  ) : ViewState()
}
