/*
 * Runs login and forgot-password requests for the login screen and publishes their outcomes
 * through shared flows that the UI collects. Each login attempt clears old validation errors and
 * shows progress. It can validate the credentials first, then routes the backend's list of account
 * configurations by its size. Failures become a LoginErrorCode parsed from the HTTP error body. A
 * separate counter, which login never touches, reports every third failed attempt.
 */
package com.selsano.client.ui.auth.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.client.repository.login.LoginRepository
import com.selsano.client.repository.login.MultiAccountLoginMemoryCache
import com.selsano.client.ui.auth.AuthValidator
import com.selsano.client.ui.auth.ValidationEvent
import com.selsano.core.model.consts.LoginErrorCode
import com.selsano.core.model.dto.auth.ApplicationConfiguration
import com.selsano.core.model.dto.auth.ForgotPasswordBody
import com.selsano.core.model.dto.auth.LoginErrorResponse
import com.selsano.core.model.dto.auth.UserCredentials
import com.selsano.core.model.json.getMoshi
import com.squareup.moshi.JsonDataException
import com.lanvalio.core.analytics.log.Log
import core.common.ResponseWrapper
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * [LoginViewModel] drives the login workflow and forwards validation results to the
 * UI through [validationErrors].
 */
@HiltViewModel
class LoginViewModel @Inject constructor(private val loginRepository: LoginRepository) :
        ViewModel() {
    private var failedLoginCount: Int = 0

    /**
     * No replay or extra buffer is set, so values emitted while nothing collects are dropped, and
     * emit suspends until active collectors take the value.
     */
    private val _progress = MutableSharedFlow<Boolean>()
    val progress = _progress.asSharedFlow()

    private val _singleAccountLoginResult = MutableSharedFlow<Unit>()
    val singleAccountLoginResult = _singleAccountLoginResult.asSharedFlow()

    private val _multiAccountLoginResult =
            MutableSharedFlow<List<ApplicationConfiguration>>()
    val multiAccountLoginResult = _multiAccountLoginResult.asSharedFlow()

    private val _loginError = MutableSharedFlow<LoginErrorCode?>()
    val loginError = _loginError.asSharedFlow()

    /**
     * A null emission tells the UI to clear any validation errors it shows.
     */
    private val _validationErrors = MutableSharedFlow<ValidationEvent.LoginValidation?>()
    val validationErrors: SharedFlow<ValidationEvent.LoginValidation?> =
            _validationErrors.asSharedFlow()

    /**
     * Initiates the login workflow, optionally performing client-side validation before
     * sending the credentials to the backend.
     */
    fun login(credentials: UserCredentials, doValidation: Boolean = true) {
        viewModelScope.launch {
            // Cleared first so errors from an earlier attempt are not left on screen during this
            // one.
            _validationErrors.emit(null)

            _progress.emit(true)

            // When doValidation is false, the result stays null and the credentials go to the
            // backend unchecked.
            val validationResult: ValidationEvent.LoginValidation? =
                    if (doValidation) AuthValidator.loginValidation(credentials) else null

            if (validationResult == null || validationResult.isValid) {
                loginRepository.login(credentials).onSuccess {
                    // Example: two configurations take the else branch and are cached for an
                    // account choice, while exactly one is applied directly.
                    when (it.size) {
                        0 -> {
                            Log.e(TAG, "Login configs request returned empty list")
                            _loginError.emit(LoginErrorCode.ILLEGAL_AUTHENTICATION_CONTEXT)
                        }
                        1 -> {
                            // Processed before the result is emitted, so collectors react only
                            // after the configuration has been applied.
                            loginRepository.processAppConfig(
                                    appConfig = it.single(),
                                    ssoLogin = false,
                            )
                            _singleAccountLoginResult.emit(Unit)
                        }
                        else -> {
                            MultiAccountLoginMemoryCache.setUserAccounts(
                                    userAccounts = it,
                                    ssoLogin = false,
                            )
                            _multiAccountLoginResult.emit(it)
                        }
                    }
                }.onFailure { error ->
                    val loginErrorBody =
                            (error as? HttpException)
                                    ?.response()
                                    ?.errorBody()
                                    ?.string()
                                    ?.let { parseAsLoginErrorResponse(jsonString = it) }
                    // A null code results if the error is not an HttpException, the body is
                    // missing or malformed, or its code matches no entry.
                    val loginErrorCode =
                            LoginErrorCode.entries.firstOrNull {
                                it.code == loginErrorBody?.code
                            }
                    Log.e(TAG, "Login request returned with error: ${error.message}")
                    _loginError.emit(loginErrorCode)
                }
            } else {
                _validationErrors.emit(validationResult)
            }

            // Reached after all three outcomes: success, request failure and failed validation.
            _progress.emit(false)
        }
    }

    /**
     * Each collection emits Loading, then one Success or Failure from the repository callback; the
     * error detail itself is not passed on.
     */
    fun forgotPassword(email: String): Flow<ResponseWrapper<Unit>> = callbackFlow {
        send(ResponseWrapper.Loading)
        loginRepository.sendForgotPasswordEmail(ForgotPasswordBody(email)) { result, error ->
            if (error != null) {
                trySend(ResponseWrapper.Failure())
            } else {
                trySend(ResponseWrapper.Success(result))
            }
        }
        // Keeps the channel open after the result, so the flow ends only when its collector
        // cancels.
        awaitClose { }
    }

    fun validateForgotPassword(
            email: String
    ): ValidationEvent.ForgotPasswordValidation {
        return AuthValidator.validateForgotPassword(email)
    }

    /** Returns true on every third failed login and resets the counter in that case. */
    fun onFailedLogin(): Boolean {
        failedLoginCount += 1

        // Example: failures one and two return false, and the third returns true and resets the
        // count, so the sixth returns true again.
        if (failedLoginCount == 3) {
            resetFailedLoginCount()
            return true
        }

        return false
    }

    /** Resets the failed login counter. */
    fun resetFailedLoginCount() {
        failedLoginCount = 0
    }

    /**
     * A null string and both parse errors all give null, so callers only handle an absent result.
     */
    private fun parseAsLoginErrorResponse(jsonString: String?): LoginErrorResponse? {
        return try {
            jsonString?.let {
                getMoshi().adapter(LoginErrorResponse::class.java).fromJson(it)
            }
        } catch (ex: JsonDataException) {
            null
        } catch (ex: IOException) {
            null
        }
    }

    companion object {
        private const val TAG = "LoginViewModel"
    }
}
