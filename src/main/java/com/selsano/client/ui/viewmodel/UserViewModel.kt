/*
 * Exposes the current caregiver's data from AppUserConfigRepository to the UI in two ways: a
 * SharedFlow carrying the first name and a LiveData carrying a CaregiverInfoDto. Neither is filled
 * at construction. Callers must call getCaregiverFirstName or getCaregiverInfo, and each reads the
 * repository once in viewModelScope and publishes only when the needed configuration is present.
 */
package com.selsano.client.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.client.model.dto.CaregiverInfoDto
import com.lanvalio.core.data.repository.AppUserConfigRepository
import core.common.ext.asLiveData
import core.common.helper.ImageHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class UserViewModel @Inject constructor(
    private val appUserConfigRepository: AppUserConfigRepository
) : ViewModel() {

    // region Private Properties Region

    private val _caregiverFirstName: MutableSharedFlow<String> = MutableSharedFlow()

    private val _caregiverInfoObservable = MutableLiveData<CaregiverInfoDto>()

    // endregion

    // region Public Properties Region

    val caregiverFirstName: SharedFlow<String> = _caregiverFirstName.asSharedFlow()

    val caregiverInfoObservable: LiveData<CaregiverInfoDto> = _caregiverInfoObservable.asLiveData()

    // endregion

    // region Public Methods Region

    fun getCaregiverFirstName() {
        viewModelScope.launch {
            // The flow uses the default replay of zero, so a name emitted while nothing is
            // collecting is dropped; collection has to start before this call.
            appUserConfigRepository.userConfig?.firstName?.let {
                _caregiverFirstName.emit(it)
            }
        }
    }

    fun getCaregiverInfo() {
        viewModelScope.launch {
            val userConfig = appUserConfigRepository.userConfig
            val caregiverConfig = appUserConfigRepository.caregiverConfiguration
            val awsConfig = appUserConfigRepository.awsConfiguration

            // Both user and caregiver configuration are required. If either is null nothing is
            // posted, and observers keep any earlier value.
            if (userConfig != null && caregiverConfig != null) {
                // The avatar URL is built only when both the AWS configuration and the avatar key
                // exist; otherwise it is null, while the name and id are still posted.
                _caregiverInfoObservable.postValue(
                    CaregiverInfoDto(
                        fullName = userConfig.fullName,
                        id = caregiverConfig.caregiverNumber,
                        avatarUrl = awsConfig?.let { config ->
                            caregiverConfig.avatarUrl?.let { key ->
                                ImageHelper.getAwsImageUrl(key, config)
                            }
                        }
                    )
                )
            }
        }
    }

    // endregion
}
