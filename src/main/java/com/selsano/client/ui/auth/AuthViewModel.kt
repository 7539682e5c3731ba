/*
 * Handles the work after login: onLoginDone initializes the login repository's database using the
 * application context and the Log logger, then emits a Unit on authDoneFlow so collectors can
 * react. resetNetworkServices rebuilds the injected NetworkService through a new
 * LocalHostNetworkInitializer. No state is kept besides the shared flow.
 */
package com.selsano.client.ui.auth

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.client.repository.login.LoginRepository
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.network.NetworkService
import com.lanvalio.features.shared.util.dev.LocalHostNetworkInitializer
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val networkService: NetworkService,
    private val loginRepository: LoginRepository,
    @ApplicationContext val applicationContext: Context,
) : ViewModel() {
    /**
     * With the default MutableSharedFlow settings there is no replay, so a signal emitted while
     * nothing is collecting is dropped and not delivered later.
     */
    private val _authDoneFlow = MutableSharedFlow<Unit>()
    val authDoneFlow: SharedFlow<Unit> = _authDoneFlow.asSharedFlow()

    /**
     * Call when login is finished: initializes the database and signals [authDoneFlow].
     */
    fun onLoginDone() {
        loginRepository.initDatabase(context = applicationContext, appLogger = Log)
        // Launched only after initDatabase has returned, so collectors are signalled after the
        // database call.
        viewModelScope.launch { _authDoneFlow.emit(Unit) }
    }

    /**
     * Reinitialize the network services.
     */
    fun resetNetworkServices() {
        LocalHostNetworkInitializer(networkService).reinitialize()
    }
}
