/*
 * Backs caregiver and family feature gating and refreshes the configuration those checks read.
 * checkUserAndOrganizationConfigs fetches the partial user config and the organization
 * concurrently, stores the non-null results, then emits on permissionsUpdated. Observers can then
 * re-query the synchronous isFeatureEnabled methods, which read only stored state.
 */
package com.lanvalio.features.shared

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.consts.feature.CaregiverFeature
import com.selsano.core.model.consts.feature.FamilyFeature
import com.selsano.core.model.consts.feature.FeaturePermission
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.core.data.repository.CaregiverFeaturePermissionRepository
import com.lanvalio.core.data.repository.UserPermissionsRepository
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class PermissionsViewModel @Inject constructor(
    private val userPermissionsRepository: UserPermissionsRepository,
    private val featurePermissionRepository: CaregiverFeaturePermissionRepository,
    private val organizationPreferences: OrganizationPreferences,
    private val appUserConfigRepository: AppUserConfigRepository
) : ViewModel() {

    /**
     * There is no replay or buffer, so a collector that subscribes after an emit never sees that
     * signal.
     */
    private val _permissionsUpdated = MutableSharedFlow<Unit>()
    val permissionsUpdated: SharedFlow<Unit> = _permissionsUpdated.asSharedFlow()

    fun checkUserAndOrganizationConfigs() {
        viewModelScope.launch {
            // Both requests run concurrently; results are applied in order once available.
            val partialConfigRequest =
                async { userPermissionsRepository.fetchPartialConfiguration() }
            val organizationRequest = async { userPermissionsRepository.fetchOrganization() }
            // A null result skips only its own update; the signal is still emitted. If either
            // await throws, the coroutine fails and nothing is emitted.
            partialConfigRequest.await()?.let {
                appUserConfigRepository.updateAppConfigWithPartial(it)
            }
            organizationRequest.await()?.let(organizationPreferences::updatePreferences)

            _permissionsUpdated.emit(Unit)
        }
    }

    fun isFeatureEnabledForCaregiver(feature: CaregiverFeature): Boolean {
        // Any permissions without VIEW count as disabled.
        return featurePermissionRepository.getPermissionsFor(feature)
            .contains(FeaturePermission.VIEW)
    }

    fun isFeatureEnabledForFamily(feature: FamilyFeature): Boolean {
        val organizationPreferences = organizationPreferences.getPreferences()
        return when (feature) {
            // CHAT and MESSAGES are mutually exclusive. With null preferences or a null flag, CHAT
            // is enabled and MESSAGES is not, and PAYMENT stays off unless its flag is exactly
            // true.
            FamilyFeature.CHAT -> organizationPreferences?.isFamilyMessagesV2Enabled != true
            FamilyFeature.MESSAGES -> organizationPreferences?.isFamilyMessagesV2Enabled == true
            FamilyFeature.PAYMENT -> organizationPreferences?.isFamilyPaymentPortalEnabled == true
        }
    }
}
