/*
 * Maps a visit response to detail rows for the screen. When the visit's time zone differs from the
 * device's zone, it also produces a formatted timezone label. setup must run before
 * transformBooking, because the lateinit factory is read inside the launched coroutine. The label
 * is emitted to a replaying SharedFlow before the rows are posted to LiveData.
 */
package com.selsano.family.ui.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.family.response.FamilyVisitResponse
import com.selsano.family.model.local.data.agenda.AgendaDetailsUiDto
import com.selsano.family.model.mappers.AgendaUiFactory
import core.common.ext.asLiveData
import core.common.util.TimezoneConversionUtils
import java.time.ZoneId
import java.util.ArrayList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AgendaDetailsViewModel : ViewModel() {

    /**
     * Assigned only through setup; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var agendaUiFactory: AgendaUiFactory
    private val _detailsObserver = MutableLiveData<ArrayList<AgendaDetailsUiDto>>()
    val detailsObserver: LiveData<ArrayList<AgendaDetailsUiDto>> = _detailsObserver.asLiveData()

    /**
     * The last label is replayed, so a collector that starts later still receives it.
     */
    private val _timezoneFlow = MutableSharedFlow<String>(replay = 1)
    val timezoneFlow: SharedFlow<String> = _timezoneFlow.asSharedFlow()

    fun setup(agendaUiFactory: AgendaUiFactory) {
        this.agendaUiFactory = agendaUiFactory
    }

    fun transformBooking(familyVisitResponse: FamilyVisitResponse) {
        viewModelScope.launch {
            val agendaDetails = agendaUiFactory.mapToAgendaDetails(familyVisitResponse)

            // Emit the visit's timezone label only when it differs from the device's zone
            val oppositeZone = TimezoneConversionUtils.getTimezoneId(familyVisitResponse.timeZoneId)
                .getOrNull()
            val defaultZone = ZoneId.systemDefault()

            // An unparseable zone id gives null and no label. Matching ids also give no label, for
            // example a visit in "Europe/Rome" shown on a device set to "Europe/Rome".
            if (oppositeZone != null && defaultZone.id != oppositeZone.id) {
                // The start date is moved into the visit's zone so the label describes that zone
                // at the visit's start moment.
                val convertedDate = TimezoneConversionUtils.convertFromOffsetDateTimeToTargetZonedDateTime(familyVisitResponse.startDate, oppositeZone)
                val formattedTimezone = agendaUiFactory.getFormattedTimezone(convertedDate)
                if (formattedTimezone != null) {
                    _timezoneFlow.emit(formattedTimezone)
                }
            }
            // postValue can be called off the main thread, and the rows are posted even when no
            // label was emitted.
            _detailsObserver.postValue(agendaDetails)
        }
    }
}
