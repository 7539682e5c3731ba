/*
 * Holds the repository's current user configuration as read-only LiveData. Callers observe
 * userConfigObservable and call getUserConfig to push the latest value into it.
 */
package com.selsano.family.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.dto.auth.UserConfiguration
import com.lanvalio.core.data.repository.AppUserConfigRepository
import core.common.ext.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.launch

class UserConfigViewModel @Inject constructor(
    private val appUserConfigRepository: AppUserConfigRepository
) : ViewModel() {

    private val _userConfigObservable = MutableLiveData<UserConfiguration>()
    val userConfigObservable: LiveData<UserConfiguration> = _userConfigObservable.asLiveData()

    /**
     * The coroutine runs in viewModelScope, so clearing the ViewModel cancels it. A null config
     * posts nothing and leaves the last value in place.
     */
    fun getUserConfig() {
        viewModelScope.launch {
            appUserConfigRepository.userConfig?.let {
                _userConfigObservable.postValue(it)
            }
        }
    }
}
