/*
 * Stores a loading flag in a SavedStateHandle under the prefix joined to a fixed suffix, so
 * managers sharing one handle stay apart; unset reads as false.
 */
package core.common

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.StateFlow

class LoadingIndicatorStateManager(private val savedStateHandle: SavedStateHandle, keyPrefix: String) {
    private val key = "$keyPrefix$LOADING_INDICATOR_KEY"

    val stateFlow: StateFlow<Boolean> = savedStateHandle.getStateFlow(key, false)

    fun isLoading(): Boolean = savedStateHandle[key] ?: false

    fun setLoading(value: Boolean) = savedStateHandle.set(key, value)

    companion object {
        private const val LOADING_INDICATOR_KEY = "LOADING_INDICATOR"
    }
}
