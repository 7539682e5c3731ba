/*
 * Checks a fully entered PIN against the stored one. A mismatch clears the entered PIN and sets an
 * error in the UI state, while a match emits Verified on the security event flow.
 */
package com.lanvalio.core.security.flows.verify

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lanvalio.core.preferences.features.security.SecurityPreferencesManager
import com.lanvalio.core.security.flows.AbstractSecurityViewModel
import com.lanvalio.core.security.navigation.SecurityEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class VerifyPinViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val securityPreferencesManager: SecurityPreferencesManager,
) :
    AbstractSecurityViewModel(savedStateHandle) {

    override fun onAllDigitsSet(pin: String) {
        // With no stored preferences the right side is null, so every entered PIN counts as wrong.
        if (pin != securityPreferencesManager.getPreferences()?.pinCode) {
            updateUiState {
                this.pin = null
                pinErrorRes = 2
            }
            return
        }
        viewModelScope.launch {
            _securityEventFlow.emit(SecurityEvent.Verified)
        }
    }
}
