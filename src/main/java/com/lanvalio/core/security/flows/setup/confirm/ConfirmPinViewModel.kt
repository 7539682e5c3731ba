/*
 * Checks the second pin entry against the first and, on a match, stores the pin and emits PinSet.
 * setInitialPin must run first, because it keeps the first pin in the saved state that
 * onAllDigitsSet reads back.
 */
package com.lanvalio.core.security.flows.setup.confirm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lanvalio.core.preferences.features.security.SecurityPreferencesManager
import com.lanvalio.core.security.flows.AbstractSecurityViewModel
import com.lanvalio.core.security.navigation.SecurityEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class ConfirmPinViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val securityPreferencesManager: SecurityPreferencesManager
) : AbstractSecurityViewModel(savedStateHandle) {

    fun setInitialPin(args: ConfirmPinFragmentArgs) {
        savedStateHandle[INITIAL_PIN] = args.pin
    }

    override fun onAllDigitsSet(pin: String) {
        val initialPin = savedStateHandle.get<String>(INITIAL_PIN)

        // A mismatch, or a missing initial pin read as null, clears the entry and sets an error,
        // and nothing is stored.
        if (pin != initialPin) {
            updateUiState {
                this.pin = null
                pinErrorRes = 2
            }
        } else {
            securityPreferencesManager.updatePreferences {
                pinCode = pin
            }
             viewModelScope.launch {
                 _securityEventFlow.emit(SecurityEvent.PinSet)
             }
        }
    }

    companion object {
        const val INITIAL_PIN = "initial_pin"
    }
}
