/*
 * MviModel events: a data-less Empty, or Input and Query carrying text.
 */
package app.state

import com.lemon.cleaner.lib.mvi.MviModel

sealed class Event : MviModel {
  data object Empty : Event()
  data class Input(val text: String) : Event()
  data class Query(val text: String) : Event()
}
