/*
 * Loads care plan forms for a client into a StateFlow, but only when the caregiver has VIEW
 * permission for custom care plans. The booking overload uses the booking's start date to decide
 * whether to read only locally stored plans. It then delegates to the client-id overload, which
 * runs the permission check and the repository call in viewModelScope and emits the result.
 * Observers see an empty list at first, null when the feature is not permitted, and otherwise the
 * repository's list.
 */
package com.selsano.client.ui.myclients

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.client.ext.getStartTimeInDeviceTimezone
import com.selsano.client.repository.clients.CareplanFormsRepository
import com.selsano.core.model.caregiver.network.booking.Booking
import com.selsano.core.model.caregiver.network.myclients.CareplanForm
import com.selsano.core.model.consts.feature.CaregiverFeature
import com.selsano.core.model.consts.feature.FeaturePermission
import com.lanvalio.core.data.repository.CaregiverFeaturePermissionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CareplanFormViewModel @Inject constructor(
    private val repository: CareplanFormsRepository,
    private val featurePermissionRepository: CaregiverFeaturePermissionRepository,
) : ViewModel() {

    /**
     * Null means custom care plans are not permitted, while the starting empty list cannot be told
     * apart from a client who has no plans.
     */
    private val _carePlans = MutableStateFlow<List<CareplanForm>?>(emptyList())
    val carePlans: StateFlow<List<CareplanForm>?> = _carePlans.asStateFlow()

    fun fetchCareplansFor(clientId: String, localOnly: Boolean = false) {
        // Each call launches its own coroutine and nothing cancels an earlier one, so whichever
        // call finishes last sets the emitted value.
        viewModelScope.launch {
            val customCarePlansEnabled =
                featurePermissionRepository.getPermissionsFor(CaregiverFeature.CUSTOM_CAREPLANS)
                    .contains(FeaturePermission.VIEW)

            if (customCarePlansEnabled.not()) {
                _carePlans.emit(null)
                return@launch
            }

            val carePlans = when {
                localOnly -> repository.fetchLocalCareplansFor(clientId)
                else -> repository.fetchCareplansFor(clientId)
            }

            _carePlans.emit(carePlans)
        }
    }

    fun fetchCareplansFor(booking: Booking) {
        // ZonedDateTime.now() uses the device's default zone, so both dates compared below are
        // midnight in that zone.
        val todayInClientsTimezone = ZonedDateTime
            .now()
            .truncatedTo(ChronoUnit.DAYS)

        val clientsTimeZone = booking.getStartTimeInDeviceTimezone().truncatedTo(ChronoUnit.DAYS)

        // If today is the 1st, the cut-off is the 15th. A booking starting on the 15th still
        // fetches remotely because isAfter is strict, while one on the 16th reads local data only.
        val twoWeekLaterInClientsTimeZone = todayInClientsTimezone.plusWeeks(2)

        // Bookings before today or more than two weeks ahead only use locally stored care plans
        fetchCareplansFor(
            booking.cid,
            localOnly = clientsTimeZone.isBefore(todayInClientsTimezone) || clientsTimeZone.isAfter(
                twoWeekLaterInClientsTimeZone
            )
        )
    }

    /**
     * This calls the repository directly, outside viewModelScope, and does not re-emit carePlans.
     */
    fun markCareplanAsViewed(clientId: String, formId: String) {
        repository.markCareplanAsViewed(clientId, formId)
    }
}
