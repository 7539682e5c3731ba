/*
 * Holds a change-password form's state and submits it, keeping the three passwords and the
 * loading, OK-button and UI-enabled flags in the SavedStateHandle. Each text update re-checks all
 * three inputs and writes the OK-button flag, which the UI observes through a StateFlow on the
 * same key. Submitting defers to running sync work unless forced, rejects a new/confirm mismatch,
 * then calls the repository with the UI locked and either logs out or reports an error.
 */
package com.lanvalio.features.shared.ui.settings.resetpassword

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.consts.ResetPasswordErrorCode
import com.selsano.core.model.consts.user.LogoutReason
import com.selsano.core.model.data.validator.PasswordValidationResult
import com.lanvalio.core.data.repository.UserSession
import com.lanvalio.core.data.repository.resetpassword.ResetPasswordRepository
import com.lanvalio.core.data.repository.sync.SyncManager
import core.common.util.validator.PasswordValidator
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**  Change the passwords
 * */
class ResetPasswordViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val resetPasswordRepository: ResetPasswordRepository,
    private val userSession: UserSession,
    private val syncManager: SyncManager
) : ViewModel() {
    /**
     * Reads fall back to an empty string when nothing is stored; the other two password fields
     * follow the same pattern.
     */
    private var currentPassword: String
        get() = savedStateHandle.get<String>(CURRENT_PASSWORD_KEY) ?: ""
        set(value) {
            savedStateHandle[CURRENT_PASSWORD_KEY] = value
        }
    private var newPassword: String
        get() = savedStateHandle.get<String>(NEW_PASSWORD_KEY) ?: ""
        set(value) {
            savedStateHandle[NEW_PASSWORD_KEY] = value
        }
    private var confirmPassword: String
        get() = savedStateHandle.get<String>(CONFIRM_PASSWORD_KEY) ?: ""
        set(value) {
            savedStateHandle[CONFIRM_PASSWORD_KEY] = value
        }
    private var loadingIndicator: Boolean
        get() = savedStateHandle.get<Boolean>(LOADING_INDICATOR_STATE) ?: false
        set(value) {
            savedStateHandle[LOADING_INDICATOR_STATE] = value
        }

    /**
     * Writing this also updates okButtonStateFlow, since both use the same SavedStateHandle entry.
     */
    private var okButtonEnabled: Boolean
        get() = savedStateHandle.get<Boolean>(OK_BUTTON_ENABLE_STATE_KEY) ?: false
        set(value) {
            savedStateHandle[OK_BUTTON_ENABLE_STATE_KEY] = value
        }

    val okButtonStateFlow = savedStateHandle.getStateFlow(
        key = OK_BUTTON_ENABLE_STATE_KEY,
        initialValue = false
    )
    /**
     * Only submitChangeRequest writes this key, turning it off for the repository call and back on
     * afterwards.
     */
    val uiStateFlow = savedStateHandle.getStateFlow(
        key = UI_ENABLED_STATE_KEY,
        initialValue = true
    )
    val loadingIndicatorStateFlow =
        savedStateHandle.getStateFlow(key = LOADING_INDICATOR_STATE, initialValue = false)

    /**
     * These flows have no replay or buffer, so emit suspends until current collectors take the
     * value, and an event emitted with no collector is lost.
     */
    private val _validationErrorFlow = MutableSharedFlow<Int>()
    val validationErrorFlow = _validationErrorFlow.asSharedFlow()

    private val _networkErrorFlow = MutableSharedFlow<Int>()
    val networkErrorFlow = _networkErrorFlow.asSharedFlow()

    private val _showSyncWarningFlow = MutableSharedFlow<Boolean>()
    val showSyncWarningFlow = _showSyncWarningFlow.asSharedFlow()

    fun updateCurrentPassword(currentPassword: String) {
        this.currentPassword = currentPassword
        this.updateOkButtonState()
    }

    fun updateNewPassword(newPassword: String) {
        this.newPassword = newPassword
        this.updateOkButtonState()
    }

    fun updateConfirmPassword(confirmPassword: String) {
        this.confirmPassword = confirmPassword
        this.updateOkButtonState()
    }

    /**
     * Each field is checked alone; new and confirm need not match here. For example, three
     * individually valid but different passwords still enable the button.
     */
    private fun updateOkButtonState() {
        val passwords = getPasswords()
        this.okButtonEnabled =
            PasswordValidator.isValid(passwords.currentPassword) is PasswordValidationResult.Valid &&
                    PasswordValidator.isValid(passwords.newPassword) is PasswordValidationResult.Valid &&
                    PasswordValidator.isValid(passwords.confirmPassword) is PasswordValidationResult.Valid
    }

    /**
     * With forceResetPassword true the sync-in-progress check is skipped and the request goes
     * straight to the mismatch check.
     */
    fun submitChangeRequest(forceResetPassword: Boolean = false) {
        viewModelScope.launch {
            loadingIndicator = true
            /*
            Handle the Sync jobs
             */
            if (!forceResetPassword && syncManager.syncWorkIsInProgress()) {
                // No password check or network call follows until submit is called again.
                _showSyncWarningFlow.emit(true)
                loadingIndicator = false
            } else {
                // The repository receives the values read here, before the mismatch check and the
                // network call.
                val oldPassword = currentPassword
                val updatedPassword = newPassword
                // Validate the passwords
                if (updatedPassword != confirmPassword) {
                    _validationErrorFlow.emit(com.selsano.core.ui.R.string.reset_password_new_password_mismatch)
                    loadingIndicator = false
                } else {
                    // Disabling the button and the whole UI keeps the inputs and a second submit
                    // out of reach while the call runs.
                    okButtonEnabled = false
                    savedStateHandle[UI_ENABLED_STATE_KEY] = false
                    val result = resetPasswordRepository.resetPassword(
                        currentPassword = oldPassword,
                        newPassword = updatedPassword
                    )
                    // A successful Result can still carry a server error code; only a success with
                    // no code logs the user out.
                    if (result.isSuccess) {
                        val resetPasswordResponse = result.getOrNull()
                        val errorCode = resetPasswordResponse?.errorCode
                        if (errorCode != null) {
                            val errorText = getLocalizedErrorMessage(errorCode)
                            _networkErrorFlow.emit(errorText)
                        } else {
                            userSession.logout(logoutReason = LogoutReason.RESET_PASSWORD)
                        }
                    }
                    // A failed Result maps to the generic error text rather than a specific code.
                    if (result.exceptionOrNull() != null) {
                        _networkErrorFlow.emit(com.selsano.common.R.string.general_error)
                    }
                    // These resets run on every path after the call, including after logout, and
                    // enable the button without re-running validation.
                    savedStateHandle[UI_ENABLED_STATE_KEY] = true
                    loadingIndicator = false
                    okButtonEnabled = true
                }
            }
        }
    }

    // Maps the error code of the response to a localized string resource
    private fun getLocalizedErrorMessage(errorCode: ResetPasswordErrorCode): Int {
        // The when has no else branch, so each ResetPasswordErrorCode value needs a mapping here
        // or the code will not compile.
        return when (errorCode) {
            ResetPasswordErrorCode.PASSWORD_STRENGTH_ERROR -> com.selsano.core.ui.R.string.reset_password_password_strength_error
            ResetPasswordErrorCode.CURRENT_PASSWORD_INVALID -> com.selsano.core.ui.R.string.reset_password_password_invalid
        }
    }

    private fun getPasswords(): Passwords {
        return Passwords(
            currentPassword = currentPassword,
            newPassword = newPassword,
            confirmPassword = confirmPassword
        )
    }

    /**
     * Values are stored under these strings; renaming one means state saved under the old string
     * is no longer read back.
     */
    companion object {
        private const val CURRENT_PASSWORD_KEY = "current_password"
        private const val NEW_PASSWORD_KEY = "new_password"
        private const val CONFIRM_PASSWORD_KEY = "confirm_password"
        private const val LOADING_INDICATOR_STATE = "loading_indicator"
        private const val OK_BUTTON_ENABLE_STATE_KEY = "ok_button_enabled"
        private const val UI_ENABLED_STATE_KEY = "ui_state_key"
    }
}
