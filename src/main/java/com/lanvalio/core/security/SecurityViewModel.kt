/*
 * Chooses which navigation graph the security screen hosts and keeps that choice in
 * SavedStateHandle so it outlives recreation. init maps the requested flow to a graph: PIN reset
 * and biometrics setup have fixed graphs, and any other value, null included, checks the stored
 * PIN to pick between creating and verifying one. uiStateFlow reads the same key, so it emits null
 * until init has run.
 */
package com.lanvalio.core.security

import android.os.Parcelable

import androidx.annotation.NavigationRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.lanvalio.core.preferences.features.security.SecurityPreferencesManager
import com.lanvalio.core.security.utils.SecurityScreenFlow

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.parcelize.Parcelize

@HiltViewModel
class SecurityViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    private val securityPreferencesManager: SecurityPreferencesManager
) : ViewModel() {

    companion object {
        private const val UI_STATE = "SECURITY_UI_STATE"
    }

    @Parcelize
    data class SecurityUiState(
        @NavigationRes
        val navGraphRes: Int
    ) : Parcelable

    fun init(securityScreenFlow: SecurityScreenFlow? = SecurityScreenFlow.FLOW_DEFAULT) {
        @NavigationRes
        val navIdRes = when (securityScreenFlow) {
            SecurityScreenFlow.FLOW_PIN_RESET -> R.navigation.reset_pin_graph
            SecurityScreenFlow.FLOW_BIOMETRICS_SETUP -> R.navigation.biometrics_with_confirm_graph
            else -> {
                val pin = securityPreferencesManager.getPreferences()?.pinCode
                // A missing preferences object, a null PIN and a blank PIN all count as no PIN, so
                // each of them leads to create_pin_graph.
                if (pin.isNullOrBlank()) R.navigation.create_pin_graph
                else R.navigation.verify_pin_graph
            }
        }
        // Set the initial value for the flow
        savedStateHandle.set(UI_STATE, SecurityUiState(navGraphRes = navIdRes))
    }

    val uiStateFlow: StateFlow<SecurityUiState?>
        get() = savedStateHandle.getStateFlow(UI_STATE, null)
}
