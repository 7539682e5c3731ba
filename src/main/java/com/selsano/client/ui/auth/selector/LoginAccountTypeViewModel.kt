/*
 * Builds the list of account types a user can sign in as from the in-memory multi-account cache
 * and, on a selection, processes the matching account's configuration and signals navigation.
 * Loading starts in init. accountTypesFlow and userNameFlow replay their latest value, so a screen
 * that subscribes late still receives it. navigationFlow and navigationErrorFlow have no replay,
 * so their events are dropped if nothing is collecting. A selected item is matched back to its
 * cached account by its auth token.
 */
package com.selsano.client.ui.auth.selector

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.client.model.dto.auth.LoginAccountTypeDto
import com.selsano.client.mpluscare.R
import com.selsano.client.repository.login.LoginRepository
import com.selsano.client.repository.login.MultiAccountLoginMemoryCache
import com.selsano.core.model.consts.user.UserRole
import com.selsano.core.model.dto.auth.ApplicationConfiguration
import core.common.logger.appLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LoginAccountTypeViewModel @Inject constructor(
    private val loginRepository: LoginRepository
) : ViewModel() {

    private val cache = MultiAccountLoginMemoryCache

    /**
     * Replays the latest value: a collector that subscribes late still receives it.
     */
    private val _accountTypesFlow = MutableSharedFlow<List<LoginAccountTypeDto>>(replay = 1)
    val accountTypesFlow: SharedFlow<List<LoginAccountTypeDto>> = _accountTypesFlow.asSharedFlow()

    private val _userNameFlow = MutableSharedFlow<String>(replay = 1)
    val userNameFlow: SharedFlow<String> = _userNameFlow.asSharedFlow()

    private val _navigationFlow = MutableSharedFlow<ApplicationConfiguration>()
    val navigationFlow: SharedFlow<ApplicationConfiguration> = _navigationFlow.asSharedFlow()

    private val _navigationErrorFlow = MutableSharedFlow<Int>()
    val navigationErrorFlow: SharedFlow<Int> = _navigationErrorFlow.asSharedFlow()

    init {
        getAccountTypes()
    }

    private fun getAccountTypes() {
        viewModelScope.launch {
            // Accounts without an auth token are skipped, since the token is the only key
            // onAccountSelected matches on; roles other than the three listed are dropped. A cache
            // holding a family account and an office account yields [Family, Admin]; a missing
            // cache yields an empty list, which is still emitted.
            val accountList = cache.getUserAccountsData()?.userAccounts.orEmpty().mapNotNull {
                val token = it.authenticationToken.authToken ?: return@mapNotNull null
                when (it.determineUserRole()) {
                    UserRole.FAMILY -> LoginAccountTypeDto.Family(token)
                    UserRole.CAREGIVER -> LoginAccountTypeDto.Caregiver(token)
                    UserRole.OFFICE -> {
                        // Emitting here is allowed because mapNotNull is inline; with several
                        // office accounts each name is emitted, and replay keeps only the last
                        // one.
                        _userNameFlow.emit(it.userConfiguration.fullName)
                        LoginAccountTypeDto.Admin(token)
                    }
                    else -> null
                }
            }
            _accountTypesFlow.emit(accountList)
        }
    }

    fun onAccountSelected(accountType: LoginAccountTypeDto) {
        viewModelScope.launch {
            // Falls back to false when the cache holds no data.
            val ssoLogin = cache.getUserAccountsData()?.ssoLogin ?: false
            // Reads the cache again at selection time; if two accounts share a token, the first
            // one wins.
            cache.getUserAccountsData()?.userAccounts.orEmpty().firstOrNull {
                it.authenticationToken.authToken == accountType.token
            }?.also { config ->
                loginRepository.processAppConfig(config, ssoLogin)
                // Navigation is signalled only after processAppConfig has been called for the
                // chosen account.
                _navigationFlow.emit(config)
            } ?: run {
                appLogger.e(TAG, "Unable to find the selected account")
                // Emits a string resource id for the screen to resolve, not the message text
                // itself.
                _navigationErrorFlow.emit(R.string.general_error)
            }
        }
    }

    companion object {
        private val TAG = "LoginAccountTypeViewModel"
    }
}
