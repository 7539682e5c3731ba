/*
 * Turns authorization-hours constraints into UI data through AuthHoursUiFactory and emits it on
 * uiInfo. A constraint list comes in one of two ways. fetchAuthorizationReport loads it from the
 * repository while bracketing the work with progress true and false, and it tags the result with
 * the form's booking type and false. showAuthorizationReport takes a list from the caller, skips
 * progress, and tags the result with a null booking type and true. All flows have no replay, so
 * values are only delivered to collectors already subscribed.
 */
package com.selsano.client.ui.selfschedule.authhours

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.client.model.dto.selfschedule.SelfScheduleAuthHoursUiDto
import com.selsano.client.model.network.requests.selfschedule.AuthHoursReportForm
import com.selsano.client.repository.booking.SelfScheduleRepository
import com.selsano.client.ui.selfschedule.factory.AuthHoursUiFactory
import com.selsano.core.model.caregiver.network.selfschedule.AuthHoursConstraint
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AuthHoursViewModel @Inject constructor(
    private val selfScheduleRepository: SelfScheduleRepository
) : ViewModel() {

    private val factory = AuthHoursUiFactory()

    private val _uiInfo = MutableSharedFlow<SelfScheduleAuthHoursUiDto>()
    val uiInfo = _uiInfo.asSharedFlow()

    private val _error = MutableSharedFlow<Unit>()
    val error = _error.asSharedFlow()

    private val _progress = MutableSharedFlow<Boolean>()
    val progress = _progress.asSharedFlow()

    fun fetchAuthorizationReport(form: AuthHoursReportForm) {
        viewModelScope.launch {
            _progress.emit(true)
            val reportResponse = selfScheduleRepository.getAuthHoursConstraints(form)
            // A null response emits an error but does not return, so the factory still receives
            // null constraints and a uiInfo value is emitted.
            if (reportResponse == null){
                _error.emit(Unit)
            }

            val constraints = reportResponse?.authorizationReport?.constraints
            val uiConstraints = factory.processConstraints(constraints)

            _uiInfo.emit(
                SelfScheduleAuthHoursUiDto(form.bookingType, uiConstraints, false)
            )
            _progress.emit(false)
        }
    }

    /**
     * Passing null for the booking type and true for the last argument is what separates this
     * result from the one that fetchAuthorizationReport emits.
     */
    fun showAuthorizationReport(constraints: List<AuthHoursConstraint>?) {
        viewModelScope.launch {
            val uiConstraints = factory.processConstraints(constraints)
            _uiInfo.emit(
                SelfScheduleAuthHoursUiDto(null, uiConstraints, true)
            )
        }
    }

}
