/*
 * Base for PIN-entry view models: the typed PIN and an error resource live in SavedStateHandle
 * under STATE. appendPin and deletePin read that state, change it through updateUiState and write
 * it back, and appendPin hands a four-character PIN to the subclass's onAllDigitsSet. Events
 * emitted on _securityEventFlow by subclasses reach observers through securityEventFlow.
 */
package com.lanvalio.core.security.flows

import android.os.Parcelable

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.lanvalio.core.security.navigation.SecurityEvent

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.parcelize.Parcelize

abstract class AbstractSecurityViewModel(
    val savedStateHandle: SavedStateHandle
) : ViewModel() {

    protected val _securityEventFlow = MutableSharedFlow<SecurityEvent>()
    val securityEventFlow: SharedFlow<SecurityEvent> = _securityEventFlow.asSharedFlow()

    @Parcelize
    data class SecurityUiState(
        var pin: StringBuilder? = null,
        @StringRes
        var pinErrorRes: Int? = null,
    ) : Parcelable

    fun getUiState() = savedStateHandle.get<SecurityUiState>(STATE)?.copy() ?: SecurityUiState()

    open fun updateUiState(predicate: SecurityUiState.() -> Unit) {
        val uiState = getUiState()
        predicate(uiState)
        savedStateHandle[STATE] = uiState
    }

    /**
     * devuelve el SavedStateHandle.getLiveData(STATE), Esto se expone para que Observable se pueda utilizar en activities y fragments
     */
    val uiStateObservable get() = savedStateHandle.getLiveData(STATE, SecurityUiState())
    fun appendPin(pin: String) {
        val pinBuilder = getUiState().pin ?: StringBuilder()
        pinBuilder.append(pin)
        updateUiState {
            this.pin = pinBuilder
            this.pinErrorRes = null
        }
        // Only an exact length of 4 triggers this: appending "12" then "34" gives 4 and calls
        // onAllDigitsSet("1234"), while a further append gives 5 and does not.
        if (pinBuilder.length == 4) {
            onAllDigitsSet(pin = pinBuilder.toString())
        }
    }

    abstract fun onAllDigitsSet(pin: String)

    fun deletePin() {
        val pin = getUiState().pin
        updateUiState {
            // Null or blank becomes null; otherwise the last character is removed in place, so
            // "123" becomes "12".
            this.pin = if (pin.isNullOrBlank()) null else pin?.deleteCharAt(pin.lastIndex)
        }
    }

    companion object {
        const val STATE = "state"
    }
}
