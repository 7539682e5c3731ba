/*
 * Wraps the androidx biometric APIs for a screen. It checks whether weak-class biometrics are
 * usable, builds a prompt and its info for a fragment, and reports success. A caller builds the
 * prompt with getBiometricsPrompt and shows it with getPromptInfo. On success the callback emits
 * true on authenticationFlow and sets the stored isBiometricsEnabled flag, which isBiometricsSetup
 * later reads together with the device check.
 */
package com.lanvalio.core.security.flows.biometrics

import android.app.Application
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lanvalio.core.preferences.features.security.SecurityPreferencesManager
import com.lanvalio.core.security.R
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class BiometricsViewModel @Inject constructor(
    application: Application,
    val savedStateHandle: SavedStateHandle,
    val securityPreferencesManager: SecurityPreferencesManager
) : AndroidViewModel(application) {

    /**
     * Has no replay, so a true emitted while nothing is collecting is dropped and not seen by
     * later collectors.
     */
    private val _authenticationFlow = MutableSharedFlow<Boolean>()
    val authenticationFlow: SharedFlow<Boolean> = _authenticationFlow.asSharedFlow()

    fun canAuthenticate(): Boolean {
        val canAuthenticate = BiometricManager.from(getApplication())
            .canAuthenticate(
                    BiometricManager.Authenticators.BIOMETRIC_WEAK
            )
        // Counts a device whose biometric hardware has nothing enrolled as able, so the option can
        // be offered before enrollment; every other status returns false.
        return canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS ||
                canAuthenticate == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
    }

    fun biometricsEnabled(): Boolean {
        return BiometricManager
            .from(getApplication())
            .canAuthenticate(
                    BiometricManager.Authenticators.BIOMETRIC_WEAK
            ) == BiometricManager.BIOMETRIC_SUCCESS
    }

    fun isBiometricsSetup(): Boolean {
        // True only when the stored flag is set and the device reports success now; a missing
        // preferences object counts as not set.
        return (securityPreferencesManager.getPreferences()?.isBiometricsEnabled ?: false)
            && biometricsEnabled()
    }

    fun getBiometricsPrompt(fragment: Fragment): BiometricPrompt {
        val authenticationCallback = initAuthenticationCallback()
        return BiometricPrompt(
            fragment,
            ContextCompat.getMainExecutor(getApplication()),
            authenticationCallback
        )
    }

    fun getPromptInfo(title: String, description: String): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder()
            .setAllowedAuthenticators(
                    BiometricManager.Authenticators.BIOMETRIC_WEAK
            )
            .setConfirmationRequired(true)
            .setNegativeButtonText(getApplication<Application>().getString(R.string.action_cancel))
            .setTitle(title)
            .setDescription(description)
            .build()
    }

    private fun initAuthenticationCallback(): BiometricPrompt.AuthenticationCallback {
        // Only success is overridden, so failures and errors keep the base callback's empty
        // defaults and emit nothing.
        return object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                viewModelScope.launch {
                    _authenticationFlow.emit(true)
                }
                // Records that the user has authenticated once, which isBiometricsSetup depends
                // on.
                securityPreferencesManager.updatePreferences {
                    isBiometricsEnabled = true
                }
            }
        }
    }
}
