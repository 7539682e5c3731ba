/*
 * Holds state for a client details screen. It publishes a client summary and the list of available
 * options, both shaped by ClientDetailsUiFactory inside viewModelScope coroutines. Nothing loads
 * in init, so the screen must call loadClientInfo and generateUiOptions itself. An auto-route flag
 * is kept in SavedStateHandle so it survives recreation.
 */
package com.selsano.client.ui.myclients

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.client.repository.clients.ClientsRepository
import com.selsano.core.model.caregiver.local.myclients.ClientDetailsOptionUiDto
import com.selsano.core.model.caregiver.local.myclients.ClientSummaryUiDto
import com.selsano.core.model.caregiver.network.myclients.CareplanForm
import com.selsano.core.model.consts.feature.CaregiverFeature
import com.selsano.core.model.consts.feature.FeaturePermission
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.core.data.repository.CaregiverFeaturePermissionRepository
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ClientDetailsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val repository: ClientsRepository,
    private val featurePermissionRepository: CaregiverFeaturePermissionRepository,
    private val organizationPreferences: OrganizationPreferences,
    private val appUserConfigRepository: AppUserConfigRepository,
) : ViewModel() {

    private val clientDetailsUiFactory = ClientDetailsUiFactory()

    /**
     * This flow has no replay. A summary reaches only collectors that are active when it is
     * emitted, and a null client is emitted as null.
     */
    private val _clientInfo = MutableSharedFlow<ClientSummaryUiDto?>()
    val clientSummary: SharedFlow<ClientSummaryUiDto?> = _clientInfo.asSharedFlow()

    /**
     * Starts empty and keeps the latest list, so a new collector receives it at once.
     */
    private val _options = MutableStateFlow<List<ClientDetailsOptionUiDto>>(listOf())
    val options: StateFlow<List<ClientDetailsOptionUiDto>> = _options.asStateFlow()

    /**
     * Reads the saved value, or false if none was saved. The setter writes the handle as well as
     * the field, so the flag is restored after recreation.
     */
    var didAutoRoute: Boolean = savedStateHandle[DID_AUTO_ROUTE_KEY] ?: false
        set(value) {
            savedStateHandle[DID_AUTO_ROUTE_KEY] = value
            field = value
        }

    /**
     * Every call launches its own coroutine, so overlapping calls emit in the order their fetches
     * finish.
     */
    fun loadClientInfo(clientId: String) {
        viewModelScope.launch {
            val client = repository.fetchSpecificClient(clientId = clientId)
            val clientSummaryUiDto = clientDetailsUiFactory.generateClientSummary(client = client)
            _clientInfo.emit(clientSummaryUiDto)
        }
    }

    /**
     * The forms are passed through unchanged; null gives no form entries.
     */
    fun generateUiOptions(careplanForms: List<CareplanForm>?) {
        viewModelScope.launch {
            val config = appUserConfigRepository.caregiverConfiguration
            // A missing configuration counts as not being a clinical manager.
            val isClinicalManager = config?.isClinicalManager ?: false
            // Custom care plans count as enabled only if VIEW is among the returned permissions.
            val customCareplansEnabled = featurePermissionRepository
                .getPermissionsFor(CaregiverFeature.CUSTOM_CAREPLANS).contains(FeaturePermission.VIEW)
            // Missing preferences default to false, which hides the old care plan whenever custom
            // care plans are enabled.
            val showOldCareplanForCustomCareplanUsers =
                organizationPreferences.getPreferences()?.isOldCarePlanForCustomCarePlansUsersEnabled ?: false

            val optionsUi = clientDetailsUiFactory.generateClientDetailsOptions(
                isClinicalManager = isClinicalManager,
                customCareplansEnabled = customCareplansEnabled,
                showOldCareplanForCustomCareplanUsers = showOldCareplanForCustomCareplanUsers,
                careplanForms = careplanForms
            )

            // On a StateFlow this replaces the value, and a list equal to the current one does not
            // notify collectors again.
            _options.emit(optionsUi)
        }
    }

    companion object {
        /**
         * Key under which the auto-route flag is stored in SavedStateHandle.
         */
        private const val DID_AUTO_ROUTE_KEY = "didAutoRoute"
    }
}
