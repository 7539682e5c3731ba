package com.selsano.client.ui.auth.sso

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.client.repository.login.HtmlApplicationConfigurationExtractor
import com.selsano.client.repository.login.LoginRepository
import com.selsano.core.model.dto.auth.ApplicationConfiguration
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * A [ViewModel] that converts HTML data received by the SSO webview into
 * an [ApplicationConfiguration] object, or a list of such objects, depending on the state and
 * number of application configuration objects.
 */
@HiltViewModel
class SSOAuthViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
) : ViewModel() {
    private val TAG = "SSOAuthViewModel"

    /**
     * With no replay or buffer, emit suspends until current collectors take the value, and a value
     * emitted while nothing collects is dropped; the same holds for the other shared flows.
     */
    private val _singleAccountResponseFlow = MutableSharedFlow<ApplicationConfiguration>()
    /** The emission point for the [ApplicationConfiguration] from the SSO HTML dump. */
    val singleAccountResponseFlow: SharedFlow<ApplicationConfiguration> = _singleAccountResponseFlow.asSharedFlow()

    private val _multiAccountResponseFlow =
        MutableSharedFlow<List<ApplicationConfiguration>>()
    /**
     * A list of [ApplicationConfiguration] objects, emitted when the SSO HTML contains
     * more than one application configuration.
     */
    val multiAccountResponseFlow: SharedFlow<List<ApplicationConfiguration>> = _multiAccountResponseFlow.asSharedFlow()

    private val _errorMessageFlow = MutableSharedFlow<String>()
    /** An error string received from a failed HTML parse. */
    val errorMessageFlow: SharedFlow<String> = _errorMessageFlow.asSharedFlow()

    private val _loadingIndicatorFlow = MutableStateFlow(false)
    /**
     * The loading indicator state for the UI component currently rendering the HTML.
     */
    val loadingIndicatorFlow: StateFlow<Boolean> = _loadingIndicatorFlow.asStateFlow()

    /**
     * Extracts the application configuration from the SSO [html]. If a single configuration is
     * found, an [ApplicationConfiguration] object is emitted. Otherwise, if a list of
     * configurations is found, either its only element or the whole list is emitted.
     */
    fun parseHtmlResponse(html: String) {
        viewModelScope.launch {
            // Wrap the raw SSO html for extraction.
            val htmlParser = HtmlApplicationConfigurationExtractor(html)
            // LoadingIndicator state is emitted as true just after the HTML has been received.
            _loadingIndicatorFlow.emit(true)
            try {
                // Collect the result
                val singleConfigResult = htmlParser.getSingleApplicationConfiguration()
                // The single-configuration form is tried first; the list form is read only when
                // that fails.
                if (singleConfigResult.isSuccess)
                    onSingleAccountResponse(singleConfigResult.getOrThrow())
                else {
                    val listConfigResult = htmlParser.getApplicationConfigurationList()
                    if (listConfigResult.isSuccess) {
                        val listConfig = listConfigResult.getOrThrow()
                        // A one-element list is handled like a single account, so it is processed
                        // instead of cached. An empty list reaches the multi-account branch.
                        if (listConfig.size == 1)
                            onSingleAccountResponse(listConfig.single())
                        else {
                            // Caching comes before emission; if caching throws, no list is emitted
                            // and the catch reports the error.
                            loginRepository.cacheMultiAccountResponse(ssoLogin = true, listConfig)
                            _multiAccountResponseFlow.emit(listConfig)
                        }
                    } else {
                        // Both failure messages are reported, with whether the html was blank; a
                        // missing message prints as "null". trimMargin strips everything up to
                        // each '|'.
                        _errorMessageFlow.emit("""$TAG: Failed to parse SSO
                    |isBlank = ${html.isBlank()}
                    |1. single-config error: ${singleConfigResult.exceptionOrNull()?.message}
                    |2. multi-config error: ${listConfigResult.exceptionOrNull()?.message}
            """.trimMargin())
                    }
                }
            } catch (e: Throwable) {
                // Exceptions from getOrThrow or the repository calls end up here as an error
                // message instead of ending the coroutine.
                _errorMessageFlow.emit("$TAG: Caught SSO parsing exception, caused by: ${e.message}")
            } finally {
                // LoadingIndicator state is re-updated at the end of capturing the SSO html data.
                _loadingIndicatorFlow.emit(false)
            }
        }
    }

    /**
     * If there was a single usable account associated with this SSO provider, [appConfig] is
     * handed to the repository and then emitted through [singleAccountResponseFlow].
     */
    private suspend fun onSingleAccountResponse(appConfig: ApplicationConfiguration) {
        // If processing throws, the config is never emitted.
        loginRepository.processAppConfig(
            appConfig = appConfig,
            ssoLogin = true
        )
        _singleAccountResponseFlow.emit(appConfig)
    }
}
